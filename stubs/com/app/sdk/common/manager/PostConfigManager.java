// Stand-in for the ad SDK's store of the feed header's ad slot: it holds one slot with an ad code.
package com.app.sdk.common.manager;

import com.search.com.platform.data.PostConfig;

public class PostConfigManager {

    public static PostConfigManager instance = new PostConfigManager();
    public PostConfig postConfig = AdManager.slot("post_feed_header");

    public static PostConfigManager getInstance() {
        return instance;
    }

    public PostConfig getPostConfig() {
        return postConfig;
    }
}
