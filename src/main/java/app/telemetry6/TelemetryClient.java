/*
 * Builds a TelemetryReporter through the TelemetryComponent graph at construction time and returns
 * it as the Builder result. The reporter field is public and is set by inject(this). build and
 * getReporter both hand back that same instance on every call.
 */
package app.telemetry6;

import android.content.Context;

import app.telemetry.di.TelemetryComponent;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TelemetryClient implements TelemetryReporter.Builder {
    public TelemetryReporter reporter;

    public TelemetryClient(
        Context context,
        TelemetryConfig config,
        String userId,
        List httpInterceptors)
    {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(config, "config");
        // userId is passed to the component as its device id.
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(httpInterceptors, "httpInterceptors");
        // Builds the component and lets it fill in the reporter field.
        TelemetryComponent.builder()
            .context(context)
            .config(config)
            .deviceId(userId)
            .interceptors(httpInterceptors)
            .build().inject(this);
    }

    @Override
    public TelemetryReporter build() {
        return getReporter();
    }

    /**
     * Returns the injected reporter; if the field is still null, it throws Kotlin's
     * UninitializedPropertyAccessException naming reporter rather than returning null.
     */
    public final TelemetryReporter getReporter() {
        TelemetryReporter telemetryReporter = this.reporter;
        if (telemetryReporter != null) {
            return telemetryReporter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("reporter");
        return null;
    }

    public enum NetworkType {
        WIFI,
        CELLULAR,
        OFFLINE,
        UNKNOWN
    }
}
