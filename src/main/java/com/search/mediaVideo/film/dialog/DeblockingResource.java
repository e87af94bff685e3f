/*
 * Builds a centered dialog that asks the user to unlock a movie. Callers chain setMessage and
 * setUnlockListener after newInstance, then show it. The constructor inflates the layout before
 * initDialog, so the views that initViews and setMessage look up exist. Submit dismisses the
 * dialog and then runs the unlock callback, while close only dismisses.
 */
package com.search.mediaVideo.film.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.app.sdk.common.manager.AppConfig;

import com.search.mediaVideo.base.BaseDialog;
import com.shoals.legendary.excise.R;

public class DeblockingResource extends BaseDialog {

    /**
     * Null means submit only closes the dialog.
     */
    public UnlockListener unlockListener;

    public static DeblockingResource newInstance(Context context) {
        return new DeblockingResource(context);
    }

    public DeblockingResource(Context context) {
        super(context, R.style.CenterStyle2);
        setContentView(R.layout.dialog_deblocking_resource);
        initDialog();
    }

    @Override
    public void initViews() {
        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        TextView submitView = findViewById(R.id.btn_submit);
        // Fake bold draws the configured label bold without needing a bold typeface.
        submitView.getPaint().setFakeBoldText(true);
        submitView.setText(AppConfig.getInstance().getTexts().getMovie_start_unlocker());
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (unlockListener != null) {
                    unlockListener.onUnlock();
                }
            }
        });
    }

    /**
     * Works only after construction has set the content view; returns this for chaining.
     */
    public DeblockingResource setMessage(String message) {
        TextView messageView = findViewById(R.id.tv_contemt);
        messageView.setText(message);
        return this;
    }

    public DeblockingResource setUnlockListener(UnlockListener listener) {
        this.unlockListener = listener;
        return this;
    }

    public interface UnlockListener {
        void onUnlock();
    }
}
