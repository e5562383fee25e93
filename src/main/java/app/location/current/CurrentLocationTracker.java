/*
 * Remembers the coordinates of the last location request in SharedPrefsStore and decides whether a
 * new fix is far enough away. saveLastRequestLocation stores latitude and longitude as text under
 * two keys. hasMovedEnough reads them back and compares the Location.distanceBetween result with a
 * minimum distance from CurrentLocationRemoteConfig. Before any save, both getters return 0.0, so
 * the first comparison is measured from 0,0.
 */
package app.location.current;

import android.location.Location;

import com.rensavel.android.common.configuration.model.CurrentLocationRemoteConfig;

import app.core.prefs.SharedPrefsStore;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * This class provides a way to persistently track the last request location.
 */
public final class CurrentLocationTracker {

    /**
     * Empty holder with no members.
     */
    public static final Companion Companion = new Companion(null);

    // Property: Last Request Latitude
    public static final String PROPERTY_LAST_REQUEST_CONSENSUS_LAT = "_cur_loc_rq_cons_lat";

    // Property: Last Request Longitude
    public static final String PROPERTY_LAST_REQUEST_CONSENSUS_LON = "_cur_loc_rq_cons_lon";

    private final CurrentLocationRemoteConfig currentLocationRemoteConfig;
    private final SharedPrefsStore storage;

    public CurrentLocationTracker(SharedPrefsStore storage, CurrentLocationRemoteConfig currentLocationRemoteConfig) {
        Intrinsics.checkNotNullParameter(storage, "storage");
        Intrinsics.checkNotNullParameter(currentLocationRemoteConfig, "currentLocationRemoteConfig");
        this.storage = storage;
        this.currentLocationRemoteConfig = currentLocationRemoteConfig;
    }

    public final double getLastRequestLatitude() {
        String string = storage.getString(PROPERTY_LAST_REQUEST_CONSENSUS_LAT, null);
        // A missing key yields 0.0; a stored value that is not a number makes Double.parseDouble
        // throw NumberFormatException.
        return string != null ? Double.parseDouble(string) : 0.0d;
    }

    public final double getLastRequestLongitude() {
        String string = storage.getString(PROPERTY_LAST_REQUEST_CONSENSUS_LON, null);
        return string != null ? Double.parseDouble(string) : 0.0d;
    }

    public final boolean hasMovedEnough(Location location) {
        Intrinsics.checkNotNullParameter(location, "location");
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        // distanceBetween writes the distance in meters into the first slot, so one element is
        // enough.
        float[] results = {0.0f};
        Location.distanceBetween(getLastRequestLatitude(), getLastRequestLongitude(), latitude, longitude, results);
        // The test uses >=, so a move exactly equal to the threshold counts: with a 500 m minimum,
        // 500 m returns true and 499.9 m returns false.
        return results[0] >= currentLocationRemoteConfig.getMinDistanceBetweenFollowMeCallsMeters();
    }

    public final void saveLastRequestLocation(Location location) {
        Intrinsics.checkNotNullParameter(location, "location");
        // String.valueOf keeps the full double text, so the getters parse back the same value.
        storage.putString(PROPERTY_LAST_REQUEST_CONSENSUS_LAT, String.valueOf(location.getLatitude()));
        storage.putString(PROPERTY_LAST_REQUEST_CONSENSUS_LON, String.valueOf(location.getLongitude()));
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
