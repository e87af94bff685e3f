/*
 * Holds two string settings, an interval and a validity length, with plain getters and setters and
 * no parsing.
 */
package com.search.mediaVideo.shortvideo.bean;

public class AnchorAvatar {

    // 间隔时间
    public String time_space;
    // 有效时间
    public String time_length;

    public String getTime_space() {
        return time_space;
    }

    public void setTime_space(String time_space) {
        this.time_space = time_space;
    }

    public String getTime_length() {
        return time_length;
    }

    public void setTime_length(String time_length) {
        this.time_length = time_length;
    }

}
