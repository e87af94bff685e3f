// Stand-in for the ad SDK's manager (an ad service is not rebuilt here): it always has an ad for
// the asked post, of the stand-in's type and source.
package com.app.sdk.common.manager;

import com.search.com.platform.data.PostConfig;

import rx.Observable;

public class AdManager {

    public static AdManager instance = new AdManager();

    public static AdManager getInstance() {
        return instance;
    }

    public Observable<PostConfig> loadPost(String post, Object extra) {
        return Observable.just(slot(post));
    }

    /** An ad slot of the stand-in's type and source, with the given ad code. */
    public static PostConfig slot(String code) {
        PostConfig config = new PostConfig();
        config.ad_code = code;
        config.ad_type = "express";
        config.ad_source = "stand-in";
        return config;
    }
}
