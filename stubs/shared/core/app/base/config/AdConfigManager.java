// Stand-in for the ad SDK's store of the video stream's ad slot: it holds one slot with an ad code.
package shared.core.app.base.config;

import com.search.com.platform.data.PostConfig;

public class AdConfigManager {

    public static AdConfigManager instance = new AdConfigManager();
    public PostConfig streamAdConfig;

    public AdConfigManager() {
        streamAdConfig = new PostConfig();
        streamAdConfig.ad_code = "post_video_stream";
        streamAdConfig.ad_type = "express";
        streamAdConfig.ad_source = "stand-in";
    }

    public static AdConfigManager getInstance() {
        return instance;
    }

    public PostConfig getStreamAdConfig() {
        return streamAdConfig;
    }
}
