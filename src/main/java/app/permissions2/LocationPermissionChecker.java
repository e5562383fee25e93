/*
 * Checks and requests location permissions, choosing permission names by API level through
 * SdkVersionProvider. From API 29 background location is a separate permission, so the background
 * paths check or request ACCESS_BACKGROUND_LOCATION alone; below 29 they use fine and coarse
 * location. Requests go through Dexter, and the caller's listener receives the result. The checks
 * read the current grants from the context on every call.
 */
package app.permissions2;

import android.app.Activity;
import android.content.Context;

import androidx.core.content.ContextCompat;

import app.sdk.SdkVersionProvider;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import lu.s_2;

public final class LocationPermissionChecker {
    private final Context context;
    private final SdkVersionProvider sdkVersionProvider;

    public LocationPermissionChecker(Context context, SdkVersionProvider sdkVersionProvider) {
        s_2.j(context, "context");
        s_2.j(sdkVersionProvider, "sdkVersionProvider");
        this.context = context;
        this.sdkVersionProvider = sdkVersionProvider;
    }

    public final String[] getRequiredPermissions() {
        // Example: on API 30 this returns only the background permission; on API 28 it returns the
        // fine and coarse pair.
        if (this.sdkVersionProvider.isSdkVersionAtLeast(29)) {
            return new String[]{"android.permission.ACCESS_BACKGROUND_LOCATION"};
        }
        return new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
    }

    public final boolean hasPreciseLocation() {
        // Needs both fine location granted and API 31 or above; below 31 it is false even when
        // fine location is granted.
        return isFineLocationGranted() && this.sdkVersionProvider.isSdkVersionAtLeast(31);
    }

    public final boolean shouldRequestPreciseLocation() {
        // Below API 31 this is always false, so a precise-location request is suggested only where
        // users can grant approximate location alone.
        return !isFineLocationGranted() && this.sdkVersionProvider.isSdkVersionAtLeast(31);
    }

    public final boolean hasBackgroundOrForegroundLocation() {
        if (this.sdkVersionProvider.isSdkVersionAtLeast(29)) {
            // 0 is PackageManager.PERMISSION_GRANTED. On API 29 and above only the background
            // grant counts, so a user with foreground location alone gets false here.
            return this.context.checkSelfPermission("android.permission.ACCESS_BACKGROUND_LOCATION") == 0;
        }
        return ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_COARSE_LOCATION") == 0 || ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_FINE_LOCATION") == 0;
    }

    public final boolean hasAnyLocationPermission() {
        if (this.sdkVersionProvider.isSdkVersionAtLeast(29)) {
            // Any one of fine, coarse or background is enough; below API 29 only fine and coarse
            // are checked, through ContextCompat.
            return this.context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == 0 || this.context.checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") == 0 || this.context.checkSelfPermission("android.permission.ACCESS_BACKGROUND_LOCATION") == 0;
        }
        return ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_COARSE_LOCATION") == 0 || ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_FINE_LOCATION") == 0;
    }

    public final boolean isFineLocationGranted() {
        // Reads the grant directly from the context; both hasPreciseLocation and
        // shouldRequestPreciseLocation depend on it.
        return this.context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == 0;
    }

    public final void requestBackgroundLocation(Activity activity, MultiplePermissionsListener listener) {
        s_2.j(activity, "activity");
        s_2.j(listener, "listener");
        if (this.sdkVersionProvider.isSdkVersionAtLeast(29)) {
            // On API 29 and above only background location is requested, so the listener reports
            // on that single permission.
            Dexter.withActivity(activity).withPermissions("android.permission.ACCESS_BACKGROUND_LOCATION").withListener(listener).check();
        } else {
            Dexter.withActivity(activity).withPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION").withListener(listener).check();
        }
    }

    public final void requestForegroundLocation(Activity activity, MultiplePermissionsListener listener) {
        s_2.j(activity, "activity");
        s_2.j(listener, "listener");
        // Always asks for fine and coarse together, whatever the API level.
        Dexter.withActivity(activity).withPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION").withListener(listener).check();
    }

    public final boolean shouldShowBackgroundRationale(Activity activity) {
        s_2.j(activity, "activity");
        // Below API 29 this returns true without asking the activity, so the rationale is always
        // shown there; from 29 it follows the system's shouldShowRequestPermissionRationale for
        // background location.
        return !this.sdkVersionProvider.isSdkVersionAtLeast(29) || activity.shouldShowRequestPermissionRationale("android.permission.ACCESS_BACKGROUND_LOCATION");
    }
}
