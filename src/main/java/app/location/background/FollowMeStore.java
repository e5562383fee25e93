/*
 * Persists a single follow-me record as JSON in shared preferences and hands out its location with
 * follow-me units applied. Every read goes through getOrCreateFollowMe, so callers never receive a
 * null record: when the entry is missing or cannot be decoded, an empty record is created and
 * saved at once. On both write and read, the location's temperature and system units are taken
 * from the follow-me fields of the current user settings.
 */
package app.location.background;

import com.rensavel.android.features.location.model.LocationModel;
import com.rensavel.android.features.settings.model.UserSettingModel;
import com.rensavel.weathereyeandroid.core.model.FollowMeModel;

import app.core.prefs.SharedPrefsStore;
import app.settings4.UserSettingsHolder;

public class FollowMeStore implements FollowMeProvider {

    private final JsonPreference followMeStore;
    private final UserSettingsHolder userSettings;

    public FollowMeStore(SharedPrefsStore sharedPreferences, UserSettingsHolder userSettingsRepository) {
        followMeStore = new JsonPreference(sharedPreferences, FollowMeModel.class);
        userSettings = userSettingsRepository;
    }

    /**
     * Load returns null both when nothing is stored and when decoding fails, and either case
     * writes a fresh empty record over the entry.
     */
    private FollowMeModel getOrCreateFollowMe() {
        FollowMeModel followMeModel = (FollowMeModel) followMeStore.load();
        if (followMeModel == null) {
            followMeModel = new FollowMeModel();
            followMeStore.save(followMeModel);
        }

        return followMeModel;
    }

    /**
     * Changes the given object in place and overwrites any units it already carried. A null
     * location is skipped, which covers a record that has no location yet.
     */
    private void applyUserUnits(LocationModel locationModel) {
        if (locationModel != null) {
            final UserSettingModel userSettingModel = userSettings.getUserSettings();
            locationModel.setPreferredTempUnit(userSettingModel.getFollowMeTemperatureUnit());
            locationModel.setPreferredSystemUnit(userSettingModel.getFollowMeSystemUnit());
        }
    }

    @Override
    public FollowMeModel getFollowMe() {
        return getOrCreateFollowMe();
    }

    @Override
    public LocationModel getFollowMeLocation2() {
        final FollowMeModel followMeModel = getOrCreateFollowMe();
        LocationModel locationModel = followMeModel.getFollowMeLocation();
        // These units are set on the returned object only; they reach storage only when the record
        // is saved again.
        applyUserUnits(locationModel);
        return locationModel;
    }


    @Override
    public void clear() {
        followMeStore.clear();
    }

    @Override
    public void updateFollowMe(LocationModel locationModel, Double lat, Double lng) {
        if (locationModel == null) {
            return;
        }
        
        // The caller's own object is changed as well: it is flagged as follow-me and given
        // follow-me units before it is stored.
        if (!locationModel.isFollowMe()) {
            locationModel.setFollowMe(true);
        }

        applyUserUnits(locationModel);

        final FollowMeModel followMeModel = getOrCreateFollowMe();
        followMeModel.setFollowMeLocation(locationModel);
        followMeModel.setGpsLat(lat);
        followMeModel.setGpsLong(lng);
        followMeStore.save(followMeModel);
    }
}
