/*
 * Keeps the user's saved locations in shared preferences as two JSON lists: an ordered list of
 * search codes under LocationsSearchCode, and the location objects under Locations. The code list
 * alone decides which locations are visible and in what order. The location list is matched
 * against it by search code, ignoring case. Every public method reloads the lists it needs, edits
 * them in memory and writes them back, so no state is held between calls.
 */
package app.location.background;

import com.rensavel.android.features.location.model.LocationModel;
import com.rensavel.android.features.settings.model.UserSettingModel;

import java.util.ArrayList;
import java.util.List;

import app.core.prefs.SharedPrefsStore;
import app.settings4.UserSettingsHolder;
import app.time.StringUtils2;

public class SavedLocationsStore implements SavedLocations {
    private final SharedPrefsStore preferences;
    private final ModelJsonParser parser;
    private final UserSettingsHolder userSettings;

    public SavedLocationsStore(SharedPrefsStore sharedPreferences, UserSettingsHolder userSettingsRepository, ModelJsonParser modelJsonParser) {
        preferences = sharedPreferences;
        userSettings = userSettingsRepository;
        parser = modelJsonParser;
    }

    private void saveSearchCodes(List codes){
        final String encodedCodes = parser.encodeStringList(codes);
        preferences.putString2("LocationsSearchCode", encodedCodes);
    }

    private void saveLocations(List locations) {
        final String str = parser.encodeLocations(locations);
        preferences.putString2("Locations", str);
    }

    /**
     * A missing or empty entry becomes a new mutable list. Otherwise the stored text is parsed,
     * and a malformed code list throws from the parser.
     */
    private List loadSearchCodes(){
        final List codes;
        final String json = preferences.getString("LocationsSearchCode", "");
        if (StringUtils2.isNullOrEmpty(json)) {
            codes = new ArrayList();
        } else {
            codes = parser.parseStringList(json);
        }
        return codes;
    }

    /**
     * Follows the same pattern, except that on malformed text the parser returns its fallback list
     * instead of throwing.
     */
    private List loadLocations(){
        final List locations;
        final String json = preferences.getString("Locations", "");
        if (StringUtils2.isNullOrEmpty(json)) {
            locations = new ArrayList();
        } else {
            locations = parser.parseLocations(json);
        }
        return locations;
    }

    /**
     * Case-insensitive membership test, used to reject duplicate codes and to skip unknown ones.
     */
    private boolean containsSearchCode(List codes, String searchCode) {
        for (Object o : codes) {
            String s = (String) o;
            if (s.equalsIgnoreCase(searchCode)){
                return true;
            }
        }

        return false;
    }

    @Override
    public ArrayList getSavedLocations() {
        // Builds the result in search-code order, taking for each code the first location whose
        // code matches it ignoring case. Codes with no location, and locations with no code, are
        // left out. For example, codes [b, a] and locations [A, B, C] give [B, A].
        final ArrayList locationStorages= new ArrayList<>();
        final List searchCodes = loadSearchCodes();
        final List locations = loadLocations();
        for (Object o: searchCodes) {
            String searchCode = (String) o;
            for (Object l: locations) {
                LocationModel savedLoc = (LocationModel) l;
                if (searchCode.equalsIgnoreCase(savedLoc.getSearchCode())) {
                    locationStorages.add(savedLoc);
                    break;
                }
            }
        }

        return locationStorages;
    }

    @Override
    public void addLocation(LocationModel locationModel) {
        // A null location, or one without a search code, is ignored. Missing units are filled from
        // the general units in the user settings, not the follow-me units. This change to the
        // caller's object happens even when the code is already saved.
        if (locationModel != null && !StringUtils2.isNullOrEmpty(locationModel.getSearchCode())) {

            final UserSettingModel userSettingModel = userSettings.getUserSettings();

            if(locationModel.getPreferredTempUnit() == null) {
                locationModel.setPreferredTempUnit(userSettingModel.getTemperatureUnit());
            }

            if(locationModel.getPreferredSystemUnit() == null) {
                locationModel.setPreferredSystemUnit(userSettingModel.getSystemUnit());
            }

            final List codes = loadSearchCodes();
            // A code already present in any letter case counts as a duplicate, and nothing is
            // written.
            if (containsSearchCode(codes, locationModel.getSearchCode())) {
                return;
            }
            // The code list is written before the location list; both must gain the entry before
            // getSavedLocations returns it.
            codes.add(locationModel.getSearchCode());
            String str = parser.encodeStringList(codes);
            preferences.putString2("LocationsSearchCode", str);
            List locations = loadLocations();
            locations.add(locationModel);
            str = parser.encodeLocations(locations);
            preferences.putString2("Locations", str);
        }
    }

