/*
 * Base class for scroll trackers. It sorts a ScrollPosition's percentage into a ScrollRange. It
 * also keeps the last range and the last timestamp, which subclasses read and write through
 * protected accessors.
 */
package app.analytics.scroll;

import com.rensavel.android.features.analytics.model.ScrollRange;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ScrollRangeTracker {
    public static final ScrollRangeCompanion companion = new ScrollRangeCompanion(null);
    public static final int STABLE_VALUE = 8;
    private long lastTimestamp;
    /**
     * Starts at -1 until a subclass stores a range, and lastTimestamp starts at 0.
     */
    private int lastRange = -1;

    public static final class ScrollRangeCompanion {
        private ScrollRangeCompanion() {
        }

        public ScrollRangeCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Each lower bound belongs to the higher range: 24.9 gives ZeroPercent, 25.0 gives
     * TwentyFivePercent, 60 gives FiftyPercent, and anything from 100 up gives HundredPercent.
     * Negative values give ZeroPercent, while NaN fails every test and lands on HundredPercent.
     * getScrollPercentage is called again for each test.
     */
    protected final ScrollRange toScrollRange(ScrollPosition from) {
        Intrinsics.checkNotNullParameter(from, "from");
        return from.getScrollPercentage() < 25.0 ? ScrollRange.ZeroPercent
                : from.getScrollPercentage() < 50.0 ? ScrollRange.TwentyFivePercent
                : from.getScrollPercentage() < 75.0 ? ScrollRange.FiftyPercent
                : from.getScrollPercentage() < 100.0 ? ScrollRange.SeventyFivePercent : ScrollRange.HundredPercent;
    }

    protected final int getLastRange() {
        return lastRange;
    }

    protected final long getLastTimestamp() {
        return lastTimestamp;
    }

    protected final void setLastRange(int range) {
        lastRange = range;
    }

    protected final void setLastTimestamp(long timestamp) {
        lastTimestamp = timestamp;
    }
}
