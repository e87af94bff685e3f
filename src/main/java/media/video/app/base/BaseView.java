package media.video.app.base;

/**
 * What every presenter tells its view. tag names the request, so one view can tell its loads apart.
 */
public interface BaseView {

    void showLoading(String tag, String msg);

    void showError(String tag, int code, String tips);

    void complete(String tag);
}
