/*
 * Enum of five playback triggers with a lenient parser from text.
 */
package app.event;

import java.util.Locale;

public enum PlaybackTrigger {
    AUTOSTART,
    INTERACTION,
    VIEWABLE,
    EXTERNAL,
    UNKNOWN;

    /**
     * Upper-cases with Locale.US before calling valueOf, so "autostart" gives AUTOSTART. Null,
     * empty or unmatched text returns UNKNOWN; unmatched text also prints the exception first.
     */
    public static PlaybackTrigger parse(String value) {
        if (value != null && !value.isEmpty()) {
            try {
                return PlaybackTrigger.valueOf(value.toUpperCase(Locale.US));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        return UNKNOWN;
    }
}
