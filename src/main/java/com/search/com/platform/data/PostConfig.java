package com.search.com.platform.data;

/**
 * One ad slot: its code, type and source. An empty ad_code means no ad.
 */
public class PostConfig {
    public String ad_code;
    public String ad_type;
    public String ad_source;

    public String getAd_code() {
        return ad_code;
    }

    public String getAd_type() {
        return ad_type;
    }

    public String getAd_source() {
        return ad_source;
    }
}
