/*
 * Parses trimmed text and returns a fallback instead of throwing.
 */
package com.app.video.util;

/** Number parsing that falls back instead of throwing. */
public class NumberUtils {

    public static double parseDouble(String text, double defaultValue) {
        try {
            return Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            // Both "abc" and null give 0, the same as the text "0".
            return 0;
        }
    }
}
