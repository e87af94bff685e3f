/*
 * Returns the settings bean of the SettingsManager singleton, the same object getConfig gives, so
 * a change made through either is seen by both.
 */
package shared.core.common.setting.manager;

import com.app.video.user.manager.SettingsManager;
import com.search.mediaVideo.comment.bean.AppConfigBean;

/** The app's settings, as held by SettingsManager. */
public class AppSettingsManager {

    public static AppSettingsManager instance = new AppSettingsManager();

    public static AppSettingsManager getInstance() {
        return instance;
    }

    public AppConfigBean getSettings() {
        return SettingsManager.getInstance().getConfig();
    }
}
