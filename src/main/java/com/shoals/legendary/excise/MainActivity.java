/*
 * On first creation, adds a MovieFragment with argument 0 to the activity's content view.
 */
package com.shoals.legendary.excise;

import android.app.Activity;
import android.os.Bundle;

import com.search.mediaVideo.film.fragment.MovieFragment;

/** The start: shows the movie grid. */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the earlier fragment, so adding only on a
        // fresh start avoids stacking a second one.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(android.R.id.content, new MovieFragment(0)).commit();
        }
    }
}
