package media.video.app.base;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the attached view, one loading flag shared by the presenter's loads, and the requests it
 * started.
 */
public class BasePresenter {

    public BaseView view;
    public boolean loading;
    public CompositeSubscription subscriptions = new CompositeSubscription();

    public void attachView(BaseView view) {
        this.view = view;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /** A new map on each call, so one request's parameters never reach another. */
    public Map<String, String> getParams() {
        return new HashMap<>();
    }

    public void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }
}
