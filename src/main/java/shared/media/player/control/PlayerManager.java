package shared.media.player.control;

/** Player-wide choices, such as whether playback may use mobile data. */
public class PlayerManager {

    public static PlayerManager instance = new PlayerManager();
    public boolean mobilePlayAllowed;

    public static PlayerManager getInstance() {
        return instance;
    }

    public void setMobilePlayAllowed(boolean allowed) {
        this.mobilePlayAllowed = allowed;
    }
}
