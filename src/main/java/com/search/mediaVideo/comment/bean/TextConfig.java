/*
 * Holds display strings as public fields, each preset to a default, so a new instance can be shown
 * before anything replaces its texts; every getter returns its field. One instance is shared
 * through com.app.sdk.common.manager.AppConfig, and the other AppConfig classes return that same
 * object, so a field changed on it shows through all of them.
 */
package com.search.mediaVideo.comment.bean;

/**
 * The app's display texts, with the defaults shown until a config replaces them.
 */
public class TextConfig {
    /**
     * In the tests, the friend presenters' loading call carries this text.
     */
    public String text_loading = "加载中...";
    /**
     * In the tests, the film presenter's loading call, tagged 2, carries this text.
     */
    public String text_loading2 = "正在获取...";
    public String text_jin = "仅差";
    public String text_think = "再想想";
    public String text_deblock = "立即解锁";
    public String movie_start_unlocker = "开始解锁";
    public String movie_vip_loading = "正在解锁...";
    public String movie_unlocker_free = "免费解锁影片";
    public String movie_unlocker_continue = "继续解锁";
    public String movie_locker_success = "解锁成功";
    public String movie_progress_tips = "即可免费观看";
    public String movie_today_remove = "今日免费次数已用完，观看视频即可解锁影片";
    public String video_mobile_tips = "当前为移动网络，继续播放将消耗流量";

    public String getText_loading() {
        return text_loading;
    }

    public String getText_loading2() {
        return text_loading2;
    }

    public String getText_jin() {
        return text_jin;
    }

    public String getText_think() {
        return text_think;
    }

    public String getText_deblock() {
        return text_deblock;
    }

    public String getMovie_start_unlocker() {
        return movie_start_unlocker;
    }

    public String getMovie_vip_loading() {
        return movie_vip_loading;
    }

    public String getMovie_unlocker_free() {
        return movie_unlocker_free;
    }

    public String getMovie_unlocker_continue() {
        return movie_unlocker_continue;
    }

    public String getMovie_locker_success() {
        return movie_locker_success;
    }

    public String getMovie_progress_tips() {
        return movie_progress_tips;
    }

    public String getMovie_today_remove() {
        return movie_today_remove;
    }

    public String getVideo_mobile_tips() {
        return video_mobile_tips;
    }
}
