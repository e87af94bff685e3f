/*
 * Pairs a list of VideoInfo rows with the stream ad config sent alongside them, as plain fields
 * with accessors.
 */
package com.search.mediaVideo.shortvideo.bean;

import com.search.com.platform.data.PostConfig;
import com.search.mediaVideo.comment.bean.VideoInfo;

import java.util.List;

public class VideoData {

    /**
     * May be null if never set; callers get the same list reference back.
     */
    public List<VideoInfo> list;

    // 信息流广告配置
    public PostConfig ad_item_config;

    public List<VideoInfo> getList() {
        return list;
    }

    public void setList(List<VideoInfo> list) {
        this.list = list;
    }

    public PostConfig getAd_item_config() {
        return ad_item_config;
    }

    public void setAd_item_config(PostConfig ad_item_config) {
        this.ad_item_config = ad_item_config;
    }

}
