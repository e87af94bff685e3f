/*
 * Loading dialog whose initViews fills the loading text view with the configured VIP loading
 * message; it sets no layout of its own.
 */
package com.search.mediaVideo.film.dialog;

import android.widget.TextView;

import com.app.sdk.common.manager.AppConfig;

import com.search.mediaVideo.base.BaseDialog;
import com.shoals.legendary.excise.R;

public class MovieProgress extends BaseDialog {


    @Override
    public void initViews() {
        TextView contentView = findViewById(R.id.dialog_loading);
        contentView.setText(AppConfig.getInstance().getTexts().getMovie_vip_loading());
    }

    protected MovieProgress() {
        super(null);
    }
}
