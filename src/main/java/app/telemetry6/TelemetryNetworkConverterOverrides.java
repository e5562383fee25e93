/*
 * Carries a single request duration that a converter applies to the network record it builds; two
 * instances are equal exactly when their durations match, and the hash is derived from that value
 * alone.
 */
package app.telemetry6;

public final class TelemetryNetworkConverterOverrides {
    private final long requestDuration;

    public TelemetryNetworkConverterOverrides(long requestDuration) {
        this.requestDuration = requestDuration;
    }

    public final long getRequestDuration() {
        return this.requestDuration;
    }

    @Override
    public String toString() {
        long duration = this.requestDuration;
        // Renders as TelemetryNetworkConverterOverrides(requestDuration=250) for a duration of
        // 250.
        return "TelemetryNetworkConverterOverrides(requestDuration=" + duration + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TelemetryNetworkConverterOverrides)) {
            return false;
        }
        TelemetryNetworkConverterOverrides that = (TelemetryNetworkConverterOverrides) other;
        return this.requestDuration == that.requestDuration;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.requestDuration);
    }
}
