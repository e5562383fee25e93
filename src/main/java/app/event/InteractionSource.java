/*
 * Enum of four interaction sources with a lenient parser from text.
 */
package app.event;

import java.util.Locale;

public enum InteractionSource {
    INTERACTION,
    EXTERNAL,
    VIEWABLE,
    UNKNOWN;

    /**
     * Matches case-insensitively by upper-casing with Locale.US, so "external" gives EXTERNAL.
     * Null, empty or unmatched text returns UNKNOWN; unmatched text also prints the exception
     * first.
     */
    public static InteractionSource parse(String value) {
        if (value != null && !value.isEmpty()) {
            try {
                return InteractionSource.valueOf(value.toUpperCase(Locale.US));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        return UNKNOWN;
    }
}
