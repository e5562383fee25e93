/*
 * Stores the given reporter directly in the client's reporter field.
 */
package app.telemetry6;

public abstract class ClockFormatAccessor {
    public static final void setClockFormatter(TelemetryClient telemetryClient, TelemetryReporter telemetryReporter) {
        telemetryClient.reporter = telemetryReporter;
    }
}
