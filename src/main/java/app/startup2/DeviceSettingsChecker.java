/*
 * Answers questions about the device's display and animation settings. Animation state comes from
 * the system-wide Settings.Global scales, orientation and screen size class come from the system
 * Resources configuration rather than the app context's, and the small-screen test compares the
 * display height against a threshold served by RemoteConfigManager.
 */
package app.startup2;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.provider.Settings;

import com.rensavel.android.common.configuration.model.DeviceScreenSizeConfig;

import app.analytics3.RemoteConfigManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;

public final class DeviceSettingsChecker {
    private final RemoteConfigManager remoteConfigInteractor;
    private final Context context;

    public DeviceSettingsChecker(@NotNull RemoteConfigManager remoteConfigInteractor, @NotNull Context context) {
        Intrinsics.checkNotNullParameter(remoteConfigInteractor, "remoteConfigInteractor");
        Intrinsics.checkNotNullParameter(context, "context");
        this.remoteConfigInteractor = remoteConfigInteractor;
        this.context = context;
    }

    public final boolean areAnimationsEnabled() {
        ContentResolver contentResolver = this.context.getContentResolver();
        // Animations count as enabled if any one of the three scales is non-zero; a missing
        // setting reads as 1.0, so only all three set to 0 gives false.
        return (Settings.Global.getFloat(contentResolver, "animator_duration_scale", 1.0f) != 0.0f) || (Settings.Global.getFloat(contentResolver, "transition_animation_scale", 1.0f) != 0.0f) || (Settings.Global.getFloat(contentResolver, "window_animation_scale", 1.0f) != 0.0f);
    }

    public final boolean isLandscape() {
        // 2 is Configuration.ORIENTATION_LANDSCAPE.
        return Resources.getSystem().getConfiguration().orientation == 2;
    }

    public final boolean isSmallScreen() {
        // Inclusive comparison: with a constraint of 800, a display 800 pixels tall counts as
        // small and one 801 pixels tall does not.
        return Resources.getSystem().getDisplayMetrics().heightPixels <= ((DeviceScreenSizeConfig) this.remoteConfigInteractor.getConfigByKClass(Reflection.getOrCreateKotlinClass(DeviceScreenSizeConfig.class))).getSmallScreenConstraint();
    }

    public final boolean isLargeScreen() {
        // Mask 15 is SCREENLAYOUT_SIZE_MASK; sizes 3 (large) and 4 (xlarge) pass, while small and
        // normal do not.
        return (Resources.getSystem().getConfiguration().screenLayout & 15) >= 3;
    }
}
