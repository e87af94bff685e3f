package com.android.player.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/**
 * A player's control layer: inflates getLayoutId() into itself, sets it up in initViews(), and
 * follows the player through the callbacks below.
 */
public abstract class BaseController extends FrameLayout {

    public ControlListener controlListener;

    public BaseController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        initViews();
    }

    public abstract void initViews();

    public abstract int getLayoutId();

    public abstract void onBufferChanged(int position);

    public abstract void onReset();

    public abstract void resetToStart();

    public abstract void onStateChanged(int currentState, String stateStr);

    public abstract void onProgressChanged(long position, long duration, int bufferProgress);

    public interface ControlListener {
        void onPlay();
    }
}
