/*
 * Reports battery-saver mode, data-saver status and Wi-Fi use from injected system services. The
 * data-saver check combines an SDK level test, the ConnectivityUtils Wi-Fi test and the
 * background-restriction status, and the Wi-Fi check exposes that same ConnectivityUtils call on
 * its own.
 */
package app.startup2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.PowerManager;

import app.sdk.SdkVersionProvider;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class NetworkPowerState {
    private final Context context;
    private final ConnectivityManager connectivityManager;
    private final PowerManager powerManager;
    private final SdkVersionProvider sdkVersionProvider;

    public NetworkPowerState(@NotNull Context context, @NotNull ConnectivityManager connectivityManager, @NotNull PowerManager powerManager, @NotNull SdkVersionProvider sdkVersionProvider) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(connectivityManager, "connectivityManager");
        Intrinsics.checkNotNullParameter(powerManager, "powerManager");
        Intrinsics.checkNotNullParameter(sdkVersionProvider, "sdkVersionProvider");
        this.context = context;
        this.connectivityManager = connectivityManager;
        this.powerManager = powerManager;
        this.sdkVersionProvider = sdkVersionProvider;
    }

    public final boolean isPowerSaveEnabled() {
        // Reflects the system battery saver at the moment of the call; nothing is cached.
        return this.powerManager.isPowerSaveMode();
    }

    public final boolean isDataSaverOn() {
        // The SDK test comes first, so getRestrictBackgroundStatus, added in API 24, is never
        // reached on older releases. Status 3 is RESTRICT_BACKGROUND_STATUS_ENABLED, and on Wi-Fi
        // the method reports false even when data saver is on.
        return this.sdkVersionProvider.isSdkVersionAtLeast(24) && !ConnectivityUtils.isOnWifi(this.connectivityManager) && this.connectivityManager.getRestrictBackgroundStatus() == 3;
    }

    public final boolean isOnWifi() {
        return ConnectivityUtils.isOnWifi(this.connectivityManager);
    }
}
