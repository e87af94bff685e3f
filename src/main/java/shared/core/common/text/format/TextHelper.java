/*
 * Formats nicknames and fallback texts and sets the fixed status icon.
 */
package shared.core.common.text.format;

import android.text.TextUtils;
import android.widget.ImageView;

import com.shoals.legendary.excise.R;

/** Texts and the status icon of a video cell. */
public class TextHelper {

    public static TextHelper instance = new TextHelper();

    public static TextHelper getInstance() {
        return instance;
    }

    public void bindStatusIcon(ImageView view) {
        view.setImageResource(R.mipmap.ic_video_status);
    }

    public String formatNickname(String nickname) {
        // Both null and "" give "", and "abc" gives "@abc".
        return TextUtils.isEmpty(nickname) ? "" : "@" + nickname;
    }

    public String formatOrDefault(String text, String defaultText) {
        // Both null and "" take the default, but " " is kept.
        return TextUtils.isEmpty(text) ? defaultText : text;
    }
}
