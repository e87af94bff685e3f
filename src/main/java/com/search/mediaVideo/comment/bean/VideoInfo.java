/*
 * Holds one video entry's strings (ids, counts, user details, cover, url and title). By extending
 * BaseInfo it also carries the row type and optional feed ad that a multi-type list needs. Getters
 * and setters pass values straight through without checks.
 */
package com.search.mediaVideo.comment.bean;

public class VideoInfo extends BaseInfo {
    /**
     * id, num, up and up_num start as "0" rather than null, so parsing them on a fresh instance
     * yields 0. A setter can still store null or non-numeric text.
     */
    public String id = "0";
    public  String num = "0";

    public String up  = "0";
    public String up_num  = "0";

    /**
     * These fields have no default and read null until set.
     */
    public String userid;
    public String nickname;
    public String avatar;   //头像
    public String cover_url;
    public String url;
    public String title;
    /**
     * Separate from AppConfigBean.is_youxun, so setting one does not affect the other.
     */
    public String is_youxun;

    public String getIs_youxun() {
        return is_youxun;
    }

    public void setIs_youxun(String is_youxun) {
        this.is_youxun = is_youxun;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCover_url() {
        return cover_url;
    }

    public String getUp_num() {
        return up_num;
    }

    public String getNum() {
        return num;
    }

    public String getUp() {
        return up;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getUserid() {
        return userid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setUp(String up) {
        this.up = up;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUp_num(String up_num) {
        this.up_num = up_num;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
