package shared.core.common.setting.manager;

/** The global switch that turns cover blur off, whatever the settings say. */
public class BlurSwitchManager {

    public static BlurSwitchManager instance = new BlurSwitchManager();
    public boolean blurDisabled;

    public static BlurSwitchManager getInstance() {
        return instance;
    }

    public boolean isBlurDisabled() {
        return blurDisabled;
    }
}
