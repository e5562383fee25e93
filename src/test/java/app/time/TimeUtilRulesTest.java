/*
 * Checks TimeUtil's string-based time rules. isBeforeNoon reads the time after the first 'T' and
 * returns null for null input. minutesSince parses a timestamp as UTC, truncates, and returns null
 * when it can't parse. formatDuration turns seconds into minutes and seconds.
 */
package app.time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TimeUtilRulesTest {
    private final TimeUtil time = TimeUtil.instance;

    @Test
    public void beforeNoonReadsTheTimeAfterTheFirstT() {
        assertTrue(time.isBeforeNoon("2024-05-01T11:59"));
        assertFalse(time.isBeforeNoon("2024-05-01T12:00"));
        // no 'T': the time is read from the start
        assertTrue(time.isBeforeNoon("09:30"));
        assertNull(time.isBeforeNoon(null));
    }

    @Test
    public void minutesSinceReadsUtcAndTruncatesAndDurationsDropWholeHours() {
        long now = 1714564800000L + 90_000L; // 2024-05-01T12:00Z plus 90 seconds
        // 90 seconds past the stamp is 1.5 minutes, which truncates to 1.
        assertEquals(Long.valueOf(1), time.minutesSince(now, "2024-05-01T12:00"));
        // -58.5 minutes truncates toward zero
        assertEquals(Long.valueOf(-58), time.minutesSince(now, "2024-05-01T13:00"));
        // Unparseable text gives null rather than an exception.
        assertNull(time.minutesSince(now, "yesterday"));
        // 3725 seconds is 1 hour, 2 minutes and 5 seconds. The expected 2:05 drops the whole hour
        // and keeps minutes and seconds.
        assertEquals("2:05", time.formatDuration(3725));
    }
}
