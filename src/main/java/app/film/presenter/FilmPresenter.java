/*
 * Runs four network requests for the film screen and reports each outcome to the attached
 * FilmView. Each method builds a parameter map from getParams, passes a URL from ApiService and a
 * Gson TypeToken to RequestManager, observes the reply on the Android main thread and hands the
 * subscription to addSubscription. Response code 1 means success, while any other code, a null
 * body or a thrown error goes to showError, with -1 for local failures. The movie-list and anchor
 * requests share the inherited loading flag, so a call to either is skipped while isLoading
 * reports true; the live-status and unlock requests ignore the flag.
 */
package app.film.presenter;

import media.video.app.api.ApiService;
import media.video.app.api.request.RequestManager;
import media.video.app.base.BasePresenter;
import app.film.view.FilmView;
import media.video.app.util.setting.SettingHelper;
import media.video.common.core.ad.AdConstants;
import media.video.common.core.config.AppConfig;

import com.common.http.domain.ResultInfo;
import com.common.http.domain.ResultList;
import com.google.gson.reflect.TypeToken;
import com.search.mediaVideo.film.bean.AnchorDetails;
import com.search.mediaVideo.film.bean.Deblocking;
import com.search.mediaVideo.film.bean.Movie;

import rx.Subscriber;

import java.lang.reflect.Type;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;

public class FilmPresenter extends BasePresenter {


