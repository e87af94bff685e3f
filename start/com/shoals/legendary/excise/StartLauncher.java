/*
 * Drives the app's first screen headlessly: it builds MainActivity through its full lifecycle,
 * then pumps the main looper until the fragment's presenter finishes loading, with a 15-second
 * cap. It then reads the fragment's adapter and loading view to print either the titles or the
 * error or empty message. Finally it draws the window into a fixed-size bitmap before tearing the
 * activity down.
 */
package com.shoals.legendary.excise;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.search.mediaVideo.film.bean.Movie;
import com.search.mediaVideo.film.fragment.MovieFragment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's part of the start (README): launches MainActivity under Robolectric, waits for the
 * list, prints what the screen shows and saves it to target/start-screen.png. Not a test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartLauncher {

    @Test
    public void start() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Assumes MainActivity places a MovieFragment at the content root; any other fragment
        // there fails this cast.
        MovieFragment fragment = (MovieFragment) controller.get().getFragmentManager().findFragmentById(android.R.id.content);
        // the list or its error, then a moment for the covers
        for (long end = System.currentTimeMillis() + 15000; fragment.presenter.isLoading() && System.currentTimeMillis() < end; ) {
            idle(10);
        }
        // Keeps pumping for 1.5 s after loading ends, even if the 15 s cap was hit while still
        // loading.
        idle(1500);
        if (fragment.movieAdapter.getData().isEmpty()) {
            System.out.println((fragment.loadingView.error ? "Error: " : "Empty: ") + fragment.loadingView.messageView.getText());
        } else {
            System.out.println("Movies:");
            for (Movie movie : fragment.movieAdapter.getData()) {
                // A mark of exactly "1" tags the title as needing unlock; null or any other mark
                // prints nothing extra.
                System.out.println("  " + movie.getTitle() + ("1".equals(movie.getMark()) ? "  (unlock)" : ""));
            }
        }
        View decor = controller.get().getWindow().getDecorView();
        // Exact 480×800 specs and layout make the view tree match the bitmap size below.
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        Bitmap screen = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(screen));
        // The relative path resolves against the working directory, and the target directory must
        // already exist or the stream fails.
        File file = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
        controller.pause().stop().destroy();
    }

    /**
     * Runs pending main-looper tasks every 10 ms so work posted from other threads gets run; zero
     * or negative millis runs nothing.
     */
    public static void idle(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
