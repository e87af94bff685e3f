/*
 * Dialog that shows how far a movie's free unlock has got and lets the user push it further.
 * Pressing submit fetches the unlock ad post config and, when it has an ad code, asks
 * FilmPresenter to load deblocking data for movieId. The presenter answers through the FilmView
 * methods: showLoading pops a separate Progress dialog animating to 90, and showDeblocking or
 * showError closes it. showDeblocking also feeds the new values into updateProgress, which closes
 * this dialog, finishes the unlock, or redraws the bar and texts.
 */
package com.search.mediaVideo.film.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.film.presenter.FilmPresenter;
import app.film.view.FilmView;

import com.app.sdk.common.manager.AppConfig;
import com.app.sdk.common.constant.AdConstants;
import com.app.sdk.common.manager.AdManager;
import com.app.video.user.manager.SettingsManager;
import com.app.video.util.NumberUtils;

import com.search.com.platform.data.PostConfig;
import com.search.mediaVideo.base.BaseDialog;
import com.search.mediaVideo.film.bean.AnchorDetails;
import com.search.mediaVideo.film.bean.Deblocking;
import com.search.mediaVideo.film.bean.Movie;
import com.search.mediaVideo.film.widget.BubbleProgressView;
import com.shoals.legendary.excise.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class ProgressPosition extends BaseDialog implements FilmView {

    /**
     * Called after progress reaches 1.0 and this dialog has been dismissed; may be null.
     */
    public FinishListener finishListener;
    public FilmPresenter presenter;

    /**
     * Created lazily by showLoading and cleared in dismiss, so a later load makes a new one.
     */
    public Progress progressDialog;
    public String movieId;
    public BubbleProgressView progressView;
    public TextView progressText;
    public TextView surplusText;
    public TextView coinText;

    public static ProgressPosition newInstance(Context context) {
        return new ProgressPosition(context);
    }

    public ProgressPosition(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_progress_position);
        initWindow();
    }

    @Override
    public void initViews() {
        TextView titleView = findViewById(R.id.dialog_title);
        titleView.setText(AppConfig.getInstance().getTexts().getMovie_unlocker_free());

        TextView submitView = findViewById(R.id.btn_submit);
        submitView.setText(AppConfig.getInstance().getTexts().getMovie_unlocker_continue());

        setCanceledOnTouchOutside(false);

        presenter = new FilmPresenter();
        presenter.attachView(this);
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request goes ahead only when the unlock post config comes back non-null with
                // a non-empty ad code; otherwise the click has no visible effect.
                AdManager.getInstance().loadPost(AdConstants.POST_UNLOCK, null).subscribe(new rx.functions.Action1<PostConfig>() {
                    @Override
                    public void call(PostConfig post) {
                        if (post != null && !TextUtils.isEmpty(post.getAd_code())) {
                            if (presenter != null) {
                                presenter.loadDeblocking(movieId);
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    public void dismiss() {
        // The helper loading dialog is closed along with this one so it cannot outlive it.
        super.dismiss();
        if (progressDialog != null){
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public ProgressPosition setMovieId(String id) {
        this.movieId = id;
        return this;
    }

    public ProgressPosition setFinishListener(FinishListener listener) {
        this.finishListener = listener;
        return this;
    }

    public void showProgress(String progress,String coin,boolean mark) {
        // Shows first, because updateProgress may dismiss again at once on empty or complete
        // progress.
        show();
        updateProgress(progress, coin,mark);
    }

    public final void updateProgress(String progress,String coin,boolean mark) {
        // Empty progress is treated as no data: the dialog closes and no listener fires.
        if (TextUtils.isEmpty(progress)) {
            dismiss();
            return;
        }

        // The parse fallback is 0.00, so unparsable text skips the success branch.
        double fraction = NumberUtils.parseDouble(progress, 0.00);

        // progress is a fraction; 1.0 or more means the movie is unlocked
        if (fraction >= 1.0) {
            Toast.makeText(getContext(), AppConfig.getInstance().getTexts().getMovie_locker_success(), Toast.LENGTH_SHORT).show();
            dismiss();
            if (finishListener != null) {
                finishListener.onFinish();
            }
            return ;
        }

        // Views are looked up once and cached for later updates.
        if (progressView == null) {
            progressView = findViewById(R.id.pb_progress);
        }
        if (progressText == null) {
            progressText = findViewById(R.id.tv_progress);
        }
        if (surplusText == null) {
            surplusText = findViewById(R.id.surplus_progress);
        }
        if (coinText == null) {
            coinText = findViewById(R.id.coin_progress);
        }

        // Example: "0.3456" gives percent 34.56 and remains "65.44". "#.00" drops the leading zero
        // below 1, so a remainder of 0.5 prints ".50" and becomes "0.50".
        float barFraction = Float.valueOf(progress.trim());
        float percent = new BigDecimal(barFraction * 100).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        DecimalFormat format = new DecimalFormat("#.00");
        String remains = format.format(100f - percent);
        String remainsText = remains.startsWith(".") ?  "0" + remains : remains;
        progressText.setText( percent + "%");
        surplusText.setText(AppConfig.getInstance().getTexts().getText_jin() + remainsText + "%,，" + AppConfig.getInstance().getTexts().getMovie_progress_tips());
        coinText.setVisibility(mark ? View.GONE : View.VISIBLE);
        // The coin value prints as a signed percent, e.g. coin "5" shows "+5%".
        coinText.setText("+"+ coin +"%");
        // progress_finish times 1000 gives the bar duration, e.g. "1.5" gives 1500; an unparsable
        // value falls back to 1.00, giving 1000.
        double time = NumberUtils.parseDouble(SettingsManager.getInstance().getConfig().getProgress_finish(), 1.00);
        long duration = (long) (time * 1000);
        // The bar gets the raw fraction, not the rounded percent shown in the text.
        progressView.startProgress(barFraction, duration);
    }



    public interface FinishListener {
        void onFinish();
    }

    @Override
    public void showError(String tag, int errorCode, String tips) {
        // Only the loading dialog closes; this dialog stays open with its last progress.
        if (progressDialog != null){
            progressDialog.dismiss();
        }
    }

    @Override
    public void showMovieList(List<Movie> list) {

    }

    @Override
    public void showDeblocking(Deblocking deblocking) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        String progress = deblocking.getProgress();
        String coin = deblocking.getCoin();
        // A look count of 1 or less hides the coin text, e.g. "1" gives mark true and "3" shows
        // it.
        boolean mark = NumberUtils.parseInt(deblocking.getLook_num()) <= 1;
        updateProgress(progress, coin, mark);
    }

    @Override
    public void showAnchor(AnchorDetails details) {

    }

    @Override
    public void showLoading(String tag, String msg) {
        if (progressDialog == null) {
            // Reused until dismiss clears it; each load restarts the animation toward 90, which
            // the response cuts short by dismissing it.
            progressDialog = Progress.newInstance(getContext());
        }
        progressDialog.animateProgress(90);
    }

    @Override
    public void complete(String tag) {

    }
}