    /** 加载影片list*/
    public void loadMovieList() {
        // Returns at once while an earlier load on this presenter still has the flag set, so
        // overlapping calls do not start duplicate requests.
        if (isLoading())
            return;

        // Set before the request is built so a second call arriving meanwhile is rejected; onNext,
        // onCompleted and onError all clear it again.
        setLoading(true);

        // The view may already be detached, which is why every view call in this class sits behind
        // a null check. A null tag marks the list request, unlike the "2" and "1" tags used by the
        // anchor and unlock requests.
        if (null != view) {
            ((FilmView) view).showLoading(null, AppConfig.getInstance().getConfig().getText_loading());
        }

        Map<String, String> map = getParams();

        // The anonymous TypeToken subclass keeps the full generic type, ResultInfo of ResultList
        // of Movie, which a plain class literal would lose to erasure; RequestManager receives it
        // to parse the reply.
        Type type=new TypeToken<ResultInfo<ResultList<Movie>>>(){}.getType();

        // Replies are delivered on the main thread so the callbacks can touch the view directly.
        addSubscription(RequestManager.getInstance().request(ApiService.getInstance().getMovieListUrl(),type,map)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultInfo<ResultList<Movie>>>() {
                    @Override
                    public void onNext(ResultInfo<ResultList<Movie>> data) {

                        // Cleared before the view check, so the flag is released even when the
                        // view has gone.
                        setLoading(false);

                        if (null == view)
                            return;

                        if (null != data) {
                            // Code 1 is the only success value; a success with a null data block,
                            // a null list or an empty list is still reported as error -2, so
                            // showMovieList never receives an empty list.
                            if (1 == data.getCode()) {
                                if (null == data.getData() || null == data.getData().getList() || data.getData().getList().size() <= 0) {
                                    ((FilmView) view).showError(null, -2, "请求失败,请重试");
                                    return;
                                }

                                ((FilmView) view).showMovieList(data.getData().getList());
                            } else {
                                // Any other server code is passed to the view together with the
                                // server's own message.
                                if (-2 == data.getCode()) {
                                    ((FilmView) view).showError(null, -2, data.getMsg());
                                } else {
                                    ((FilmView) view).showError(null, data.getCode(), data.getMsg());
                                }
                            }
                        } else {
                            ((FilmView) view).showError(null, -1, "请求失败,请重试");
                        }
                    }

                    // Under RxJava 1 rules onCompleted follows a normal onNext, so complete(null)
                    // runs after showMovieList or showError; clearing the flag a second time does
                    // no harm.
                    @Override
                    public void onCompleted() {

                        setLoading(false);
                        if (null != view) {
                            ((FilmView) view).complete(null);
                        }
                    }

                    // Network or parsing failures arrive here instead of onCompleted, so this path
                    // must clear the flag too; they are reported as code -1 with the exception
                    // message.
                    @Override
                    public void onError(Throwable e) {

                        setLoading(false);
                        if (null != view) {
                            ((FilmView) view).showError(null, -1, e.getMessage());
                        }
                    }
                }));

    }


    /** 获取主播信息*/
    public void loadAnchor(String anchor) {
        // Shares the flag with loadMovieList, so an anchor lookup is ignored while the movie list
        // is still loading, and the reverse.
        if (isLoading())
            return;

        setLoading(true);

        // Tag "2" identifies the anchor request in every view callback of this method, and the
        // second loading text is shown.
        if (null != view) {
            ((FilmView) view).showLoading("2", AppConfig.getInstance().getConfig().getText_loading2());
        }

        Map<String, String> map = getParams();
        // The anchor argument travels as the liveid parameter, added to the map from getParams.
        map.put("liveid", anchor);

        Type type=new TypeToken<ResultInfo<AnchorDetails>>(){}.getType();

        addSubscription(RequestManager.getInstance().request(ApiService.getInstance().getAnchorUrl(),type,map).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultInfo<AnchorDetails>>() {
                    @Override
                    public void onNext(ResultInfo<AnchorDetails> data) {

                        setLoading(false);

                        if (null == view)
                            return;

                        if (null != data) {
                            // Unlike the list request, success passes data.getData() through
                            // without a null check, so showAnchor may receive null.
                            if (1 == data.getCode()) {
                                ((FilmView) view).showAnchor(data.getData());
                            } else {
                                ((FilmView) view).showError("2", data.getCode(), data.getMsg());
                            }
                        } else {
                            ((FilmView) view).showError("2", -1, "请求失败,请重试");
                        }
                    }

                    @Override
                    public void onCompleted() {

                        setLoading(false);
                        if (null != view) {
                            ((FilmView) view).complete("2");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        setLoading(false);
                        if (null != view) {
                            ((FilmView) view).showError("2", -1, e.getMessage());
                        }
                    }
                }));
    }

    /** 获取直播间状态*/
    public void loadLiveStatus(String liveid) {
        // Neither checks nor sets the loading flag, so a status check runs even while another
        // request holds it, and several can be in flight at once.
        Map<String, String> map=getParams();
        map.put("liveid", liveid);

        // The status reply is parsed into the same Deblocking type used by the unlock request.
        Type type=new TypeToken<ResultInfo<Deblocking>>(){}.getType();

        addSubscription(RequestManager.getInstance().request(ApiService.getInstance().getLiveStatusUrl(),type,map).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultInfo<Deblocking>>() {
                    @Override
                    public void onNext(ResultInfo<Deblocking> data) {
                        if (null == view)
                            return;

                        if (null != data) {
                            if (1 == data.getCode()) {
                                // On success the reply body is not read; only the fixed status "c"
                                // is stored through SettingHelper, and the view hears of it only
                                // through complete.
                                SettingHelper.getInstance().setStatus("c");
                            } else {
                                ((FilmView) view).showError(null, data.getCode(), data.getMsg());
                            }
                        } else {
                            ((FilmView) view).showError(null, -1, "请求失败,请重试");
                        }
                    }

                    @Override
                    public void onCompleted() {

                        if (null != view) {
                            ((FilmView) view).complete(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        if (null != view) {
                            ((FilmView) view).showError(null, -1, e.getMessage());
                        }
                    }
                }));
    }

    /** 拉取解锁参数*/
    public void loadDeblocking(String liveid){

        // No loading flag here either; tag "1" marks every view callback of the unlock request.
        if(null!=view){
            ((FilmView) view).showLoading("1", AppConfig.getInstance().getConfig().getText_loading2());
        }

        Map<String,String> map=getParams();
        map.put("liveid", liveid);
        // The ad type constant is sent alongside liveid in the same map.
        map.put("ad_type", AdConstants.AD_TYPE);

        Type type=new TypeToken<ResultInfo<Deblocking>>(){}.getType();

        addSubscription(RequestManager.getInstance().request(ApiService.getInstance().getDeblockingUrl(),type,map).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultInfo<Deblocking>>() {
                    @Override
                    public void onNext(ResultInfo<Deblocking> data) {

                        if (null == view)
                            return;

                        if (null != data) {
                            // Success hands the unlock data to the view without a null check;
                            // failures keep tag "1" so the view can match them to this request.
                            if (1 == data.getCode()) {
                                ((FilmView) view).showDeblocking(data.getData());
                            } else {
                                ((FilmView) view).showError("1", data.getCode(), data.getMsg());
                            }
                        } else {
                            ((FilmView) view).showError("1", -1, "请求失败,请重试");
                        }
                    }

                    @Override
                    public void onCompleted() {

                        if (null != view) {
                            ((FilmView) view).complete("1");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        if (null != view) {
                            ((FilmView) view).showError("1", -1, e.getMessage());
                        }
                    }
                }));
    }

}
