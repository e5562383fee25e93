/*
 * Base class for location sources. Subclasses supply startUpdates, stopUpdates and
 * onSettingsResult, and this class supplies the delivery side. createPendingIntent builds and
 * stores a broadcast PendingIntent aimed at LocationUpdatesBroadcastReceiver. publishLocation
 * re-broadcasts each fix in-process under publishAction and records it as the last location in
 * PLSLocationServices. createPendingIntent or the setter must run before
 * getLocationUpdatesPendingIntent, which otherwise throws.
 */
package com.rensavel.abl.locationproviders;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;

import com.rensavel.abl.PLSLocationServices;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.breadcrumb.LocationSettings;

public abstract class LocationUpdatesPublisher {
    public static final Companion Companion = new Companion(null);

    public static final String publishAction = "com.rensavel.abl.action.PUBLISH_LOCATION_UPDATE";

    private final Context context;

    public final Context getContext() {
        return this.context;
    }

    /**
     * Holds null until set, and the getter throws in that state.
     */
    public PendingIntent locationUpdatesPendingIntent;

    public final PendingIntent getLocationUpdatesPendingIntent() {
        PendingIntent pendingIntent = this.locationUpdatesPendingIntent;
        if (pendingIntent != null) {
            return pendingIntent;
        }
        // Throws UninitializedPropertyAccessException, so the return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("locationUpdatesPendingIntent");
        return null;
    }

    public abstract void onSettingsResult(LocationSettings locationSettings);

    public abstract void startUpdates();

    public abstract void stopUpdates();

    public LocationUpdatesPublisher(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT means repeated calls reuse one PendingIntent and
     * refresh its extras. From API 31 a mutability flag is required, and FLAG_MUTABLE lets the
     * system add location data when the intent fires.
     */
    public final PendingIntent createPendingIntent() {
        Intent locationPendingIntent = new Intent(getContext(),
                LocationUpdatesBroadcastReceiver.class);
        locationPendingIntent.setAction(LocationUpdatesBroadcastReceiver.Companion.getAction());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent tmpLocationUpdatesPendingIntent = PendingIntent.getBroadcast(getContext(), 0, locationPendingIntent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            Intrinsics.checkNotNullExpressionValue(tmpLocationUpdatesPendingIntent, "getBroadcast(\n          \u2026ATE_CURRENT\n            )");
            setLocationUpdatesPendingIntent(tmpLocationUpdatesPendingIntent);
        } else {
            PendingIntent tmpLocationUpdatesPendingIntent = PendingIntent.getBroadcast(getContext(), 0, locationPendingIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            Intrinsics.checkNotNullExpressionValue(tmpLocationUpdatesPendingIntent, "getBroadcast(context, 0,\u2026tent.FLAG_UPDATE_CURRENT)");
            setLocationUpdatesPendingIntent(tmpLocationUpdatesPendingIntent);
        }

        return getLocationUpdatesPendingIntent();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * The fix is broadcast first and then stored as the last location.
     */
    public final void publishLocation(Location location) {
        Intrinsics.checkNotNullParameter(location, "location");
        broadcastLocation(location);
        PLSLocationServices.INSTANCE.setLastLocation(location);
    }

    /**
     * A null location is only logged. The Bundle is stored under an extra whose key is
     * publishAction, with the fix under "location" inside it, so receivers must unwrap both
     * levels. The intent goes through LocalBroadcastManager, so it stays within this app.
     */
    public final void broadcastLocation(Location location) {
        timber.log.Timber.d("Broadcasting Location update...: %s", location);
        if (location != null) {
            Intent locationIntent = new Intent();
            locationIntent.setAction(publishAction);
            Bundle bundle = new Bundle();
            bundle.putParcelable("location", location);
            locationIntent.putExtra(publishAction, bundle);
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(getContext()).d(locationIntent);
        }
    }

    /**
     * Rejects null, so a set value is never null.
     */
    public final void setLocationUpdatesPendingIntent(PendingIntent pendingIntent) {
        Intrinsics.checkNotNullParameter(pendingIntent, "<set-?>");
        this.locationUpdatesPendingIntent = pendingIntent;
    }
}
