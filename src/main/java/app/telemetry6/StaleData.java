/*
 * Immutable pair of an optional StaleDataReason and an optional StaleDataTiming, compared by value
 * over both parts. Either part may be null, and the no-argument constructor leaves both null.
 */
package app.telemetry6;

import com.rensavel.telemetry.schema.StaleDataReason;
import com.rensavel.telemetry.schema.StaleDataTiming;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StaleData {
    private final StaleDataReason reason;
    private final StaleDataTiming timing;

    /**
     * Passes mask 3, with bits 1 and 2 set, so the masked constructor replaces both arguments with
     * null.
     */
    public StaleData() {
        this(null, null, 3, null);
    }

    public StaleData(StaleDataReason reason, StaleDataTiming timing) {
        this.reason = reason;
        this.timing = timing;
    }

    /**
     * Bit 1 of mask forces reason to null and bit 2 forces timing to null; any other bits and the
     * marker are ignored.
     */
    public StaleData(StaleDataReason reason, StaleDataTiming timing, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : reason,
            (mask & 2) != 0 ? null : timing);
    }

    public final StaleDataReason getReason() {
        return reason;
    }

    public final StaleDataTiming getTiming() {
        return timing;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StaleData)) {
            return false;
        }
        StaleData staleData = (StaleData) other;
        // reason is compared by reference and timing with a null-safe equals, so two instances
        // with both parts null are equal.
        if (this.reason != staleData.reason) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timing, staleData.timing)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With both parts null the hash is 0.
        int result = (reason == null ? 0 : reason.hashCode()) * 31;
        return result + (timing != null ? timing.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "StaleData(reason=" + reason + ", timing=" + timing + ")";
    }
}
