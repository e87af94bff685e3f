/*
 * Binds a list of VideoInfo rows into a grid of video cards mixed with full-width ad rows. The
 * adapter picks a layout for each row from its item type. convert then hands the row to the bind
 * method for that type; the placeholder type gets its layout but no binding. Every video card uses
 * the same itemHeight, computed once from the screen width in the constructor. When the
 * RecyclerView uses a GridLayoutManager, every row that is not a video card spans two columns.
 */
package com.search.mediaVideo.shortvideo.adapter;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.module.LoadMoreModule;
import shared.core.app.base.config.AdConfigManager;
import shared.core.app.base.config.ScreenUtil;
import com.app.video.widget.outline.RoundOutlineProvider;
import shared.core.common.text.format.TextHelper;
import shared.core.common.setting.manager.AppSettingsManager;
import shared.core.common.setting.manager.BlurSwitchManager;
import shared.core.common.util.ImageLoader;
import shared.core.common.util.StringUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kwad.sdk.api.KsFeedAd;
import com.search.com.platform.data.PostConfig;
import com.search.com.platform.view.ExpressAdView;
import com.search.mediaVideo.comment.bean.BaseInfo;
import com.search.mediaVideo.comment.bean.ImageBlur;
import com.search.mediaVideo.comment.bean.VideoInfo;
import com.shoals.legendary.excise.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 视频适配器
 */
public class VideoListAdapter extends BaseMultiItemQuickAdapter<VideoInfo, BaseViewHolder> implements LoadMoreModule {

    /**
     * Card height in px: half of (screen width minus 40dp), scaled by 208/167. With integer math,
     * a 1080px screen at 3x density gives (1080 - 120) / 2 = 480, then 480 * 208 / 167 = 597.
     */
    public final int itemHeight;

    /**
     * Each item type is tied to its layout here, before any row is bound; a type with no
     * registered layout has nothing to inflate.
     */
    public VideoListAdapter(@Nullable List<VideoInfo> data) {
        super(data);

        // 占位Item
        addItemType(BaseInfo.ITEM_TYPE_UNKNOWN, R.layout.item_unknown);
        // 视频内容Item
        addItemType(BaseInfo.ITEM_TYPE_DEFAULT, R.layout.item_video_list);
        // 快手的stream信息流
        addItemType(BaseInfo.ITEM_TYPE_STREAM, R.layout.item_ad_stream);
        // ExpressAdView信息流
        addItemType(BaseInfo.ITEM_TYPE_TOPON, R.layout.item_ad_topon);

        // 初始化itemHeight
        itemHeight = (ScreenUtil.getInstance().getScreenWidthPx() - ScreenUtil.getInstance().dp2px(40)) / 2 * 208 / 167;
    }

    /**
     * 核心方法，数据ItemView
     *
     * @param helper viewHolder
     * @param item   单个数据实体
     */
    @Override
    public void convert(@NotNull BaseViewHolder helper, VideoInfo item) {
        // A null row is skipped, so a recycled holder keeps whatever it showed before.
        if (null == item) {
            return;
        }
        // ITEM_TYPE_UNKNOWN has no case, so its placeholder layout is shown unbound.
        switch (item.getItemType()) {
            case BaseInfo.ITEM_TYPE_DEFAULT:
                this.bindVideoItem(helper, item);
                break;
            case BaseInfo.ITEM_TYPE_STREAM: // 快手广告
                this.bindFeedAd(helper, item);
                break;
            case BaseInfo.ITEM_TYPE_TOPON: // 集成广告
                this.bindExpressAd(helper, item);
                break;
        }
    }

    // ===================================== 数据绑定 ================================================

