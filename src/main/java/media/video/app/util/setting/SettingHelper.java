package media.video.app.util.setting;

import com.app.video.user.manager.SettingsManager;

/** Stores a status in SettingsManager, which tells its observers. */
public class SettingHelper {

    public static SettingHelper instance = new SettingHelper();

    public static SettingHelper getInstance() {
        return instance;
    }

    public void setStatus(String status) {
        SettingsManager.getInstance().setStatus(status);
    }
}
