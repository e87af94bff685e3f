/*
 * Tags the view with the URL, downloads and decodes the image on one of three worker threads,
 * blurs it there if asked, and posts it to the main thread. The main thread checks the tag again
 * before setting the bitmap, so a result for a view that has since been given another URL is
 * dropped. loadImage clears the view first, and loadBlurImage shows a placeholder first. A failed
 * download or data that doesn't decode leaves the view as it was, and only the download failure is
 * logged.
 */
package shared.core.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads an image URL off the main thread into an ImageView. The view remembers the URL it was last
 * given, so a recycled view never shows an older request's image.
 */
public class ImageLoader {

    public static ImageLoader instance = new ImageLoader();
    /**
     * At most three downloads run at once; later ones wait in the queue.
     */
    public ExecutorService executor = Executors.newFixedThreadPool(3);
    public Handler handler = new Handler(Looper.getMainLooper());

    public static ImageLoader getInstance() {
        return instance;
    }

    public void loadImage(ImageView view, String url) {
        // Cleared first, so a recycled cell doesn't keep the previous image while the new one
        // loads.
        view.setImageDrawable(null);
        load(view, url, false);
    }

    public void loadBlurImage(ImageView view, String url, int placeholder, boolean blur) {
        view.setImageResource(placeholder);
        load(view, url, blur);
    }

    public final void load(final ImageView view, final String url, final boolean blur) {
        // The tag is set even for an empty URL, so a load still running for this view is dropped
        // when it finishes.
        view.setTag(url);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap;
                try (InputStream in = new URL(url).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    // The view keeps what loadImage or loadBlurImage set before the download.
                    LogUtil.debug("ImageLoader", url + ": " + e);
                    return;
                }
                if (bitmap == null) {
                    return;
                }
                // Blurring runs on the worker thread, which keeps the scaling off the main thread.
                final Bitmap image = blur ? blur(bitmap) : bitmap;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // If loadImage is called again on the same view, the newer URL wins even
                        // when the older download finishes last.
                        if (url.equals(view.getTag())) {
                            view.setImageBitmap(image);
                        }
                    }
                });
            }
        });
    }

    /** Blurs by shrinking to an eighth and scaling back up with filtering. */
    public static Bitmap blur(Bitmap bitmap) {
        // An 800x600 image shrinks to 100x75 and back; max(1, …) keeps a side under 8 pixels from
        // becoming 0, which createScaledBitmap rejects.
        int width = Math.max(1, bitmap.getWidth() / 8);
        int height = Math.max(1, bitmap.getHeight() / 8);
        Bitmap small = Bitmap.createScaledBitmap(bitmap, width, height, true);
        return Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), true);
    }
}
