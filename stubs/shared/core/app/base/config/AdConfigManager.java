// Stand-in for the ad SDK's store of the video stream's ad slot: it holds one slot with an ad code.
package shared.core.app.base.config;

import com.app.sdk.common.manager.AdManager;
import com.search.com.platform.data.PostConfig;

public class AdConfigManager {

    public static AdConfigManager instance = new AdConfigManager();
    public PostConfig streamAdConfig = AdManager.slot("post_video_stream");

    public static AdConfigManager getInstance() {
        return instance;
    }

    public PostConfig getStreamAdConfig() {
        return streamAdConfig;
    }
}
