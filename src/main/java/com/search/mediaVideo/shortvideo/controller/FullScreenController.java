/*
 * An overlay for a video player with four views: a loading spinner, a start button, a bottom
 * progress bar and a mobile-data prompt. Player state codes arrive through onStateChanged and are
 * turned into visibility combinations by setControlVisibility. onProgressChanged and
 * onBufferChanged drive the bottom bar. Taps on the start button or the mobile-play button both
 * end in controlListener.onPlay; the mobile-play path first allows mobile playback on the shared
 * PlayerManager. The view fields are filled only in initViews, so each method that uses them
 * checks for null first.
 */
package com.search.mediaVideo.shortvideo.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import shared.core.app.base.config.AppConfig;
import shared.core.common.util.LogUtil;
import shared.media.player.control.PlayerManager;

import com.android.player.base.BaseController;
import com.shoals.legendary.excise.R;

/**
 * 播放器UI控制器
 */
public class FullScreenController extends BaseController {

    public ProgressBar loadingView;
    public ProgressBar bottomProgress;
    public View startView;
    public View mobileView;

    public FullScreenController(@NonNull Context context) {
        this(context, null);
    }

    public FullScreenController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FullScreenController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews() {
        loadingView = findViewById(R.id.video_loading);
        bottomProgress = findViewById(R.id.video_bottom_progress);
        // A max of 0 marks the duration as unknown; onProgressChanged takes the first duration it
        // sees while max is 0.
        bottomProgress.setMax(0);
        bottomProgress.setProgress(0);
        startView = findViewById(R.id.video_start);
        mobileView = findViewById(R.id.video_mobile);
        // 绑定事件
        OnClickListener clickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.video_start: // 开始播放
                        if (null != controlListener) {
                            controlListener.onPlay();
                        }
                        break;
                    case R.id.video_mobile_play:
                        LogUtil.debug("BaseController", "onClick-->");
                        // 使用流量继续播放
                        PlayerManager.getInstance().setMobilePlayAllowed(true);
                        if (null != controlListener) {
                            controlListener.onPlay();
                        }
                        break;
                }
            }
        };
        // 配置事件
        startView.setOnClickListener(clickListener); // 用点击播放
        findViewById(R.id.video_mobile_play)
                .setOnClickListener(clickListener); // 用流量继续播放
        // 流量提示文案
        TextView video_mobile_tips = findViewById(R.id.video_mobile_tips);
        video_mobile_tips.setText(AppConfig.getInstance().getTextConfig().getVideo_mobile_tips());
        // 显示出来
        this.setControlVisibility(View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_fullscreen_controller_layout;
    }

    @Override
    public void onBufferChanged(int position) {
        // The secondary progress is written only when it changes.
        if (null != bottomProgress && bottomProgress.getSecondaryProgress() != position) {
            bottomProgress.setSecondaryProgress(position);
        }
    }

    @Override
    public void onReset() {
    }

    @Override
    public void resetToStart() {
        // 重置进度，显示播放按钮
        if (null != bottomProgress) {
            bottomProgress.setSecondaryProgress(0);
            bottomProgress.setProgress(0);
            bottomProgress.setMax(0); // duration unknown again: the next video's sets it
        }
        this.setControlVisibility(View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
    }

    @Override
    public void onStateChanged(int currentState, String stateStr) {
        // Codes 0 and 5 reset the overlay. 1 shows only loading, 2 hides everything, 3 shows only
        // start, 4 shows only the mobile prompt, and 6 shows start and the bottom bar. Any other
        // code leaves visibility unchanged.
        switch (currentState) {
            case 0:
            case 5:
                resetToStart();
                break;
            case 1:
                // 显示loading
                this.setControlVisibility(View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
                break;
            case 2:
                this.setControlVisibility(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
                break;
            case 3:
                // 显示播放按钮
                this.setControlVisibility(View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
                break;
            case 4:
                // 显示流量提示
                this.setControlVisibility(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.VISIBLE);
                break;
            case 6:
                this.setControlVisibility(View.INVISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE);
                break;
        }
    }

    @Override
    public void onProgressChanged(long position, long duration, int bufferProgress) {
        if (null != bottomProgress) { // 更新播放进度
            // The max is set once per video. For example, a first call with duration 120000 sets
            // the max to 120000, and later durations are ignored until resetToStart puts the max
            // back to 0.
            if (bottomProgress.getMax() == 0) {
                bottomProgress.setMax((int) duration);
            }
            if (bottomProgress.getSecondaryProgress() != bufferProgress) {
                bottomProgress.setSecondaryProgress(bufferProgress);
            }
            // Position and duration are cast from long to int to match the ProgressBar API.
            bottomProgress.setProgress((int) position);
        }
    }

    /**
     * Arguments are visibilities in the order loading, start, bottom bar, mobile prompt. Null
     * views are skipped, so this is safe to call before initViews.
     */
    public final void setControlVisibility(int loading, int startController, int bottomProgressBar, int mobile) {
        if (null != loadingView) {
            loadingView.setVisibility(loading);
        }
        if (null != startView) {
            startView.setVisibility(startController);
        }
        if (null != bottomProgress) {
            bottomProgress.setVisibility(bottomProgressBar);
        }
        if (null != mobileView) {
            mobileView.setVisibility(mobile);
        }
    }

}