    @Override
    public void setLocations(List<LocationModel> locationModels) {
        // Replaces both stored lists wholesale and keeps the given order. The code list is built
        // from the locations themselves, so the two lists stay aligned.
        final ArrayList searchCodes = new ArrayList();
        for (Object o: locationModels){
            searchCodes.add(((LocationModel) o).getSearchCode());
        }
        saveLocations(locationModels);
        saveSearchCodes(searchCodes);
    }

    @Override
    public void removeLocation(LocationModel locationModel) {
        if (locationModel == null){
            return;
        }

        List codes = loadSearchCodes();
        // List.remove drops only the first code that is equal under String.equals. The location
        // scan below compares ignoring case and also removes only its first match.
        codes.remove(locationModel.getSearchCode());
        saveSearchCodes(codes);

        final List locations = loadLocations();
        int i = 0;
        for(int size = locations != null ? locations.size() : 0; i < size; i++) {
            if (((LocationModel) locations.get(i)).getSearchCode().equalsIgnoreCase(locationModel.getSearchCode())) {
                locations.remove(i);
                break;
            }
        }
        saveLocations(locations);
    }

    @Override
    public void updateLocations(List<LocationModel> locations) {
        // Null or empty input writes nothing. Each incoming location replaces every saved location
        // with the same code, ignoring case. Codes are not touched, so a location that is not
        // already saved is not added.
        if(locations != null) {
            if (!locations.isEmpty()) {
                final List savedLocations = loadLocations();
                for (int i = 0; i < locations.size(); i++) {
                    LocationModel location = (LocationModel) locations.get(i);

                    for (int j = 0; j < savedLocations.size(); j++) {
                        final LocationModel p = (LocationModel) savedLocations.get(j);
                        if (location.getSearchCode().equalsIgnoreCase(p.getSearchCode())) {
                            savedLocations.set(j, location);
                        }
                    }
                }
                saveLocations(savedLocations);
            }
        }
    }

    @Override
    public void moveLocation(LocationModel locationModel, int position) {
        // Only the code list is reordered, which is enough because getSavedLocations follows code
        // order. A position outside the list is ignored.
        final List routeCodes = loadSearchCodes();
        if (position >= 0 && position < routeCodes.size()) {
            final int from = routeCodes.indexOf(locationModel.getSearchCode());
            if (from == position) {
                return;
            }
            int i;
            String t;
            // Moving toward the end shifts the entries between the two indexes one step toward the
            // start, then places the moved code at position. For example, moving a in [a, b, c, d]
            // to 2 gives [b, c, a, d].
            if (from < position) {
                t = (String) routeCodes.get(from);
                i = from;

                while(i < position) {
                    routeCodes.set(i, routeCodes.get(i + 1));
                    ++i;
                }

                routeCodes.set(position, t);
            } else {
                t = (String) routeCodes.get(from);
                i = from;

                while(i > position) {
                    routeCodes.set(i, routeCodes.get(i - 1));
                    --i;
                }

                routeCodes.set(position, t);
            }

            saveSearchCodes(routeCodes);
        }
    }

    @Override
    public void updateLocation(LocationModel locationModel) {
        if (locationModel == null) {
            return;
        }

        // A location is written only if its code is already saved. The first stored location with
        // a matching code is replaced, and the list is saved even when none matched.
        final List codes = loadSearchCodes();
        if(containsSearchCode(codes, locationModel.getSearchCode())){
            List locations = loadLocations();
            int i = 0;
            for(int size = locations != null ? locations.size() : 0; i < size; i++) {
                if (((LocationModel) locations.get(i)).getSearchCode().equalsIgnoreCase(locationModel.getSearchCode())) {
                    locations.set(i, locationModel);
                    break;
                }
            }
            saveLocations(locations);
        }
    }
}
