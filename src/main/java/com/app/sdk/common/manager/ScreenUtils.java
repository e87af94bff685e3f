/*
 * Reads screen sizes from the system display metrics and the platform's status-bar dimension
 * resource, through one shared instance that keeps no other state.
 */
package com.app.sdk.common.manager;

import android.content.Context;
import android.content.res.Resources;

/**
 * Screen sizes from the display's metrics. getScreenWidth() is in dp, the unit ad widths take.
 */
public class ScreenUtils {

    public static ScreenUtils instance = new ScreenUtils();

    public static ScreenUtils getInstance() {
        return instance;
    }

    public int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // The dimension is looked up by name in the "android" package, and an id of 0 means it is
        // absent, so the height is then 0.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public float getScreenWidth() {
        // Pixels over density: 1080 px at density 3.0 gives 360 dp.
        return Resources.getSystem().getDisplayMetrics().widthPixels / Resources.getSystem().getDisplayMetrics().density;
    }

    public int dpToPx(float dp) {
        // Adding 0.5 before the int cast rounds positive values to nearest: 10 dp at density 2.75
        // is 27.5, which gives 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
