/*
 * Sets the details layout, then fills the title and loads the cover from the title and cover
 * extras of its starting intent.
 */
package com.search.mediaVideo.film.widget;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import shared.core.common.util.ImageLoader;

import com.shoals.legendary.excise.R;

/**
 * Shows the movie it is started with: extras id, cover and title.
 */
public class MovieDetailsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_details);
        ((TextView) findViewById(R.id.details_title)).setText(getIntent().getStringExtra("title"));
        // If the cover extra is missing, ImageLoader clears the view and fetches nothing.
        ImageLoader.getInstance().loadImage((ImageView) findViewById(R.id.details_cover), getIntent().getStringExtra("cover"));
    }
}
