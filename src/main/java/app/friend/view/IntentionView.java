/*
 * Receives the parsed intention data from IntentionPresenter, besides BaseView's loading and error
 * calls.
 */
package app.friend.view;

import media.video.app.base.BaseView;

import com.search.mediaVideo.friend.bean.IntetionBeam;

public interface IntentionView extends BaseView{

    void showIntion(IntetionBeam intention);
}
