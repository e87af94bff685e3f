/*
 * Launches MainActivity under Robolectric, takes its MovieFragment from the content container, and
 * checks how the movie grid reacts to the list endpoint served by TestApi. The tests cover
 * loading, the two-column layout, error and empty messages with retry and refresh, taps that
 * depend on sign-in and on each movie's mark, reloads driven by SettingHelper status, and an
 * optional feed-ad header. Each test sets TestApi.answers before the request goes out, then awaits
 * the main looper until the view state appears. tearDown destroys whatever activity launch
 * created.
 */
package com.search.mediaVideo.film.fragment;

import static com.shoals.legendary.excise.TestApi.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.sdk.common.manager.AppConfig;
import com.app.sdk.common.manager.PostConfigManager;
import com.app.video.user.manager.UserManager;
import com.search.com.platform.view.ExpressAdView;
import com.search.mediaVideo.film.dialog.DeblockingResource;
import com.search.mediaVideo.film.widget.MovieDetailsActivity;
import com.shoals.legendary.excise.MainActivity;
import com.shoals.legendary.excise.R;
import com.shoals.legendary.excise.TestApi;

import java.lang.reflect.Field;
import java.net.ServerSocket;

import media.video.app.util.setting.SettingHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MovieFragmentTest {

    public static final String LIST = "/api/movie/list";
    /**
     * Two movies whose covers String.format fills with TestApi URLs; the first has mark "1" and
     * opens through the unlock prompt, the second has mark "0" and opens at once.
     */
    public static final String MOVIES = "{\"code\":1,\"data\":{\"list\":[{\"id\":\"7\",\"img\":\"%s\",\"title\":\"甲片\",\"mark\":\"1\"},"
            + "{\"id\":\"8\",\"img\":\"%s\",\"title\":\"乙片\",\"mark\":\"0\"}]}}";

    /**
     * Set by launch and read by tearDown; a test that destroys the activity itself sets it to null
     * so tearDown skips it.
     */
    public ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        TestApi.start();
        // Tests start signed in unless they set this to false before launching.
        UserManager.getInstance().login = true;
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    public MovieFragment launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Takes the fragment from the framework fragment manager at android.R.id.content; a
        // ClassCastException means another fragment sits there.
        return (MovieFragment) controller.get().getFragmentManager().findFragmentById(android.R.id.content);
    }

    public MovieFragment loaded() throws Exception {
        // The answer must be in place before launch, because the fragment requests the list as
        // soon as it starts.
        TestApi.answers.put(LIST, String.format(MOVIES, TestApi.url("/c7.png"), TestApi.url("/c8.png")));
        MovieFragment fragment = launch();
        // Waits until the second movie's cell is bound.
        assertTrue(await(() -> cell(fragment, 1) != null));
        return fragment;
    }

    public static View cell(MovieFragment fragment, int index) {
        RecyclerView grid = (RecyclerView) fragment.findView(R.id.recycler_view);
        // Adapter positions count header views first, so the header count is added to the movie
        // index; with one ad header, movie 0 is position 1.
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(index + fragment.movieAdapter.getHeaderLayoutCount());
        // Also null while the data is empty, so a view at that position is not taken for a movie
        // cell.
        return holder == null || fragment.movieAdapter.getData().isEmpty() ? null : holder.itemView;
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    public static long listRequests() {
        return TestApi.requests.stream().filter(request -> request.startsWith(LIST)).count();
    }

    public static void pullToRefresh(MovieFragment fragment) throws Exception {
        // Reads SwipeRefreshLayout's private listener field by reflection and calls onRefresh
        // directly, running the fragment's refresh without a swipe gesture; if the library renamed
        // the field this would throw NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(fragment.refreshLayout)).onRefresh();
    }

    @Test
    public void startShowsTheGridLoading() throws Exception {
        // a server that takes the request and never answers
        try (ServerSocket silent = new ServerSocket(0)) {
            // Port 0 picks a free port, and the socket never reads or replies, so the list request
            // stays in flight; this overrides the base URL that TestApi.start set.
            System.setProperty("api.base.url", "http://localhost:" + silent.getLocalPort());
            MovieFragment fragment = launch();
            assertTrue(fragment.presenter.isLoading());
            assertTrue(fragment.movieAdapter.hasEmptyView());
            assertSame(fragment.movieAdapter.getEmptyLayout(), fragment.loadingView.getParent());
            assertEquals(View.VISIBLE, fragment.loadingView.progressBar.getVisibility());
            assertFalse(fragment.loadingView.error);
        }
    }

    @Test
    public void loadShowsTheServersMoviesInTwoColumns() throws Exception {
        MovieFragment fragment = loaded();
        RecyclerView grid = (RecyclerView) fragment.findView(R.id.recycler_view);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(cell(fragment, 0).getTop(), cell(fragment, 1).getTop());
        assertNotEquals(cell(fragment, 0).getLeft(), cell(fragment, 1).getLeft());
        assertEquals("乙片", text(cell(fragment, 1).findViewById(R.id.movie_title)));
        ImageView cover = cell(fragment, 1).findViewById(R.id.movie_cover);
        assertTrue(await(() -> cover.getDrawable() != null));
        assertTrue(TestApi.requests.contains("/c8.png?"));
    }

    @Test
    public void failuresShowErrorOrEmptyAndLoadAgainOnRetryOrRefresh() throws Exception {
        MovieFragment fragment = launch();
        // no answer (HTTP 404): the thrown error's message, with the retry
        assertTrue(await(() -> fragment.loadingView.error));
        // No answer is set yet, so TestApi replies 404 and the message is that error's text plus
        // the retry line.
        assertEquals("HTTP 404\n点击重试", text(fragment.loadingView.messageView));
        // an empty body parses to no result
        TestApi.answers.put(LIST, "");
        fragment.loadingView.performClick();
        // Tapping the loading view retries; the empty body yields the generic failure message, and
        // the retry is the second list request.
        assertTrue(await(() -> !fragment.presenter.isLoading() && fragment.loadingView.error));
        assertEquals("请求失败,请重试\n点击重试", text(fragment.loadingView.messageView));
        assertEquals(2, listRequests());

        TestApi.answers.put(LIST, "{\"code\":1,\"data\":{\"list\":[]}}");
        pullToRefresh(fragment);
        // while a load is in flight, another refresh sends nothing
        pullToRefresh(fragment);
        assertTrue(await(() -> !fragment.presenter.isLoading()));
        assertFalse(fragment.loadingView.error);
        // An empty list shows the same message but not as an error, so no retry line follows it.
        assertEquals("请求失败,请重试", text(fragment.loadingView.messageView));
        assertEquals(3, listRequests());

        // Code -2 shows the server's msg without error state, while code 3 below shows it as an
        // error with the retry line.
        TestApi.answers.put(LIST, "{\"code\":-2,\"msg\":\"暂无影片\"}");
        pullToRefresh(fragment);
        assertTrue(await(() -> "暂无影片".equals(text(fragment.loadingView.messageView))));
        assertFalse(fragment.loadingView.error);

        TestApi.answers.put(LIST, "{\"code\":3,\"msg\":\"服务维护\"}");
        pullToRefresh(fragment);
        assertTrue(await(() -> fragment.loadingView.error));
        assertEquals("服务维护\n点击重试", text(fragment.loadingView.messageView));
    }

    @Test
    public void signedOutTapSignsInAndOpensNothing() throws Exception {
        UserManager.getInstance().login = false;
        MovieFragment fragment = loaded();
        cell(fragment, 1).performClick();
        // The tap signs the user in, and neither a dialog nor an activity follows.
        assertTrue(UserManager.getInstance().isLogin());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void markedMovieOpensAfterTheUnlockPrompt() throws Exception {
        MovieFragment fragment = loaded();
        cell(fragment, 0).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof DeblockingResource && prompt.isShowing());
        assertEquals(AppConfig.getInstance().getTexts().getMovie_today_remove(), text(prompt.findViewById(R.id.tv_contemt)));
        assertEquals(AppConfig.getInstance().getTexts().getMovie_start_unlocker(), text(prompt.findViewById(R.id.btn_submit)));
        prompt.findViewById(R.id.btn_close).performClick();
        assertFalse(prompt.isShowing());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        cell(fragment, 0).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        // Submit dismisses the prompt and starts MovieDetailsActivity with the first movie's id.
        second.findViewById(R.id.btn_submit).performClick();
        assertFalse(second.isShowing());
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(MovieDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("7", intent.getStringExtra("id"));
        MovieDetailsActivity details = Robolectric.buildActivity(MovieDetailsActivity.class, intent).setup().get();
        assertEquals("甲片", text(details.findViewById(R.id.details_title)));
        ImageView cover = details.findViewById(R.id.details_cover);
        assertTrue(await(() -> cover.getDrawable() != null));
        // Image GETs carry no body, so TestApi logs them with a bare trailing "?".
        assertTrue(TestApi.requests.contains("/c7.png?"));
    }

    @Test
    public void unmarkedMovieOpensAtOnce() throws Exception {
        MovieFragment fragment = loaded();
        cell(fragment, 1).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(MovieDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("8", intent.getStringExtra("id"));
        assertEquals("乙片", intent.getStringExtra("title"));
        assertEquals(TestApi.url("/c8.png"), intent.getStringExtra("cover"));
    }

    @Test
    public void statusCReloadsTheGridUntilItIsDestroyed() throws Exception {
        MovieFragment fragment = loaded();
        // Status "b" starts no load; "c" starts one at once, so isLoading is already true on the
        // next line.
        SettingHelper.getInstance().setStatus("b");
        assertFalse(fragment.presenter.isLoading());
        SettingHelper.getInstance().setStatus("c");
        assertTrue(fragment.presenter.isLoading());
        assertTrue(await(() -> !fragment.presenter.isLoading()));
        assertEquals(2, listRequests());

        controller.pause().stop().destroy();
        // Cleared so tearDown does not destroy the activity a second time.
        controller = null;
        SettingHelper.getInstance().setStatus("c");
        // Once the activity is destroyed, status "c" starts no load.
        assertFalse(fragment.presenter.isLoading());
    }

    @Test
    public void feedAdHeaderStandsOnceAboveTheGrid() throws Exception {
        // With an empty ad code the grid gets no header.
        PostConfigManager.getInstance().getPostConfig().ad_code = "";
        MovieFragment fragment = loaded();
        assertEquals(0, fragment.movieAdapter.getHeaderLayoutCount());

        PostConfigManager.getInstance().getPostConfig().ad_code = "feed_post";
        // Two loads with an ad code still leave one header, so a reload does not add the ad again.
        for (int load = 0; load < 2; load++) {
            fragment.loadData();
            assertTrue(await(() -> !fragment.presenter.isLoading()));
        }
        assertEquals(1, fragment.movieAdapter.getHeaderLayoutCount());
        ExpressAdView ad = fragment.movieAdapter.getHeaderLayout().findViewById(R.id.express_ad);
        // The header's ad view carries the configured code and holds one child.
        assertEquals("feed_post", ad.adPost);
        assertEquals(1, ad.getChildCount());
    }
}
