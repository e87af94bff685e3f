package com.search.mediaVideo.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Base of the app's dialogs. Subclasses set their layout, then call initDialog() or initWindow(),
 * which both set up the window and run initViews() once.
 */
public abstract class BaseDialog extends Dialog {

    public int resultValue;
    public ResultListener resultListener;

    public BaseDialog(Context context) {
        this(context, 0);
    }

    /** theme 0 is the context's default dialog theme. */
    public BaseDialog(Context context, int theme) {
        super(context, theme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public abstract void initViews();

    public void initDialog() {
        initWindow();
    }

    /** Centres the dialog on a clear background, then sets up its views. */
    public void initWindow() {
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.CENTER);
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        initViews();
    }

    public interface ResultListener {
        void onResult(int result);
    }
}
