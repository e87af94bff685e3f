/*
 * Non-cancelable dialog that shows a progress bar and animates it linearly from 0 up to a given
 * value over one second. animateProgress shows the dialog first and then finds the bar, so the
 * view exists when updates arrive. Each animation frame writes the current integer to the bar.
 * When a frame reaches the target, it notifies the listener with that target.
 */
package com.search.mediaVideo.film.dialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

import com.search.mediaVideo.base.BaseDialog;
import com.shoals.legendary.excise.R;

public class Progress extends BaseDialog {

    public ProgressBar progressBar;
    public ProgressListener listener;

    @Override
    public void initViews() { }

    public static Progress newInstance(Context context) {
        return new Progress(context);
    }

    public Progress(Context context) {
        super(context);
        setContentView(R.layout.dialog_progress);
        initDialog();
        // Back and outside taps cannot close it, so it stays until a caller dismisses it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @SuppressLint("ObjectAnimatorBinding")
    public void animateProgress(final int progress) {
        show();
        progressBar = findViewById(R.id.pb_progress);
        // Max 100 lets progress read as a percent, e.g. animateProgress(90) fills nine tenths of
        // the bar.
        progressBar.setMax(100);

        // One second, in ms.
        long duration = 1000;

        ObjectAnimator animator = ObjectAnimator.ofInt(this, "number", 0, progress);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animator is built with ofInt, so the animated value is an Integer.
                int value = (int) animation.getAnimatedValue();
                if (progressBar != null) {
                    progressBar.setProgress(value);
                }
                if (value == progress && listener != null) {
                    listener.onProgressFinished(progress);
                }
            }
        });
        animator.start();
    }

    public  interface ProgressListener {
        void onProgressFinished(int progress);
    }
}
