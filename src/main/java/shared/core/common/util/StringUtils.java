package shared.core.common.util;

import java.util.Locale;

/** Counts and texts for display. */
public class StringUtils {

    /** The count in the text, 0 when there is none. */
    public static long parseCount(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** 12345 gives "1.2万" when shortened, "12345" when not; below 10000 the number itself. */
    public static String formatCount(long count, boolean shorten) {
        if (shorten && count >= 10000) {
            return String.format(Locale.US, "%.1f万", count / 10000.0);
        }
        return String.valueOf(count);
    }

    public static String toDisplayText(String text) {
        return text == null ? "" : text;
    }
}
