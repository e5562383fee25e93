/*
 * Builds a DeviceInfo from a telemetry reporter, version info and UI utilities, constructing a new
 * one on every call.
 */
package app.di2;

import com.rensavel.android.common.util.UiUtils;

import app.device.DeviceInfo;
import app.startup2.VersionInfo;
import app.telemetry6.TelemetryReporter;

public final class TelemetryServiceModule {
    public final DeviceInfo provideTelemetryHandler(TelemetryReporter telemetryReporter, VersionInfo versionProvider, UiUtils uiUtils) {
        return new DeviceInfo(telemetryReporter, versionProvider, (uiUtils));
    }
}
