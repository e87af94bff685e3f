/*
 * Builds a centred vertical column that fills its parent, with a spinner above a message text, and
 * switches between the loading, empty and error states through show. The error flag that show sets
 * decides whether a tap anywhere on the view calls the refresh listener, so taps while loading or
 * on the empty state do nothing. hide sets the view to GONE, and the next show makes it visible
 * again.
 */
package com.search.com.platform.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.shoals.legendary.excise.R;

/**
 * A list's state: loading, empty with a message, or an error with a message that a tap retries.
 */
public class LoadingView extends LinearLayout {

    public ProgressBar progressBar;
    public TextView messageView;
    public RefreshListener refreshListener;
    public boolean error;

    public LoadingView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(context);
        addView(progressBar);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        addView(messageView);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap retries only in the error state and only once a listener is set; the
                // listener may be set after construction.
                if (error && refreshListener != null) {
                    refreshListener.onRefresh();
                }
            }
        });
    }

    public void showLoading() {
        show(true, null, false);
    }

    public void showEmpty(String tips) {
        show(false, tips, false);
    }

    public void showError(String tips) {
        // The retry hint resource goes on a new line after the caller's tips; null tips show as
        // the text "null".
        show(false, tips + "\n" + getContext().getString(R.string.loading_retry), true);
    }

    public void hide() {
        setVisibility(GONE);
    }

    /**
     * Only one of the spinner and the message is visible at a time; the text is set even while
     * loading, so showLoading clears it to null.
     */
    public final void show(boolean loading, String message, boolean error) {
        this.error = error;
        // Needed after hide(), which leaves the view GONE.
        setVisibility(VISIBLE);
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        messageView.setVisibility(loading ? GONE : VISIBLE);
        messageView.setText(message);
    }

    public void setRefreshListener(RefreshListener listener) {
        this.refreshListener = listener;
    }

    public interface RefreshListener {
        void onRefresh();
    }
}
