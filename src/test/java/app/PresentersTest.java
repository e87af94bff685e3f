/*
 * A Robolectric test that serves as the view for the film, friend and intention presenters and
 * records each callback as a line of text. TestApi gives canned bodies by path and records the
 * requests. answer attaches this view, runs one load per case, waits until the recorded calls,
 * joined by "; ", match the expected text, and then checks that the presenter's loading flag is
 * down. The film tests check the shared loading flag and the status broadcast through
 * SettingsManager; the friend tests check the error code for each answer shape.
 */
package app;

import static com.shoals.legendary.excise.TestApi.answers;
import static com.shoals.legendary.excise.TestApi.await;
import static com.shoals.legendary.excise.TestApi.requests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.film.presenter.FilmPresenter;
import app.film.view.FilmView;
import app.friend.presenter.FriendPresenter;
import app.friend.presenter.IntentionPresenter;
import app.friend.view.FriendView;
import app.friend.view.IntentionView;

import com.app.sdk.common.manager.AppConfig;
import com.app.video.user.manager.SettingsManager;
import com.search.mediaVideo.film.bean.AnchorDetails;
import com.search.mediaVideo.film.bean.Deblocking;
import com.search.mediaVideo.film.bean.Movie;
import com.search.mediaVideo.friend.bean.GrilsBean;
import com.search.mediaVideo.friend.bean.IntetionBeam;
import com.shoals.legendary.excise.TestApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

import media.video.app.base.BasePresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The presenters through a view that records each call as text, against TestApi. */
@RunWith(RobolectricTestRunner.class)
public class PresentersTest implements FilmView, FriendView, IntentionView {

    /**
     * Cleared for each case; order matters, since the calls are joined in sequence.
     */
    public final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Run before each test so TestApi is serving when the presenters send requests.
        TestApi.start();
    }

    public void showLoading(String tag, String msg) {
        calls.add("loading " + tag + " " + msg);
    }

    public void showError(String tag, int code, String tips) {
        calls.add("error " + tag + " " + code + " " + tips);
    }

    public void complete(String tag) {
        calls.add("complete " + tag);
    }

    public void showMovieList(List<Movie> movies) {
        calls.add("movies");
    }

    public void showAnchor(AnchorDetails details) {
        calls.add("anchor");
    }

    public void showDeblocking(Deblocking deblocking) {
        calls.add("deblocking");
    }

    public void showGirls(GrilsBean bean) {
        calls.add("girls");
    }

    public void showIntion(IntetionBeam bean) {
        calls.add("intention");
    }

    /** Each answer, as body (null: none, HTTP 404; "": no result) and the calls the view then gets. */
    public void answer(BasePresenter presenter, Runnable load, String path, String... cases) throws Exception {
        presenter.attachView(this);
        for (int i = 0; i < cases.length; i += 2) {
            calls.clear();
            // Removed first, so a null case leaves the path without an answer, which the cases
            // expect as HTTP 404.
            answers.remove(path);
            if (cases[i] != null) {
                answers.put(path, cases[i]);
            }
            load.run();
            String expected = cases[i + 1];
            // Answers arrive on an io thread, so the calls are polled for; the assertEquals after
            // it compares the same text again.
            await(() -> expected.equals(String.join("; ", calls)));
            assertEquals(expected, String.join("; ", calls));
            // Every outcome, HTTP errors included, must leave the flag down, or the next case
            // could not load.
            assertFalse(presenter.isLoading());
        }
    }

    @Test
    public void anchorDetailsShareTheLoadingFlagWithTheList() throws Exception {
        FilmPresenter presenter = new FilmPresenter();
        // Film loads are tagged 2 and use text_loading2.
        String loading = "loading 2 " + AppConfig.getInstance().getTexts().getText_loading2() + "; ";
        // Each case calls both loads but shows one loading call and only the anchor outcome: while
        // the anchor load holds the shared flag, the list load sends nothing.
        answer(presenter, () -> {
            presenter.loadAnchor("201");
            presenter.loadMovieList();
        }, "/api/anchor/details",
                "{\"code\":1,\"data\":{}}", loading + "anchor; complete 2",
                "{\"code\":-2,\"msg\":\"主播不存在\"}", loading + "error 2 -2 主播不存在; complete 2",
                "", loading + "error 2 -1 请求失败,请重试; complete 2",
                null, loading + "error 2 -1 HTTP 404");
        // The first recorded request is the anchor path with liveid 201.
        assertEquals("/api/anchor/details?liveid=201", requests.get(0));
        // Four cases gave four requests, one each, so no list request was ever sent.
        assertEquals(4, requests.size());
    }

    @Test
    public void liveStatusStoresStatusC() throws Exception {
        List<Object> told = new ArrayList<>();
        Observer observer = (observable, status) -> told.add(status);
        SettingsManager.getInstance().register(observer);
        FilmPresenter presenter = new FilmPresenter();
        // Live status loads use a null tag; on success the view gets only complete, and on code 0
        // the error and then complete.
        answer(presenter, () -> presenter.loadLiveStatus("101"), "/api/live/status",
                "{\"code\":1,\"data\":{\"progress\":\"0.3\"}}", "complete null",
                "{\"code\":0,\"msg\":\"直播间不存在\"}", "error null 0 直播间不存在; complete null");
        // Removed before asserting, since SettingsManager is a shared singleton that later tests
        // also use.
        SettingsManager.getInstance().unregister(observer);
        // Two cases ran but only one status arrived: the success answer stored "c", and the code-0
        // answer stored nothing.
        assertEquals(List.of("c"), told);
        assertEquals("/api/live/status?liveid=101", requests.get(0));
    }

    @Test
    public void girlsInfo() throws Exception {
        FriendPresenter presenter = new FriendPresenter();
        answerFriendRules(presenter, () -> presenter.loadGirls(), "/api/friend/girls", "girls");
    }

    @Test
    public void intentionInfo() throws Exception {
        IntentionPresenter presenter = new IntentionPresenter();
        answerFriendRules(presenter, () -> presenter.loadIntention(), "/api/friend/intention", "intention");
    }

    /** One load a case; a second call while it runs sends nothing. */
    public void answerFriendRules(BasePresenter presenter, Runnable load, String path, String shown) throws Exception {
        // Friend loads use a null tag and text_loading.
        String loading = "loading null " + AppConfig.getInstance().getTexts().getText_loading() + "; ";
        // Code 1 without data gives -2, an answer code such as 3 passes through with its msg, and
        // an empty body gives -1; unlike the film loads, no case ends with complete.
        answer(presenter, () -> {
            load.run();
            load.run();
        }, path,
                "{\"code\":1,\"data\":{}}", loading + shown,
                "{\"code\":1}", loading + "error null -2 请求失败,请重试",
                "{\"code\":3,\"msg\":\"忙\"}", loading + "error null 3 忙",
                "", loading + "error null -1 请求失败,请重试",
                null, loading + "error null -1 HTTP 404");
        // Five cases, each calling load twice, still make only five requests.
        assertEquals(5, requests.size());
    }
}
