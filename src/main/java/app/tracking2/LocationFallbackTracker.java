/*
 * Adds the PlaceCode and PostalCode of a single location, preferring the current follow-me
 * location and falling back to the first saved location. If neither exists, no keys are added;
 * base data is always empty.
 */
package app.tracking2;

import com.rensavel.android.features.location.model.LocationModel;

import ads.params.AdParamsProvider;
import ads.params.PrefixedParams;
import ads.params.PrivacyRule;

import app.followme.FollowMeManager;
import app.location.background.SavedLocations;

import java.util.List;
import java.util.Map;

public class LocationFallbackTracker extends AdParamsProvider {
    private final SavedLocations locationRepository;
    private final FollowMeManager followMeManager;

    public LocationFallbackTracker(FollowMeManager followMeManager, SavedLocations locationRepository, PrivacyRule privacyRule) {
        super(privacyRule);
        this.locationRepository = locationRepository;
        this.followMeManager = followMeManager;
    }

    @Override
    public void addBaseData(PrefixedParams packageData, Map map) {
    }

    @Override
    public void addConditionalData(PrefixedParams packageData, Map map) {
        LocationModel locationModel = currentLocation();
        if (locationModel != null) {
            packageData.put("PlaceCode", locationModel.getPlaceCode()).put("PostalCode", locationModel.getPostalCode());
        }
    }

    private LocationModel followMeLocation() {
        return this.followMeManager.getStateAndListen(null).getLocation();
    }

    /**
     * The follow-me state is read first, and the saved list is consulted only when follow-me has
     * no location.
     */
    private LocationModel currentLocation() {
        LocationModel followMe = followMeLocation();
        if (followMe == null) {
            return firstSavedLocation();
        }
        return followMe;
    }

    /**
     * An empty saved list yields null, which makes addConditionalData skip both keys.
     */
    private LocationModel firstSavedLocation() {
        List<LocationModel> locations = this.locationRepository.getSavedLocations();
        if (locations.size() > 0) {
            return locations.get(0);
        }
        return null;
    }
}
