package media.video.app.api;

import android.text.TextUtils;

/**
 * The app's API addresses. The base comes from the system property api.base.url; unset or empty,
 * it is the API server on this machine.
 */
public class ApiService {

    public static final String DEFAULT_BASE_URL = "http://localhost:8765/";

    public static ApiService instance = new ApiService();

    public static ApiService getInstance() {
        return instance;
    }

    public String getBaseUrl() {
        String base = System.getProperty("api.base.url");
        if (TextUtils.isEmpty(base)) {
            return DEFAULT_BASE_URL;
        }
        return base.endsWith("/") ? base : base + "/";
    }

    public String getMovieListUrl() {
        return getBaseUrl() + "api/movie/list";
    }

    public String getAnchorUrl() {
        return getBaseUrl() + "api/anchor/details";
    }

    public String getLiveStatusUrl() {
        return getBaseUrl() + "api/live/status";
    }

    public String getDeblockingUrl() {
        return getBaseUrl() + "api/live/deblocking";
    }

    public String getGirlsUrl() {
        return getBaseUrl() + "api/friend/girls";
    }

    public String getIntentionUrl() {
        return getBaseUrl() + "api/friend/intention";
    }
}
