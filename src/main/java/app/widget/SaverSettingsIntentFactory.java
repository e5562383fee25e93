/*
 * Picks the Android settings screen that matches the current power-saver or data-saver state and
 * returns an Intent for it, or null when neither that screen nor the general settings screen can
 * be resolved. Power saver is checked first, so with both savers on and a new enough SDK the
 * battery saver screen wins. isPowerSaveOff is a separate query that is true only when both savers
 * are off.
 */
package app.widget;

import android.content.Intent;
import android.content.pm.PackageManager;

import app.startup2.IntentFactory;
import app.startup2.NetworkPowerState;
import app.sdk.SdkVersionProvider;

import kotlin.jvm.internal.Intrinsics;

public final class SaverSettingsIntentFactory {
    private final NetworkPowerState batteryDataSaverUtil;
    private final SdkVersionProvider sdkVersionProvider;
    private final IntentFactory intentProvider;

    public SaverSettingsIntentFactory(
            NetworkPowerState batteryDataSaverUtil,
            SdkVersionProvider sdkVersionProvider,
            IntentFactory intentProvider) {
        Intrinsics.checkNotNullParameter(
                batteryDataSaverUtil,
                "batteryDataSaverUtil");

        Intrinsics.checkNotNullParameter(
                sdkVersionProvider,
                "sdkVersionProvider");

        Intrinsics.checkNotNullParameter(
                intentProvider,
                "intentProvider");

        this.batteryDataSaverUtil = batteryDataSaverUtil;
        this.sdkVersionProvider = sdkVersionProvider;
        this.intentProvider = intentProvider;
    }

    public final boolean isPowerSaveOff() {
        return ((!batteryDataSaverUtil.isPowerSaveEnabled()) && (!batteryDataSaverUtil.isDataSaverOn()));
    }

    public final Intent createSettingsIntent(PackageManager packageManager) {
        Intrinsics.checkNotNullParameter(packageManager, "packageManager");

        String action;
        action = "android.settings.SETTINGS";

        // Built first as the general-settings fallback, whatever action is chosen below.
        Intent intent = new Intent(action);

        // Each specific screen needs its saver on and the SDK level shown; otherwise action stays
        // the general settings, for example data saver on with an SDK below 28 yields
        // android.settings.SETTINGS.
        if (batteryDataSaverUtil.isPowerSaveEnabled()
                && sdkVersionProvider.isSdkVersionAtLeast(22)) {

            action = "android.settings.BATTERY_SAVER_SETTINGS";

        } else if (batteryDataSaverUtil.isDataSaverOn()
                && sdkVersionProvider.isSdkVersionAtLeast(28)) {

            action = "android.settings.DATA_USAGE_SETTINGS";
        }

        // The chosen intent comes from the injected factory, while the fallback is built with the
        // Intent constructor.
        Intent created = intentProvider.createIntent(action);

        // Prefer the specific settings screen, fall back to the general one if it can be resolved.
        if (created.resolveActivity(packageManager) != null) {
            intent = created;

        } else if (intent.resolveActivity(packageManager) == null) {
            intent = null;
        }

        return intent;
    }
}
