/*
 * Gives pixel screen width from the system metrics, passes dp sizes and conversions through to
 * ScreenUtils, and sizes views to their container.
 */
package shared.core.app.base.config;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.app.sdk.common.manager.ScreenUtils;

/** Screen sizes, as ScreenUtils gives them. */
public class ScreenUtil {

    public static ScreenUtil instance = new ScreenUtil();

    public static ScreenUtil getInstance() {
        return instance;
    }

    public int getScreenWidthPx() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public int dp2px(float dp) {
        return ScreenUtils.getInstance().dpToPx(dp);
    }

    public float getScreenWidthDp() {
        return ScreenUtils.getInstance().getScreenWidth();
    }

    /** Makes a view fill its container's width. */
    public void adaptView(View view) {
        // Replaces any existing params with plain ViewGroup.LayoutParams, so margins or gravity
        // held by a subclass type are dropped; width fills and height wraps.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
