/*
 * Shows one dismissible Snackbar at a time and keeps the latest in a field so it can be dismissed
 * later. show builds it through ResourceUtils.makeSnackbar, optionally sets its duration, adds a
 * dismiss action and shows it; showIfActive guards that with an activity check, and the two
 * $default methods supply Kotlin's default null duration.
 */
package app.startup2;

import android.app.Activity;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.rensavel.WeatherEyeAndroid.R;

import app.di4.ResourceUtils;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SnackbarHelper {
    /**
     * Holds only the most recent Snackbar; show overwrites it without dismissing the previous one.
     */
    private Snackbar snackbar;

    /**
     * The clicked view is ignored, and whatever Snackbar the field holds at click time is
     * dismissed.
     */
    private final void dismissSnackbar(View view) {
        Snackbar snackbar2 = this.snackbar;
        if (snackbar2 != null) {
            snackbar2.dismiss();
        }
    }

    public static void showDefault$default(SnackbarHelper snackbarHelper, View rootLayout, String message, Integer duration, int mask, Object marker) {
        // Value 4 marks the third argument, duration, as omitted, so it becomes null and the
        // Snackbar keeps makeSnackbar's duration.
        if ((mask & 4) != 0) {
            duration = null;
        }
        snackbarHelper.show(rootLayout, message, duration);
    }

    public static void showIfActive$default(SnackbarHelper snackbarHelper, Activity activity, View rootLayout, String message, Integer duration, int mask, Object marker) {
        // Here duration is the fourth argument, so its omission bit has the value 8.
        if ((mask & 8) != 0) {
            duration = null;
        }
        snackbarHelper.showIfActive(activity, rootLayout, message, duration);
    }

    public final void dismiss() {
        Snackbar snackbar2 = this.snackbar;
        if (snackbar2 != null) {
            snackbar2.dismiss();
        }
    }

    public final void showIfActive(@Nullable Activity activity, @NotNull View rootLayout, @NotNull String message, @Nullable Integer duration) {
        Intrinsics.checkNotNullParameter(rootLayout, "rootLayout");
        Intrinsics.checkNotNullParameter(message, "message");
        // A null or finishing activity skips the call entirely: nothing is shown and the field
        // keeps its previous value.
        if (activity != null && !activity.isFinishing()) {
            show(rootLayout, message, duration);
        }
    }

    public final void show(@NotNull View rootLayout, @NotNull String message, @Nullable Integer duration) {
        Intrinsics.checkNotNullParameter(rootLayout, "rootLayout");
        Intrinsics.checkNotNullParameter(message, "message");
        this.snackbar = ResourceUtils.makeSnackbar(rootLayout, message);
        // A null duration leaves whatever length makeSnackbar set.
        if (duration != null) {
            Snackbar snackbar2 = this.snackbar;
            if (snackbar2 != null) {
                snackbar2.setDuration(duration.intValue());
            }
        }
        Snackbar snackbar3 = this.snackbar;
        if (snackbar3 != null) {
            // The action label comes from R.string.dismiss.
            snackbar3.setAction(R.string.dismiss, view -> dismissSnackbar(view));
        }
        Snackbar snackbar4 = this.snackbar;
        if (snackbar4 != null) {
            snackbar4.show();
        }
    }
}
