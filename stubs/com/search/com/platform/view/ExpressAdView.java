// Stand-in for the ad SDK's express ad view: loadAd() shows a plain placeholder ad of the set width
// (in dp), naming the ad slot it was given.
package com.search.com.platform.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ExpressAdView extends FrameLayout {

    public float adWidth;
    public String adType;
    public String adSource;
    public String adPost;

    public ExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdWidth(float adWidth) {
        this.adWidth = adWidth;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    public void setAdPost(String adPost) {
        this.adPost = adPost;
    }

    public void loadAd() {
        removeAllViews();
        TextView ad = new TextView(getContext());
        ad.setText("广告 " + adPost);
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.parseColor("#3F51B5"));
        float density = getResources().getDisplayMetrics().density;
        addView(ad, new LayoutParams((int) (adWidth * density), (int) (60 * density)));
    }
}
