/*
 * Loads the girls data for the friend screen and hands it to FriendView. loadGirls guards itself
 * with the inherited loading flag, shows the loading text, requests the girls URL with the shared
 * parameters and parses the reply as ResultInfo of GrilsBean on the main thread. Code 1 with
 * non-null data goes to showGirls; other codes, null bodies and errors go to showError.
 */
package app.friend.presenter;

import media.video.app.api.ApiService;
import media.video.app.api.request.RequestManager;
import media.video.app.base.BasePresenter;
import app.friend.view.FriendView;
import media.video.common.core.config.AppConfig;

import com.common.http.domain.ResultInfo;
import com.google.gson.reflect.TypeToken;
import com.search.mediaVideo.friend.bean.GrilsBean;

import rx.Subscriber;

import java.lang.reflect.Type;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;

public  class FriendPresenter extends BasePresenter {


    /** 加载女生信息*/
    public void loadGirls() {

        // Ignored while a load is pending; the flag is cleared again in onNext, onCompleted and
        // onError.
        if (isLoading())
            return;

        setLoading(true);

        if (null != view) {
            ((FriendView) view).showLoading(null, AppConfig.getInstance().getConfig().getText_loading());
        }

        Map<String,String> map=getParams();

        Type type=new TypeToken<ResultInfo<GrilsBean>>(){}.getType();

        addSubscription(RequestManager.getInstance().request(ApiService.getInstance().getGirlsUrl(),type,map).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultInfo<GrilsBean>>() {
                    @Override
                    public void onNext(ResultInfo<GrilsBean> data) {

                        setLoading(false);

                        if (null == view)
                            return;

                        if (null != data) {
                            if (1 == data.getCode()) {
                                // A success code with a null data block is reported as error -2
                                // rather than passing null to showGirls.
                                if (null == data.getData()) {
                                    ((FriendView) view).showError(null, -2, "请求失败,请重试");
                                    return;
                                }

                                ((FriendView) view).showGirls(data.getData());
                            } else {
                                // Other server codes reach the view with the server's own message.
                                if (-2 == data.getCode()) {
                                    ((FriendView) view).showError(null, -2, data.getMsg());
                                } else {
                                    ((FriendView) view).showError(null, data.getCode(), data.getMsg());
                                }
                            }
                        } else {
                            ((FriendView) view).showError(null, -1, "请求失败,请重试");
                        }
                    }

                    // Only clears the flag; this presenter never calls complete on the view, so
                    // the view learns a load has ended only through showGirls or showError.
                    @Override
                    public void onCompleted() {

                        setLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {

                        setLoading(false);
                        if (null != view) {
                            ((FriendView) view).showError(null, -1, e.getMessage());
                        }
                    }
                }));
    }

}
