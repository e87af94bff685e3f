/*
 * Holds an ad-click value and a video like count, both kept as strings, with plain accessors.
 */
package com.search.mediaVideo.shortvideo.bean;

public class LikeInfo {

    // 广告点击
    public String click_ad;
    // 视频点赞数
    public String up;

    public String getClick_ad() {
        return click_ad;
    }

    public void setClick_ad(String click_ad) {
        this.click_ad = click_ad;
    }

    public String getUp() {
        return up;
    }

    public void setUp(String up) {
        this.up = up;
    }

}
