/*
 * Copies the current telemetry enabled flag, reporter id and reporter session id into Crashlytics
 * custom keys; the values are read at call time, so the keys reflect state only as of the last
 * call.
 */
package zn;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.telemetry6.TelemetryConfig;
import app.telemetry6.TelemetryReporter;

/**
 * Sets custom keys to Firebase Crashlytics
 *
 * Values are extracted from [TelemetryReporter] and [TelemetryConfig]
 */
public final class TelemetryCrashKeys {
    private final TelemetryConfig telemetryConfig;
    private final TelemetryReporter telemetryReporter;

    public TelemetryCrashKeys(TelemetryConfig telemetryConfig, TelemetryReporter telemetryReporter) {
        this.telemetryConfig = telemetryConfig;
        this.telemetryReporter = telemetryReporter;
    }

    public final void updateCrashlyticsKeys() {
        FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
        // String.valueOf turns the flag into "true" or "false"; each setCustomKey call replaces
        // any earlier value under the same key.
        instance.setCustomKey("tlm_enabled", String.valueOf(telemetryConfig.isEnabled()));
        instance.setCustomKey("tlm_id", telemetryReporter.getReporterId());
        instance.setCustomKey("tlm_session_id", telemetryReporter.getReporterSessionId());
    }
}
