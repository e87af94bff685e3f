package com.app.sdk.common.constant;

public class AdConstants {
    /** The ad post asked for before each unlock step. */
    public static final String POST_UNLOCK = "post_unlock";
}
