package com.search.mediaVideo.comment.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A TextView whose shape comes from its background. */
public class ShapeTextView extends TextView {

    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
