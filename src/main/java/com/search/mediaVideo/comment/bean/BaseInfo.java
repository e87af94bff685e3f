/*
 * Supplies the row type that a multi-type list adapter reads through MultiItemEntity.getItemType,
 * plus a slot for an attached KsFeedAd. Subclasses such as VideoInfo inherit both.
 */
package com.search.mediaVideo.comment.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.kwad.sdk.api.KsFeedAd;

public class BaseInfo implements MultiItemEntity {

    public static final int ITEM_TYPE_UNKNOWN = 100;
    public static final int ITEM_TYPE_DEFAULT = 0;

    public static final int ITEM_TYPE_STREAM = 1;

    public static final int ITEM_TYPE_TOPON=2;

    /**
     * Defaults to 0, which equals ITEM_TYPE_DEFAULT, until setItemType is called.
     */
    public int itemType;

    public KsFeedAd ksFeedAd;

    public KsFeedAd getKsFeedAd() {
        return ksFeedAd;
    }

    public void setKsFeedAd(KsFeedAd ksFeedAd) {
        this.ksFeedAd = ksFeedAd;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
