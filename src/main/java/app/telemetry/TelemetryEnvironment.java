/*
 * Holds a context, a telemetry config and an anonymous user id, and builds a new TelemetryClient
 * from them on each buildTelemetryEvent call. When the context is a TwnApplication,
 * prepareTelemetry runs on it first, so that step always happens before the client is constructed.
 */
package app.telemetry;

import android.content.Context;

import com.rensavel.weathereyeandroid.unified.TwnApplication;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.telemetry6.TelemetryClient;
import app.telemetry6.TelemetryConfig;

public final class TelemetryEnvironment {
    /**
     * Passed unchanged into every client built here.
     */
    private final String anonymousUserId;
    private final Context context;
    private final TelemetryConfig telemetryConfig;
    public static final TelemetryEnvironment.Companion Companion = new TelemetryEnvironment.Companion((DefaultConstructorMarker)null);
    public static final int BUFFER_SIZE = 8;

    public TelemetryEnvironment(Context context, TelemetryConfig telemetryConfig, String anonymousUserId) {
        this.context = context;
        this.telemetryConfig = telemetryConfig;
        this.anonymousUserId = anonymousUserId;
    }

    public final TelemetryClient buildTelemetryEvent() {
        // Any other context type yields null here and skips the preparation step.
        TwnApplication applicationObj = (TwnApplication)(this.context instanceof TwnApplication ? this.context : null);
        if (applicationObj != null) {
            applicationObj.prepareTelemetry();
        }

        List transmitters = kotlin.collections.CollectionsKt.emptyList();
        // Every call builds a new client, and its transmitter list comes from CollectionsKt.emptyList().
        TelemetryClient telemetryClient = new TelemetryClient(this.context, this.telemetryConfig, this.anonymousUserId, transmitters);
        return telemetryClient;
    }

    /**
     * An empty companion whose constructor ignores its marker argument.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
