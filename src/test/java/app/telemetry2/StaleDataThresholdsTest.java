/*
 * Checks that StaleDataThresholds turns the config's per-event minute values into millisecond
 * durations. A zero minute value, or an event that has no threshold, gives null.
 */
package app.telemetry2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.rensavel.android.common.configuration.model.StaleDataConfig;
import com.rensavel.telemetry.schema.Event;
import org.junit.Test;

public class StaleDataThresholdsTest {

    /**
     * Each Threshold lists data minutes, then cache minutes. The assertions tie the four slots to
     * Observation, Hourly, ShortTerm and LongTerm in that order.
     */
    private final StaleDataThresholds thresholds = new StaleDataThresholds(new StaleDataConfig(
            new StaleDataConfig.Threshold(17, 20),
            new StaleDataConfig.Threshold(0, 18),
            new StaleDataConfig.Threshold(30, 0),
            new StaleDataConfig.Threshold(60, 90)));

    @Test
    public void remoteMinutesBecomeMillisPerEventAndKind() {
        // 17 minutes × 60,000 ms gives 1,020,000 ms.
        assertEquals(Long.valueOf(17 * 60_000L), thresholds.getDataDurationMillis(Event.Observation));
        assertEquals(Long.valueOf(20 * 60_000L), thresholds.getCacheDurationMillis(Event.Observation));
        assertEquals(Long.valueOf(30 * 60_000L), thresholds.getDataDurationMillis(Event.ShortTerm));
        assertEquals(Long.valueOf(90 * 60_000L), thresholds.getCacheDurationMillis(Event.LongTerm));
    }

    @Test
    public void zeroMinutesAndUnwatchedEventsHaveNoThreshold() {
        // Hourly has 0 data minutes, so it has no data threshold, yet its 18 cache minutes still
        // count. News has no slot at all.
        assertNull(thresholds.getDataDurationMillis(Event.Hourly));
        assertEquals(Long.valueOf(18 * 60_000L), thresholds.getCacheDurationMillis(Event.Hourly));
        assertNull(thresholds.getCacheDurationMillis(Event.ShortTerm));
        assertNull(thresholds.getDataDurationMillis(Event.News));
    }
}
