/*
 * Holds three image strings with direct getters and setters. None has a default, so each stays
 * null until assigned, and nothing checks the form of a value.
 */
package com.search.mediaVideo.comment.bean;

public class ImageConfig {
    public String video_img;
    public String vip_img;
    public String tag_img;

    public String getTag_img() {
        return tag_img;
    }

    public String getVideo_img() {
        return video_img;
    }

    public String getVip_img() {
        return vip_img;
    }

    public void setTag_img(String tag_img) {
        this.tag_img = tag_img;
    }

    public void setVideo_img(String video_img) {
        this.video_img = video_img;
    }

    public void setVip_img(String vip_img) {
        this.vip_img = vip_img;
    }
}