    public final void bindFeedAd(BaseViewHolder helper, VideoInfo item) {
        FrameLayout frameLayout = helper.getView(R.id.item_stream);
        final KsFeedAd ksFeedAd = item.getKsFeedAd();

        // 配置视图属性：圆角、宽高
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            frameLayout.setOutlineProvider(new RoundOutlineProvider(ScreenUtil.getInstance().dp2px(5))); // 5dp的圆角
        }
        // The ad width is the screen width in dp minus 16dp on each side, converted to px on the
        // next line.
        float layoutWidth = ScreenUtil.getInstance().getScreenWidthDp() - 16 * 2;
        frameLayout.getLayoutParams().width = ScreenUtil.getInstance().dp2px(layoutWidth); // 内容真实宽
        frameLayout.getLayoutParams().height = FrameLayout.LayoutParams.WRAP_CONTENT;
        // Holders are recycled, so the previous ad view must be removed; otherwise a second ad
        // would be added beside it.
        frameLayout.removeAllViews();// 移除所有子view
        // With no KsFeedAd the container is left empty at the computed width.
        if (null != ksFeedAd) {
            // 拿到广告布局、并且适配屏幕
            View adView = ksFeedAd.getFeedView(frameLayout.getContext());
            ScreenUtil.getInstance().adaptView(adView);
            // 添加到容器中去了
            frameLayout.addView(adView);
        }
    }

    /**
     * media信息流广告内容数据绑定
     *
     * @param helper viewHolder
     * @param data   数据实体
     */
    public final void bindExpressAd(BaseViewHolder helper, VideoInfo data) {

        // Express-ad rows with null data load nothing.
        if (null == data) {
            return;
        }

        // 信息流广告部分
        ExpressAdView express_ad = helper.getView(R.id.express_ad);

        // 首先取到广告参数配置
        PostConfig ad_item_config = AdConfigManager.getInstance().getStreamAdConfig();
        // The ad is configured and loaded only when a stream ad config exists and its ad code is
        // non-empty. Otherwise the view is left untouched.
        if (null != ad_item_config && !TextUtils.isEmpty(ad_item_config.getAd_code())) {  // 广告位Id有效
            // 配置参数信息
            express_ad.setAdWidth(ScreenUtil.getInstance().getScreenWidthDp());
            express_ad.setAdType(ad_item_config.getAd_type());
            express_ad.setAdSource(ad_item_config.getAd_source());
            express_ad.setAdPost(ad_item_config.getAd_code());

            // 加载广告内容
            express_ad.loadAd();
        }
    }

    /**
     * 视频Item数据绑定
     *
     * @param helper helper
     * @param data   data
     */
    public final void bindVideoItem(BaseViewHolder helper, VideoInfo data) {
        // 处理状态图标
        ImageView item_status = helper.getView(R.id.item_status);
        TextHelper.getInstance().bindStatusIcon(item_status);

        // 绑定数据
        helper.setText(R.id.item_title, TextHelper.getInstance().formatNickname(data.getNickname()))      // 用户名称
                .setText(R.id.item_num, StringUtils.formatCount(StringUtils.parseCount(data.getNum()), true))    // 热度
                .setText(R.id.item_desp, TextHelper.getInstance().formatOrDefault(data.getTitle(), "暂无描述")); // 标题
        // 设置item高度
        FrameLayout rootContent = helper.getView(R.id.item_root_content);
        // Every card gets the same fixed height, so rows in the two-column grid line up.
        rootContent.getLayoutParams().height = itemHeight;
        // 添加mask抗锯齿形状
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            rootContent.setOutlineProvider(new RoundOutlineProvider(ScreenUtil.getInstance().dp2px(4)));
        }
        // 加载图片
        ImageView item_cover = helper.getView(R.id.item_cover);
        // If blur is switched off, the cover loads plainly. Otherwise it is blurred only when the
        // default image config has is_blur equal to "1" and shouldBlurCover agrees.
        if (BlurSwitchManager.getInstance().isBlurDisabled()) {
            ImageLoader.getInstance().loadImage(item_cover, data.getCover_url());
        } else {
            // 默认是否高斯模糊配置
            ImageBlur default_image_config = AppSettingsManager.getInstance().getSettings().getDefault_image_config();
            if (null != default_image_config && "1".equals(default_image_config.getIs_blur()) && shouldBlurCover()) {
                // 封面模糊处理,加载默认封面图
                ImageLoader.getInstance().loadBlurImage(item_cover, data.getCover_url(), R.mipmap.ic_ayg_default_yeeo_cover, true);
            } else {
                ImageLoader.getInstance().loadImage(item_cover, data.getCover_url());
            }
        }

    }

    /**
     * Always returns true, so the blur choice rests only on the switch and the config.
     */
    public final boolean shouldBlurCover() {
        return true;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Other layout managers keep their default span sizes.
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager layoutManager = (GridLayoutManager) manager;
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Non-video rows, including placeholders, take 2 spans and so fill a whole row
                    // of a two-column grid; video cards take 1.
                    if (getItemViewType(position) != BaseInfo.ITEM_TYPE_DEFAULT) {
                        // 非视频Item占据两列
                        return 2;
                    } else {
                        return 1;
                    }
                }
            });
        }
    }

}
