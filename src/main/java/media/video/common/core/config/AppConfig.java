/*
 * Returns the TextConfig held by com.app.sdk.common.manager.AppConfig itself, so changes to it
 * show through every holder.
 */
package media.video.common.core.config;

import com.search.mediaVideo.comment.bean.TextConfig;

/** The app's texts, as held by com.app.sdk.common.manager.AppConfig. */
public class AppConfig {

    public static AppConfig instance = new AppConfig();

    public static AppConfig getInstance() {
        return instance;
    }

    public TextConfig getConfig() {
        return com.app.sdk.common.manager.AppConfig.getInstance().getTexts();
    }
}
