/*
 * Inflates the layout without attaching it to the container, marks the view as live, and then runs
 * initViews, which can call findView. onVisible is called from onResume when the fragment isn't
 * hidden and from onHiddenChanged when it is shown, so it covers both a lifecycle resume and a
 * show within a transaction. viewDestroyed tells whether rootView is currently live.
 */
package com.search.mediaVideo.base;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import media.video.app.base.BasePresenter;

/**
 * Inflates getLayoutId(), runs initViews() on it, and calls onVisible() whenever the fragment is
 * resumed or shown again.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment {

    public P presenter;
    public int type;
    public int page;
    public View rootView;
    /**
     * True before the first onCreateView, so no view is reported until one exists.
     */
    public boolean viewDestroyed = true;

    public abstract int getLayoutId();

    public abstract void initViews();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        // Cleared before initViews runs, so initViews sees the view as live.
        viewDestroyed = false;
        initViews();
        return rootView;
    }

    public View findView(int id) {
        // Works only after onCreateView; before that rootView is null and this throws.
        return rootView.findViewById(id);
    }

    /** Each load asks for the next page; a failed one steps back. */
    public void loadData() {
        // page starts at 0, so the first load asks for page 1.
        page++;
    }

    public void onVisible() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment resumes along with its activity, and this check keeps onVisible from
        // firing for it.
        if (!isHidden()) {
            onVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onVisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewDestroyed = true;
    }

    public boolean isViewDestroyed() {
        return viewDestroyed;
    }
}
