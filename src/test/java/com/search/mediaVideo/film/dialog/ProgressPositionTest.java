/*
 * Drives the ProgressPosition dialog inside a Robolectric activity against TestApi's local server.
 * showProgress and updateProgress fill the percentage, remainder and gain views. The submit button
 * posts to the deblocking path. Each answer either advances the progress, ends the unlock with a
 * toast and the finish listener, or closes only the loading dialog. setUp starts TestApi before
 * the activity is built, so the dialog's requests reach the local server.
 */
package com.search.mediaVideo.film.dialog;

import static com.shoals.legendary.excise.TestApi.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.app.sdk.common.manager.AppConfig;
import com.search.mediaVideo.comment.bean.TextConfig;
import com.search.mediaVideo.film.widget.BubbleProgressView;
import com.shoals.legendary.excise.R;
import com.shoals.legendary.excise.TestApi;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProgressPositionTest {

    /**
     * Path the dialog posts to on submit; tests key their canned JSON answers to it in
     * TestApi.answers.
     */
    public static final String DEBLOCKING = "/api/live/deblocking";
    public final TextConfig texts = AppConfig.getInstance().getTexts();
    public ProgressPosition dialog;
    /**
     * Incremented by the finish listener set in setUp; each test gets a fresh instance starting at
     * 0, so tests can assert exactly one call or none.
     */
    public int finished;

    @Before
    public void setUp() throws Exception {
        TestApi.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        dialog = ProgressPosition.newInstance(activity).setMovieId("101").setFinishListener(() -> finished++);
    }

    public String text(int id) {
        // Throws ClassCastException if the id names a view that is not a TextView.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Runs the main looper through the given number of 10 ms steps. */
    public static void frames(int steps) {
        for (int step = 0; step < steps; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    @Test
    public void showsProgressRemainderAndGain() {
        // frames follow the clock, so the animation can be seen midway
        ShadowChoreographer.setPaused(true);
        // Fraction 0.3456 shows as 34.56%, its remainder 1 - 0.3456 = 0.6544 as 65.44%, and the
        // gain 2 as +2%.
        dialog.showProgress("0.3456", "2", false);
        assertTrue(dialog.isShowing());
        assertEquals(texts.getMovie_unlocker_free(), text(R.id.dialog_title));
        assertEquals(texts.getMovie_unlocker_continue(), text(R.id.btn_submit));
        assertEquals("34.56%", text(R.id.tv_progress));
        assertEquals(texts.getText_jin() + "65.44%,，" + texts.getMovie_progress_tips(), text(R.id.surplus_progress));
        assertEquals("+2%", text(R.id.coin_progress));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.coin_progress).getVisibility());
        // the bar slides to the fraction over progress_finish (1.0) seconds
        BubbleProgressView bar = dialog.findViewById(R.id.pb_progress);
        frames(50);
        // After 50 steps, 500 ms of the 1 s slide, progress should be near half of 3456, that is
        // 1728, within 400 either way; another 600 ms passes the end, where it rests at exactly
        // 3456, the fraction times 10000.
        assertTrue(Math.abs(bar.getProgress() - 3456 / 2) < 400);
        frames(60);
        assertEquals(3456, bar.getProgress());

        // mark hides the gain; a remainder under 1 keeps its leading zero
        dialog.updateProgress("0.995", "1", true);
        assertEquals(View.GONE, dialog.findViewById(R.id.coin_progress).getVisibility());
        // 1 - 0.995 = 0.005, which shows as 0.50%.
        assertEquals(texts.getText_jin() + "0.50%,，" + texts.getMovie_progress_tips(), text(R.id.surplus_progress));
    }

    @Test
    public void continueUnlocksStepByStepUntilDone() throws Exception {
        dialog.showProgress("0.3", "25", false);
        TestApi.answers.put(DEBLOCKING, "{\"code\":1,\"data\":{\"progress\":\"0.55\",\"coin\":\"25\",\"look_num\":\"1\"}}");
        dialog.findViewById(R.id.btn_submit).performClick();
        assertTrue(dialog.progressDialog.isShowing());
        // Lets the loading dialog's bar move before the answer is awaited, so its progress is
        // above 0 while the request runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(dialog.progressDialog.progressBar.getProgress() > 0);
        assertTrue(await(() -> "55.0%".equals(text(R.id.tv_progress))));
        assertFalse(dialog.progressDialog.isShowing());
        assertEquals(View.GONE, dialog.findViewById(R.id.coin_progress).getVisibility());
        // TestApi logs requests as path?body, and the form fields may come in either order, so
        // both orders are accepted.
        assertTrue(TestApi.requests.get(0).matches("/api/live/deblocking\\?(liveid=101&ad_type=1|ad_type=1&liveid=101)"));

        // A progress of 1.0 ends the unlock: the dialog closes, the success toast shows, the
        // finish listener runs once and progressDialog is cleared to null.
        TestApi.answers.put(DEBLOCKING, "{\"code\":1,\"data\":{\"progress\":\"1.0\",\"coin\":\"25\",\"look_num\":\"2\"}}");
        dialog.findViewById(R.id.btn_submit).performClick();
        assertTrue(await(() -> !dialog.isShowing()));
        assertEquals(texts.getMovie_locker_success(), ShadowToast.getTextOfLatestToast());
        assertEquals(1, finished);
        assertEquals(null, dialog.progressDialog);
    }

    @Test
    public void failedStepClosesOnlyTheLoadingAndEmptyProgressCloses() throws Exception {
        dialog.showProgress("0.3", "25", false);
        // no answer (HTTP 404), then another code
        for (String answer : new String[] {null, "{\"code\":0,\"msg\":\"缺少参数\"}"}) {
            // Only a non-null answer is set, so the first round finds nothing for the path and
            // gets TestApi's 404.
            if (answer != null) {
                TestApi.answers.put(DEBLOCKING, answer);
            }
            dialog.findViewById(R.id.btn_submit).performClick();
            assertTrue(dialog.progressDialog.isShowing());
            assertTrue(await(() -> !dialog.progressDialog.isShowing()));
            assertTrue(dialog.isShowing());
            // A failed step keeps the progress from showProgress, 0.3 shown as 30.0%.
            assertEquals("30.0%", text(R.id.tv_progress));
        }
        // An empty progress string closes the dialog without calling the finish listener.
        dialog.updateProgress("", "25", false);
        assertFalse(dialog.isShowing());
        assertEquals(0, finished);
    }
}
