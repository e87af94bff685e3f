/*
 * Lists movies in a two-column grid, loads them through FilmPresenter and opens a movie's details
 * on tap. Data loads when the view is created for type 0, when the fragment becomes visible with
 * an empty list, on pull-to-refresh or the loading view's retry, and when SettingsManager sends
 * the string "c". Each path goes through loadData, which skips starting a load while the presenter
 * is already loading. Results come back through FilmView: showMovieList fills the adapter and adds
 * an ad header once, while showError switches the loading view to empty or error.
 */
package com.search.mediaVideo.film.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.film.presenter.FilmPresenter;
import app.film.view.FilmView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.app.sdk.common.manager.AppConfig;
import com.app.sdk.common.manager.PostConfigManager;
import com.app.sdk.common.manager.ScreenUtils;
import com.app.video.user.manager.LoginHelper;
import com.app.video.user.manager.SettingsManager;
import com.app.video.user.manager.UserManager;
import com.app.video.widget.outline.RoundOutlineProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.search.com.platform.data.PostConfig;
import com.search.com.platform.view.ExpressAdView;
import com.search.com.platform.view.LoadingView;
import com.search.mediaVideo.base.BaseFragment;
import com.search.mediaVideo.film.adapter.MovieListAdapter;
import com.search.mediaVideo.film.bean.AnchorDetails;
import com.search.mediaVideo.film.bean.Deblocking;
import com.search.mediaVideo.film.bean.Movie;
import com.search.mediaVideo.film.dialog.DeblockingResource;
import com.search.mediaVideo.film.widget.MovieDetailsActivity;
import com.shoals.legendary.excise.R;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class MovieFragment extends BaseFragment<FilmPresenter> implements FilmView, Observer {

    public SwipeRefreshLayout refreshLayout;
    public MovieListAdapter movieAdapter;
    /**
     * Set as the adapter's empty view, so it shows only while the list has no items.
     */
    public LoadingView loadingView;

    public MovieFragment() {}

    /**
     * Only type 0 loads as soon as the view is created; other types wait for onVisible.
     */
    public MovieFragment(int type) {
        this.type = type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_movie;
    }

    @Override
    public void initViews() {
        View statusBar = findView(R.id.fg_status_bar);
        ViewGroup.LayoutParams layoutParams = statusBar.getLayoutParams();
        // Sizes the placeholder view to the status bar height so content starts below it.
        layoutParams.height = ScreenUtils.getInstance().getStatusBarHeight(getContext());

        refreshLayout = (SwipeRefreshLayout) findView(R.id.swiper_refresh);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        RecyclerView recyclerView = (RecyclerView) findView(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false));

        movieAdapter = new MovieListAdapter(null);
        movieAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Users who are not logged in are sent to login and the tap is dropped; they must
                // tap again afterwards.
                if (!UserManager.getInstance().isLogin()){
                    LoginHelper.getInstance().login(0L);
                    return;
                }
                // The movie comes from the item view's tag, not the position; views without a
                // Movie tag do nothing.
                if (null != view.getTag() && (view.getTag() instanceof Movie)) {
                    Movie movie = (Movie)view.getTag();
                    // The movie's mark decides whether the unlock dialog comes first, e.g. mark
                    // "1" gives unlock true.
                    boolean unlock = "1".endsWith(movie.getMark());
                    startMovie(movie, unlock, false);
                }
            }
        });

        loadingView = new LoadingView(getContext());
        loadingView.showLoading();
        loadingView.setRefreshListener(new LoadingView.RefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        movieAdapter.setEmptyView(loadingView);
        recyclerView.setAdapter(movieAdapter);
    }

    /**
     * With unlock true it shows the unlock dialog, whose callback calls back in with unlock false,
     * so the second pass opens the details.
     */
    public final void startMovie(final Movie movie,boolean unlock,boolean unlocked) {
        if (unlock) {
            try {
                DeblockingResource dialog = DeblockingResource.newInstance(getContext());
                dialog.setMessage(AppConfig.getInstance().getTexts().getMovie_today_remove());
                dialog.setUnlockListener(new DeblockingResource.UnlockListener() {
                    @Override
                    public void onUnlock() {
                        startMovie(movie, false, true);
                    }
                });
                dialog.show();
            } catch (Throwable t) {
                t.printStackTrace();
                Intent intent = new Intent(getContext(), MovieDetailsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("id", movie.getId());
                intent.putExtra("cover", movie.getImg());
                intent.putExtra("title", movie.getTitle());
                startActivity(intent);
            }
            // Returns so the details are not opened here as well; the dialog path opens them only
            // from its callback.
            return;
        }
        Intent intent = new Intent(getContext(), MovieDetailsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("id", movie.getId());
        intent.putExtra("cover", movie.getImg());
        intent.putExtra("title", movie.getTitle());
        startActivity(intent);
    }

    @Override
    public void loadData() {
        super.loadData();
        // The isLoading check stops overlapping list requests from refresh, retry, visibility and
        // settings updates.
        if (presenter != null && !presenter.isLoading()) {
            presenter.loadMovieList();
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        if (presenter != null && !presenter.isLoading()) {
            // Reloads only when the adapter is empty, so returning to a filled list keeps its
            // data.
            if (movieAdapter != null && movieAdapter.getData().size() == 0) {
                loadData();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onViewCreated so SettingsManager stops notifying this
        // fragment after destroy.
        SettingsManager.getInstance().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A refresh spinner left running while no load is in progress is turned off on return.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            if (presenter != null && !presenter.isLoading()) {
                refreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        SettingsManager.getInstance().register(this);

        // The presenter must exist before loadData, which does nothing while it is null.
        presenter = new FilmPresenter();
        presenter.attachView(this);
        if (type == 0) {
            loadData();
        }
    }

    @Override
    public void update(Observable observable, Object o) {
        // Only the string "c" triggers a reload; other arguments are ignored.
        if (o instanceof String) {
            String arg = (String) o;
            if ("c".equals(arg)){
                loadData();
            }
        }
    }

    @Override
    public void showError(String tag, int errorCode, String tips) {
        if (refreshLayout != null){
            refreshLayout.setRefreshing(false);
        }
        // Error code -2 shows the empty state with tips; any other code decrements page and shows
        // the error state.
        if (-2 == errorCode){
            if (loadingView != null) {
                loadingView.showEmpty(tips);
            }
        }else {
            page--;
            if (loadingView != null) {
                loadingView.showError(tips);
            }
        }
    }

    @Override
    public void showLoading(String tag, String msg) {
        if (loadingView != null) {
            // The loading state appears only on an empty list, so refreshing a filled list keeps
            // its items visible.
            if (movieAdapter != null && movieAdapter.getData().size() == 0) {
                loadingView.showLoading();
            }
        }
    }

    @Override
    public void complete(String tag) {

    }

    @Override
    public void showMovieList(List<Movie> list) {
        // Results that arrive after the view is destroyed are dropped so released views are not
        // touched.
        if (isViewDestroyed()) {
            return;
        }
        if (refreshLayout != null){
            refreshLayout.setRefreshing(false);
        }
        if (loadingView != null) {
            loadingView.hide();
        }
        if (movieAdapter != null) {
            // setList replaces the whole list rather than appending to it.
            movieAdapter.setList(list);
            if (movieAdapter.getHeaderLayoutCount() == 0) {
                // An ad view is added only while the list has no header and the stored post config
                // has a non-empty ad code.
                PostConfig postConfig = PostConfigManager.getInstance().getPostConfig();
                if (postConfig != null && !TextUtils.isEmpty(postConfig.getAd_code())) {
                    View adView = LayoutInflater.from(getContext()).inflate(R.layout.view_ad_topon, null);
                    ExpressAdView expressAdView = adView.findViewById(R.id.express_ad);
                    // Screen width minus 12, e.g. 1080 gives 1068.
                    float expressWidth = (ScreenUtils.getInstance().getScreenWidth() - 12);
                    expressAdView.setAdWidth(expressWidth);
                    LinearLayout.LayoutParams vp = (LinearLayout.LayoutParams) expressAdView.getLayoutParams();
                    int margin = ScreenUtils.getInstance().dpToPx(4);
                    vp.setMargins(margin, 0, margin, 0);
                    expressAdView.setLayoutParams(vp);
                    expressAdView.setAdType(postConfig.getAd_type());
                    expressAdView.setAdSource(postConfig.getAd_source());
                    expressAdView.setAdPost(postConfig.getAd_code());
                    expressAdView.setBackgroundColor(Color.WHITE);
                    // setOutlineProvider exists only from API 21, so older devices skip the
                    // rounded corners.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        expressAdView.setOutlineProvider(new RoundOutlineProvider(ScreenUtils.getInstance().dpToPx(4)));
                    }
                    movieAdapter.addHeaderView(adView);
                    // The header is added before loadAd, so the ad view is already in the list
                    // when loading starts.
                    expressAdView.loadAd();
                }
            }
        }
    }

    @Override
    public void showAnchor(AnchorDetails details) {

    }

    @Override
    public void showDeblocking(Deblocking deblocking) {

    }
}
