/*
 * Supplies three values from its injected helpers: the build number as text, a device form label
 * from a tablet check, and the telemetry reporter's ID. It keeps no state beyond those helpers, so
 * each getter reads its source again on every call.
 */
package app.device;

import android.content.Context;

import com.rensavel.android.common.util.UiUtils;

import app.startup2.VersionInfo;

import app.telemetry6.TelemetryReporter;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceInfo {
    private final TelemetryReporter telemetryReporter;
    private final VersionInfo versionProvider;
    private final UiUtils uiUtils;

    /**
     * All three helpers are required, and the Kotlin checks throw here at construction rather than
     * later when a getter first uses them.
     */
    public DeviceInfo(TelemetryReporter telemetryReporter, VersionInfo versionProvider, UiUtils uiUtils) {
        Intrinsics.checkNotNullParameter(telemetryReporter, "telemetryReporter");
        Intrinsics.checkNotNullParameter(versionProvider, "versionProvider");
        Intrinsics.checkNotNullParameter(uiUtils, "uiUtils");
        this.telemetryReporter = telemetryReporter;
        this.versionProvider = versionProvider;
        this.uiUtils = uiUtils;
    }

    /**
     * 返回应用版本号。
     */
    public final String getVersion() {
        // String.valueOf converts whatever getBuildNumber returns to text, so an int build number
        // such as 512 comes back as "512".
        return String.valueOf(versionProvider.getBuildNumber());
    }

    /**
     * 判断当前设备形态。
     */
    public final String getDeviceType(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Returns "tablet" or "smartphone". Grid layout matching in PelnoBexFactory expects
        // "phone", so this value cannot be passed there unchanged.
        return uiUtils.isTablet(context) ? "tablet" : "smartphone";
    }

    /**
     * 获取 Telemetry ID。
     */
    public final String getTelemetryId() {
        return telemetryReporter.getReporterId();
    }
}
