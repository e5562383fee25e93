/*
 * Contract for reading the clock, formatting times as UTC strings and getting calendars, so that
 * code can take its time from an injected source instead of the system clock.
 */
package app.core;

import java.util.Calendar;

public interface TimeProvider {

    long getCurrentTimeMillis();
    long getTomorrowUtcMillis();
    long getCurrentUtcMillis();
    String formatNowUtc();
    String formatTime(long timeMillis);
    Calendar getCalendar(String timezone);

    // Helper for calls to getCalendar that leave out the timezone argument.
    abstract class DefaultArgs {
        public static Calendar getCalendar$default(
                TimeProvider timeProvider,
                String str,
                int i,
                Object obj) {
            // A non-null obj marks a super call, which is rejected. If bit 0 of i is set, the
            // timezone was left out, and null is passed in its place.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCalendar");
            } else if ((i & 1) != 0) {
                str = null;
            }
            return timeProvider.getCalendar(str);
        }
    }
}
