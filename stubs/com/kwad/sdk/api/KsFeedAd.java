// Stand-in for the feed ad SDK's ad: each getFeedView() is a new plain placeholder ad view.
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class KsFeedAd {

    public View getFeedView(Context context) {
        TextView ad = new TextView(context);
        ad.setText("信息流广告");
        ad.setGravity(Gravity.CENTER);
        ad.setMinHeight((int) (80 * context.getResources().getDisplayMetrics().density));
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.parseColor("#00897B"));
        return ad;
    }
}
