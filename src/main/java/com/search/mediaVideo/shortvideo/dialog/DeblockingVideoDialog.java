/*
 * A two-button dialog that reports the choice as an int to resultListener: 0 for the cancel button
 * and 1 for the other. It builds its layout in the constructor, sets both button labels from the
 * text config, and lets callers set the message text with setContent.
 */
package com.search.mediaVideo.shortvideo.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import shared.core.app.base.config.AppConfig;
import shared.core.common.util.StringUtils;

import com.search.mediaVideo.base.BaseDialog;
import com.shoals.legendary.excise.R;

public class DeblockingVideoDialog extends BaseDialog {

    /**
     * The layout is set before initDialog runs, so the dialog's views exist by then.
     */
    public DeblockingVideoDialog(@NonNull Context context) {
        super(context);
        this.setContentView(R.layout.dialog_deblock_video);
        this.initDialog();
    }

    @Override
    public void initViews() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_cancel:
                        // resultValue is an inherited field; a tap on any other view leaves its
                        // previous value and still dismisses.
                        resultValue = 0;
                        break;
                    case R.id.btn_lock:
                        resultValue = 1;
                        break;
                }
                // The dialog is dismissed before the listener is called, and the listener is
                // optional.
                dismiss();
                if (null != resultListener) {
                    resultListener.onResult(resultValue);
                }
            }
        };
        // 获取按钮
        TextView btn_cancel = this.findViewById(R.id.btn_cancel);
        TextView btn_lock = this.findViewById(R.id.btn_lock);
        btn_cancel.setText(AppConfig.getInstance().getTextConfig().getText_think());
        btn_lock.setText(AppConfig.getInstance().getTextConfig().getText_deblock());
        btn_cancel.setOnClickListener(listener);
        btn_lock.setOnClickListener(listener);
    }

    /**
     * Looks up the content view on every call and passes the text through
     * StringUtils.toDisplayText before showing it.
     */
    public void setContent(String content) {
        // 设置对话框内容
        TextView dialog_content = this.findViewById(R.id.dialog_content);
        dialog_content.setText(StringUtils.toDisplayText(content));
    }

}
