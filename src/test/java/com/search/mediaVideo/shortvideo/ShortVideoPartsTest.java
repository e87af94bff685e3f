/*
 * Checks three short-video parts on a plain Robolectric activity. VideoListAdapter binds several
 * item types in a two-column grid, FullScreenController maps player states and progress onto its
 * views, and DeblockingVideoDialog reports the chosen button. The controller and dialog tests
 * record listener calls in the shared results list, which each fresh test instance starts empty.
 * Settings singletons changed for the blur check are set back at the end of that step.
 */
package com.search.mediaVideo.shortvideo;

import static com.shoals.legendary.excise.TestApi.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.sdk.common.manager.AppConfig;
import com.app.video.user.manager.SettingsManager;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kwad.sdk.api.KsFeedAd;
import com.search.com.platform.view.ExpressAdView;
import com.search.mediaVideo.comment.bean.ImageBlur;
import com.search.mediaVideo.comment.bean.VideoInfo;
import com.search.mediaVideo.shortvideo.adapter.VideoListAdapter;
import com.search.mediaVideo.shortvideo.controller.FullScreenController;
import com.search.mediaVideo.shortvideo.dialog.DeblockingVideoDialog;
import com.shoals.legendary.excise.R;
import com.shoals.legendary.excise.TestApi;

import java.util.ArrayList;
import java.util.List;

