/*
 * A horizontal ProgressBar with its max fixed at 10000, so a fraction maps to progress in steps of
 * 0.0001; startProgress animates the progress property linearly from its current value.
 */
package com.search.mediaVideo.film.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

/**
 * Horizontal progress bar that slides from where it stands to a fraction of its length.
 */
public class BubbleProgressView extends ProgressBar {

    public static final int MAX = 10000;

    public BubbleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(MAX);
    }

    public void startProgress(float fraction, long durationMs) {
        // A fraction of 0.35 gives 3500, and the animation starts from wherever the bar stands.
        ObjectAnimator animator = ObjectAnimator.ofInt(this, "progress", getProgress(), Math.round(fraction * MAX));
        animator.setDuration(durationMs);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }
}
