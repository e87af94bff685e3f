/*
 * Receives the parsed girls data from FriendPresenter, besides BaseView's loading and error calls.
 */
package app.friend.view;

import media.video.app.base.BaseView;

import com.search.mediaVideo.friend.bean.GrilsBean;

public interface FriendView extends BaseView{

    void showGirls(GrilsBean girls);
}
