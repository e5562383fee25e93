/*
 * Keeps the app's current location in step with the saved locations and with the follow-me result
 * reported by FollowMeManager, and sends changes out through four ChangeNotifier channels. Saved
 * positions live in PositionStore. The combined list from getLocationModelList puts follow-me
 * first when one exists, and getCurrentIndex, getFollowMe and selectByPlaceCode all work on that
 * list. Changes to saved positions or to the follow-me result also republish the combined list on
 * followMeLive, through listeners set in the constructor. saveLocations, replaceLocations and
 * onLocationResponse end with WidgetWorkScheduler.refreshNow; saveLocation and moveLocation do
 * not.
 */
package app.di4;

import android.app.Application;

import com.rensavel.android.features.location.model.LocationModel;

import app.core.log.Logger2;
import app.core.prefs.SharedPrefsStore;
import app.followme.FollowMeManager;
import app.followme.FollowMeResponse;
import app.followme.PositionStore;
import app.followme.ResponseCallback;
import app.settings4.UserSettingsHolder;
import com.rensavel.WeatherEyeAndroid.R;
import app.widget.work.WidgetWorkScheduler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AdvancedLocationManager implements ResponseCallback {
    private static final String TAG = "f";

    private final PositionStore repository;

    private final FollowMeManager locationStore;

    private final WidgetWorkScheduler refreshNotifier;

    /**
     * Raw list of saved positions as last read from the repository; it is re-read after each write
     * and on each getLocationModelList call.
     */
    private List locations;

    /**
     * Selected location: the follow-me model, a saved one, whatever setCurrentLocation was given,
     * or null when nothing is available.
     */
    private LocationModel currentLocation;

    private ChangeNotifier currentLocationLive;

    private ChangeNotifier locationsLive;

    private ChangeNotifier  selectionLive;

    private ChangeNotifier followMeLive;

    /**
     * Last follow-me result; resolveCurrentLocation, getCountryName and the change checks in
     * onLocationResponse read it.
     */
    private FollowMeResponse selection;

    private Application application;

    private SharedPrefsStore analytics;

    private UserSettingsHolder userSettingRepository;

    public AdvancedLocationManager(Application application, PositionStore repository, FollowMeManager locationStore, WidgetWorkScheduler refreshNotifier, SharedPrefsStore analytics, UserSettingsHolder userSettingRepository) {
        this.application = application;
        this.repository = repository;
        this.locationStore = locationStore;
        this.refreshNotifier = refreshNotifier;
        this.analytics = analytics;
        this.userSettingRepository = userSettingRepository;
        // Registers this object for follow-me responses and takes the current result; it has to be
        // set before resolveCurrentLocation, which prefers its location.
        selection = locationStore.getStateAndListen(this);
        locations = repository.getPositions();
        // Needs both selection and locations assigned above; the notifiers are created afterwards,
        // so this first choice is not announced.
        resolveCurrentLocation();
        currentLocationLive = new ChangeNotifier();
        locationsLive = new ChangeNotifier();
        selectionLive = new ChangeNotifier();
        followMeLive = new ChangeNotifier();
        // Both listeners ignore their payload and rebuild the combined list, so followMeLive
        // follows any change in saved locations or follow-me state.
        locationsLive.addListener((notifier, locations) -> onLocationsUpdated(notifier, (List) locations));
        selectionLive.addListener((notifier, selection) -> onFollowMeUpdated(notifier, (FollowMeResponse) selection));
    }

    /**
     * Priority order is follow-me, then the first saved location, else null; with no follow-me and
     * saved [A, B], A becomes current.
     */
    private void resolveCurrentLocation() {
        LocationModel followMe = selection == null ? null : selection.getLocationModel();
        if (followMe != null) {
            currentLocation = followMe;
        } else if (!locations.isEmpty()) {
            currentLocation = (LocationModel) locations.get(0);
        } else {
            currentLocation = null;
        }
    }

    private void onLocationsUpdated(ChangeNotifier notifier, List<LocationModel> locations) {
        followMeLive.markDirty();
        followMeLive.notifyListeners(getLocationModelList());
    }

    private void onFollowMeUpdated(ChangeNotifier notifier, FollowMeResponse selection) {
        followMeLive.markDirty();
        followMeLive.notifyListeners(getLocationModelList());
    }

    /**
     * Compares the province code with the province_code resource, ignoring case, and picks one of
     * two label resources; getCountryName calls it only when the country code equals the
     * country_code resource.
     */
    private String getLocationLabel(LocationModel location) {
        if (location.getProvCode().equalsIgnoreCase(application.getResources().getString(R.string.province_code))) {
            return application.getResources().getString(R.string.province_country_code);
        } else {
            return application.getResources().getString(R.string.country_code);
        }
    }

    /**
     * Applies the user's units to the model before storing it, then republishes the saved list;
     * the current location is left as it was.
     */
    public void saveLocation(LocationModel location) {
        LocationUnitsApplier.applyUserUnits(application, userSettingRepository, location);
        repository.addPosition(location);
        locations = repository.getPositions();
        locationsLive.markDirty();
        locationsLive.notifyListeners(locations);
    }

    /**
     * Removes each given location through removePosition. If any of them matches the current
     * location by search code, ignoring case, the current location is re-resolved and announced.
     */
    public void saveLocations(List<LocationModel> locations) {
        boolean selectionChanged = false;
        for (LocationModel location : locations) {
            if (currentLocation != null) {
                if (location.getSearchCode().equalsIgnoreCase(currentLocation.getSearchCode())) {
                    selectionChanged = true;
                }
            }

            repository.removePosition(location);
        }
        this.locations = repository.getPositions();
        locationsLive.markDirty();
        // The list is announced before any current-location change, so listeners of the latter
        // already see the updated list.
        locationsLive.notifyListeners(this.locations);

        if (selectionChanged) {
            resolveCurrentLocation();
            currentLocationLive.markDirty();
            currentLocationLive.notifyListeners(currentLocation);
        }
        refreshNotifier.refreshNow();
    }

    /**
     * Follow-me takes precedence over the current location. A country code equal to the
     * country_code resource, ignoring case, is replaced by getLocationLabel's result; any other
     * code is returned as is.
     */
    public String getCountryName() {
        LocationModel followMe = selection != null ? selection.getLocationModel() : null;
        if (followMe != null) {
            String countryCode = followMe.getCountryCode();
            if (countryCode.equalsIgnoreCase(application.getResources().getString(R.string.country_code))) {
                return getLocationLabel(followMe);
            }
            return countryCode;
        }
        String selectedCountry = currentLocation != null ? currentLocation.getCountryCode() : null;
        // The resource string is on the left so a null selectedCountry compares as unequal; with
        // no follow-me and no current location the method returns null.
        if (application.getResources().getString(R.string.country_code).equalsIgnoreCase(selectedCountry)) {
            return getLocationLabel(currentLocation);
        }
        return selectedCountry;
    }

    public LocationModel getCurrentLocation() {
        return currentLocation;
    }

    /**
     * The index is in the combined list, so a current follow-me gives 0 and saved locations are
     * shifted by one while follow-me exists; -1 also comes back when indexOf finds no equal entry.
     */
    public int getCurrentIndex() {
        if (currentLocation == null) {
            return -1;
        }
        return getLocationModelList().indexOf(currentLocation);
    }

    /**
     * Relies on getLocationModelList putting follow-me at index 0.
     */
    public LocationModel getFollowMe() {
        List<LocationModel> locations = getLocationModelList();
        if (locations.isEmpty()) {
            // Null both for an empty combined list and when its first entry is not marked as
            // follow-me.
            return null;
        }
        LocationModel first = locations.get(0);
        if (first.isFollowMe()) {
            return first;
        }
        return null;
    }

    public ChangeNotifier getSelectionLiveData() {
        return selectionLive;
    }

    public FollowMeResponse getSelectionResult() {
        return selection;
    }

    public ChangeNotifier getFollowMeLiveData() {
        return followMeLive;
    }

    /**
     * Returns the saved locations, with the follow-me location first if it exists.
     */
    public List<LocationModel> getLocationModelList() {
        // Reads the follow-me state afresh on every call instead of using the cached selection,
        // and also refreshes the locations field.
        LocationModel followMe = locationStore.getStateAndListen(null).getLocationModel();
        locations = repository.getPositions();
        // Copied so that inserting follow-me at index 0 leaves the list returned by getPositions
        // unmodified.
        List<LocationModel> listLocations = new ArrayList<>(locations);

        if (followMe != null) {
            Logger2.getInstance().debug(TAG,
                    "returning follow me: " + followMe.toString());

            Logger2.getInstance().debug(TAG,
                    "Follow Me System Units: " + followMe.getPreferredSystemUnit());

            listLocations.add(0, followMe);
        }

        return listLocations;
    }

    /**
     * Returns the cached field without re-reading the repository or adding follow-me.
     */
    public List<LocationModel> getLocations() {
        return locations;
    }

    public ChangeNotifier getLocationsLiveData() {
        return locationsLive;
    }

    @Override
    public void onResponse(FollowMeResponse result) {
        onLocationResponse((FollowMeResponse) result);
    }

    /**
     * Classifies the step from the old to the new follow-me as added, removed, a different search
     * code (ignoring case) or a different postal code.
     */
    public void onLocationResponse(FollowMeResponse result) {
        Logger2.getInstance().debug(TAG, "onResponse() called with: locationModel = [" + result.getLocationModel() + "]");
        LocationModel oldFollowMe = selection != null ? selection.getLocationModel() : null;
        LocationModel newFollowMe = result.getLocationModel();
        boolean followMeAdded = oldFollowMe == null && newFollowMe != null;
        boolean followMeRemoved = oldFollowMe != null && newFollowMe == null;
        boolean followMeChanged =
                oldFollowMe != null && newFollowMe != null &&
                        !oldFollowMe.getSearchCode().equalsIgnoreCase(newFollowMe.getSearchCode());

        boolean followMePostalCodeChanged =
                oldFollowMe != null && newFollowMe != null &&
                        StringUtils.compare(oldFollowMe.getPostalCode(), newFollowMe.getPostalCode()) != 0;
        // Stored before the branches so resolveCurrentLocation sees the new, possibly absent,
        // follow-me.
        selection = result;
        // Removal moves the selection only when the current location is follow-me; it then falls
        // back to the first saved location or null.
        if (currentLocation != null && followMeRemoved && currentLocation.isFollowMe()) {
            resolveCurrentLocation();
            currentLocationLive.markDirty();
            currentLocationLive.notifyListeners(currentLocation);
        } else if (followMeAdded) {
            currentLocation = newFollowMe;
            currentLocationLive.markDirty();
            currentLocationLive.notifyListeners(currentLocation);
        } else if (currentLocation != null && currentLocation.isFollowMe() && (followMeChanged || followMePostalCodeChanged)) {
            currentLocation = newFollowMe;
            currentLocationLive.markDirty();
            currentLocationLive.notifyListeners(currentLocation);
        }
        // Always published; its listener rebuilds the combined list on followMeLive.
        selectionLive.markDirty();
        selectionLive.notifyListeners(result);
        refreshNotifier.refreshNow();
    }

    public void addLocation(LocationModel location) {
        saveLocations(Collections.singletonList(location));
    }

    public void refreshCurrentLocation() {
        // Re-applies the priority order and announces the result even when it did not change.
        resolveCurrentLocation();
        currentLocationLive.markDirty();
        currentLocationLive.notifyListeners(currentLocation);
    }

    public void setCurrentLocation(LocationModel location) {
        // Takes any model, including null, without checking that it is in the list, and always
        // notifies.
        currentLocation = location;
        currentLocationLive.markDirty();
        currentLocationLive.notifyListeners(currentLocation);
    }

    /**
     * Searches the combined list, so a follow-me with a matching place code wins over a saved one;
     * matching ignores case. Returns false and keeps the selection when nothing matches.
     */
    public boolean selectByPlaceCode(String placeCode) {
        List<LocationModel> locations = getLocationModelList();
        for (LocationModel location : locations) {
            if (placeCode.equalsIgnoreCase(location.getPlaceCode())) {
                setCurrentLocation(location);
                return true;
            }
        }
        return false;
    }

    public void replaceLocations(List<LocationModel> locations) {
        // Overwrites all saved positions; the current location is not re-resolved here.
        repository.setPositions(locations);
        this.locations = repository.getPositions();
        locationsLive.markDirty();
        locationsLive.notifyListeners(this.locations);
        refreshNotifier.refreshNow();
    }

    public void moveLocation(LocationModel location, int targetIndex) {
        // targetIndex goes straight to the repository, so it counts positions in the repository's
        // list, not in the combined list used by getCurrentIndex.
        repository.updatePositionAt(location, targetIndex);
        locations = repository.getPositions();
        locationsLive.markDirty();
        locationsLive.notifyListeners(locations);
    }
}
