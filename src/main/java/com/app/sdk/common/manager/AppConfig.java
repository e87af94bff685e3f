package com.app.sdk.common.manager;

import com.search.mediaVideo.comment.bean.TextConfig;

/**
 * Holds the app's texts; the other AppConfig classes hand on this same bean.
 */
public class AppConfig {

    public static AppConfig instance = new AppConfig();
    public TextConfig texts = new TextConfig();

    public static AppConfig getInstance() {
        return instance;
    }

    public TextConfig getTexts() {
        return texts;
    }
}