import shared.core.app.base.config.AdConfigManager;
import shared.core.app.base.config.ScreenUtil;
import shared.core.common.setting.manager.BlurSwitchManager;
import shared.media.player.control.PlayerManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShortVideoPartsTest {

    public Activity activity;
    /**
     * Filled by the controller and dialog listeners in call order, then compared as a whole.
     */
    public final List<String> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestApi.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    public static VideoInfo item(int type) {
        // Only the item type is set; callers fill the fields a test reads.
        VideoInfo item = new VideoInfo();
        item.setItemType(type);
        return item;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void videoListAdapterBindsEachItemType() throws Exception {
        VideoInfo video = item(0);
        video.setNickname("阿木");
        video.setNum("12345");
        video.setTitle("");
        video.setCover_url(TestApi.url("/v.png"));
        VideoInfo feed = item(1);
        feed.setKsFeedAd(new KsFeedAd());
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new GridLayoutManager(activity, 2));
        // Types 0, 1, 2 and 100 take adapter positions 0 to 3; wrapping in an ArrayList gives the
        // adapter a mutable list rather than the fixed one List.of returns.
        VideoListAdapter adapter = new VideoListAdapter(new ArrayList<>(List.of(video, feed, item(2), item(100))));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Position 3 being bound means all four items are laid out.
        assertTrue(await(() -> list.findViewHolderForAdapterPosition(3) != null));
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) list.getLayoutManager()).getSpanSizeLookup();
        // Of the grid's two spans, type 0 takes one and types 1, 2 and 100 take the full row.
        assertEquals("1 2 2 2", spans.getSpanSize(0) + " " + spans.getSpanSize(1) + " " + spans.getSpanSize(2) + " " + spans.getSpanSize(3));

        BaseViewHolder cell = (BaseViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("@阿木", text(cell.itemView, R.id.item_title));
        // The nickname gets an @ prefix, 12345 shows in units of ten thousand as 1.2万, and the
        // empty title falls back to the placeholder text.
        assertEquals("1.2万", text(cell.itemView, R.id.item_num));
        assertEquals("暂无描述", text(cell.itemView, R.id.item_desp));
        int width = ScreenUtil.getInstance().getScreenWidthPx();
        // The cell height follows the screen width; with a width of 320 px and 40 dp at 40 px,
        // (320 - 40) / 2 = 140, and 140 * 208 / 167 = 174 in integer arithmetic.
        assertEquals((width - ScreenUtil.getInstance().dp2px(40)) / 2 * 208 / 167, cell.itemView.getLayoutParams().height);
        ImageView cover = cell.getView(R.id.item_cover);
        assertTrue(await(() -> cover.getDrawable() != null));
        // blur set on: the placeholder first, then the image; the global switch turns it off
        SettingsManager.getInstance().getConfig().setDefault_image_config(new ImageBlur());
        SettingsManager.getInstance().getConfig().getDefault_image_config().setIs_blur("1");
        // With blur on, rebinding shows the default cover resource as the drawable.
        adapter.bindVideoItem(cell, video);
        assertEquals(R.mipmap.ic_ayg_default_yeeo_cover, shadowOf(cover.getDrawable()).getCreatedFromResId());
        BlurSwitchManager.getInstance().blurDisabled = true;
        // The global switch overrides the per-config blur, and the rebind then leaves the cover
        // with no drawable.
        adapter.bindVideoItem(cell, video);
        assertNull(cover.getDrawable());
        BlurSwitchManager.getInstance().blurDisabled = false;
        // Both settings are restored so later binds see the defaults again.
        SettingsManager.getInstance().getConfig().setDefault_image_config(null);

        BaseViewHolder feedCell = (BaseViewHolder) list.findViewHolderForAdapterPosition(1);
        // Binding the feed item adds one child view to its stream container.
        adapter.bindFeedAd(feedCell, feed);
        assertEquals(1, ((FrameLayout) feedCell.getView(R.id.item_stream)).getChildCount());
        ExpressAdView express = ((BaseViewHolder) list.findViewHolderForAdapterPosition(2)).getView(R.id.express_ad);
        // The type 2 cell's ad view takes the stream ad code and builds one child.
        assertEquals(AdConfigManager.getInstance().getStreamAdConfig().getAd_code(), express.adPost);
        assertEquals(1, express.getChildCount());
    }

    @Test
    public void fullScreenControllerFollowsThePlayer() {
        FullScreenController controller = new FullScreenController(activity);
        controller.controlListener = () -> results.add("play");
        // state, then loading, start and mobile-tip visibility; -1 changes nothing: as constructed
        int[][] states = {{-1, View.INVISIBLE, View.VISIBLE, View.INVISIBLE}, {1, View.VISIBLE, View.INVISIBLE, View.INVISIBLE},
                {2, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE}, {4, View.INVISIBLE, View.INVISIBLE, View.VISIBLE},
                {3, View.INVISIBLE, View.VISIBLE, View.INVISIBLE}, {2, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE},
                {6, View.INVISIBLE, View.VISIBLE, View.INVISIBLE}, {2, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE},
                {5, View.INVISIBLE, View.VISIBLE, View.INVISIBLE}};
        // Rows run in order, so each state is checked as reached from the one before; state 2 is
        // repeated between the later states so each of them starts from the same view set.
        for (int[] state : states) {
            controller.onStateChanged(state[0], "");
            // The assertion message names the state, so a failure shows which row broke.
            assertEquals("state " + state[0], state[1] + " " + state[2] + " " + state[3],
                    controller.loadingView.getVisibility() + " " + controller.startView.getVisibility() + " " + controller.mobileView.getVisibility());
        }
        controller.onProgressChanged(0, 0, 0);
        // Zero duration sets no maximum; the first nonzero duration, 60000, stays the maximum even
        // when 90000 arrives, while progress and secondary progress follow each call.
        controller.onProgressChanged(1000, 60000, 5000);
        controller.onProgressChanged(2000, 90000, 6000);
        assertEquals("60000 2000 6000", controller.bottomProgress.getMax() + " " + controller.bottomProgress.getProgress() + " " + controller.bottomProgress.getSecondaryProgress());
        // reset, then another video: its own duration is the scale
        controller.resetToStart();
        // After resetToStart the next duration, 90000, becomes the maximum.
        controller.onProgressChanged(3000, 90000, 0);
        assertEquals("90000 3000", controller.bottomProgress.getMax() + " " + controller.bottomProgress.getProgress());

        assertEquals(AppConfig.getInstance().getTexts().getVideo_mobile_tips(), text(controller, R.id.video_mobile_tips));
        controller.startView.performClick();
        PlayerManager.getInstance().setMobilePlayAllowed(false);
        // With mobile play disallowed, this button allows it again and resumes through the control
        // listener, giving the second "play".
        controller.findViewById(R.id.video_mobile_play).performClick();
        assertTrue(PlayerManager.getInstance().mobilePlayAllowed);
        assertEquals(List.of("play", "play"), results);
    }

    @Test
    public void deblockingVideoDialogReportsTheChoiceOnceDismissed() {
        DeblockingVideoDialog dialog = new DeblockingVideoDialog(activity);
        dialog.setContent("观看视频解锁");
        // The listener records whether the dialog was still showing when it ran, so the results
        // show each report comes after dismissal.
        dialog.resultListener = result -> results.add(result + (dialog.isShowing() ? " showing" : " dismissed"));
        View root = dialog.findViewById(R.id.dialog_content).getRootView();
        assertEquals("观看视频解锁", text(root, R.id.dialog_content));
        assertEquals(AppConfig.getInstance().getTexts().getText_think(), text(root, R.id.btn_cancel));
        assertEquals(AppConfig.getInstance().getTexts().getText_deblock(), text(root, R.id.btn_lock));
        // Each round shows the dialog again, since the previous click dismissed it; cancel reports
        // 0 and lock reports 1.
        for (int button : new int[] {R.id.btn_cancel, R.id.btn_lock}) {
            dialog.show();
            dialog.findViewById(button).performClick();
        }
        assertEquals(List.of("0 dismissed", "1 dismissed"), results);
    }
}
