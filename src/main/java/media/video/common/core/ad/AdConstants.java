package media.video.common.core.ad;

public class AdConstants {
    /** The ad type sent with an unlock request. */
    public static final String AD_TYPE = "1";
}
