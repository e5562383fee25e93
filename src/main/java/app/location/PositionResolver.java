/*
 * Turns a saved location into a pair of coordinate strings. For follow-me entries it uses the
 * tracker's last known device position, and for all other entries it uses the model's own latitude
 * and longitude.
 */
package app.location;

import android.location.Location;

import com.rensavel.android.features.location.model.LocationModel;

import app.location.background.LocationTracker;

import app.time.CoordinateFormatter;

import kotlin.Pair;

public final class PositionResolver {
    private final LocationTracker positionRepository;

    public PositionResolver(LocationTracker locationTracker) {
        this.positionRepository = locationTracker;
    }

    public final Pair<String, String> resolve(LocationModel locationModel) {
        // The last location is read on every call, even when the model is not follow-me and the
        // value goes unused.
        Location lastLocation = this.positionRepository.getLastLocation();
        // Follow-me locations use the last known device position when there is one
        return (!locationModel.isFollowMe() || lastLocation == null) ? CoordinateFormatter.instance.formatPair(locationModel.latitudeOrNan(), locationModel.longitudeOrNan(), 2) : CoordinateFormatter.instance.formatPair(lastLocation.getLatitude(), lastLocation.getLongitude(), 2);
    }
}
