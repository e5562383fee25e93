/*
 * Turns the LocationModel passed in the request map under "Location" into a long set of ad
 * parameters: codes, names, a profile category, a shortened postal code, the storm centre status,
 * and counts over the saved and follow-me locations. Nothing is added when the map is null or
 * holds no LocationModel under that key, and base data is always empty. The private helpers return
 * "" or "false" instead of null, while raw getter values such as PostalCode or ProvCode are passed
 * through unchanged. LocationTypeMapper, shared through Companion, names the location type.
 */
package app.tracking2;

import app.followme.FollowMeManager;
import app.location.background.SavedLocations;
import app.storm.StormCentreTrackingRepository;
import app.text.StringUtils2;
import com.rensavel.android.features.location.model.LocationModel;
import com.rensavel.weathereyeandroid.core.model.LocationType;

import ads.params.AdParamsProvider;
import ads.params.PrefixedParams;
import ads.params.PrivacyRule;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public final class LocationTracker extends AdParamsProvider {
    /**
     * Holds no state, so one instance serves every call.
     */
    public static final LocationTypeMapper Companion = new LocationTypeMapper(null);
    /**
     * Matches a full postal code of letter, digit, letter, optional whitespace, digit, letter,
     * digit, using capital letters only and limiting the first letter to the listed set.
     * extractFsa relies on it to decide whether to cut the first three characters.
     */
    private static final Pattern postalPattern = Pattern.compile("(^[ABCEGHJKLMNPRSTVXY]{1}\\d{1}[A-Z]{1}\\s?\\d{1}[A-Z]{1}\\d{1}$)");
    private final FollowMeManager followMeManager;
    private final SavedLocations locationRepository;
    private final StormCentreTrackingRepository welleTroTrackingRepository;

    public static final class LocationTypeMapper {
        private LocationTypeMapper() {
        }

        public LocationTypeMapper(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Null and any constant not listed map to "city", so the result is never null. Two types
         * use plural forms: "schools" and "parks".
         */
        public final String categoryFor(LocationType $this$categoryFor) {
            if ($this$categoryFor == null) {
                return "city";
            }
            switch ($this$categoryFor) {
                case City:
                    return "city";
                case Airport:
                    return "airport";
                case School:
                    return "schools";
                case Park:
                    return "parks";
                case Ski:
                    return "ski";
                default:
                    return "city";
            }
        }
    }

    public LocationTracker(FollowMeManager followMeManager, SavedLocations locationRepository, StormCentreTrackingRepository welleTroTrackingRepository, PrivacyRule privacyRule) {
        Intrinsics.checkNotNullParameter(followMeManager, "followMeManager");
        Intrinsics.checkNotNullParameter(locationRepository, "locationRepository");
        Intrinsics.checkNotNullParameter(welleTroTrackingRepository, "welleTroTrackingRepository");
        Intrinsics.checkNotNullParameter(privacyRule, "privacyRule");
        super(privacyRule);
        this.followMeManager = followMeManager;
        this.locationRepository = locationRepository;
        this.welleTroTrackingRepository = welleTroTrackingRepository;
    }

    @Override
    public void addBaseData(PrefixedParams packageData, Map map) {
        Intrinsics.checkNotNullParameter(packageData, "packageData");
    }

    @Override
    public void addConditionalData(PrefixedParams packageData, Map map) {
        Intrinsics.checkNotNullParameter(packageData, "packageData");
        // A null map and a map without a LocationModel under "Location" both leave extractLocation
        // null, which skips every key below.
        LocationModel extractLocation = map == null ? null : extractLocation(map);
        if (extractLocation != null) {
            String placeCode = extractLocation.getPlaceCode();
            // The storm centre lookup receives "" in place of a null place code, while the
            // PlaceCode key receives the getter value as it is, possibly null.
            PrefixedParams params = packageData.put("StormCentreEnabled", String.valueOf(this.welleTroTrackingRepository.isStormCentreEnabled(placeCode == null ? "" : placeCode)))
                    .put("PlaceCode", extractLocation.getPlaceCode());
            String placeCodeForLc = extractLocation.getPlaceCode();
            String source = placeCodeForLc != null ? placeCodeForLc : "";
            // Lower-casing uses a fixed locale rather than the device default, so PlaceCodeLc does
            // not vary with the user's language setting; "ABC" becomes "abc".
            Locale locale = Locale.CANADA;
            Intrinsics.checkNotNullExpressionValue(locale, "CANADA");
            String lowerCase = source.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
            // ProvCode and State both carry the province code. AdCountryCode and AdProvCode are
            // the first and second dot-separated parts of getAdCountryProv.
            params.put("PlaceCodeLc", lowerCase)
                    .put("PostalCode", extractLocation.getPostalCode())
                    .put("ProfileType", Companion.categoryFor(extractLocation.getType()))
                    .put("ShortPostalCode", extractFsa(extractLocation.getPostalCode()))
                    .put("ProvCode", extractLocation.getProvCode())
                    .put("State", extractLocation.getProvCode())
                    .put("CountryCode", extractLocation.getCountryCode())
                    .put("AdLocationName", extractLocation.getAdLocationName())
                    .put("AdCountryCode", firstSegment(extractLocation.getAdCountryProv()))
                    .put("AdProvCode", secondSegment(extractLocation.getAdCountryProv()))
                    .put("LocationCount", countLocations())
                    .put("PointcastCount", countMismatchedLocations())
                    .put("CndPointCastCount", countCanadianPointcasts())
                    .put("UsPointCastCount", countUsPointcasts())
                    .put("IsPointCast", formatPointCast(extractLocation))
                    .put("IsFollowMe", formatFollowMe(extractLocation))
                    .put("SubChannel", resolveSubChannel(map, extractLocation));
        }
    }

    /**
     * Checks the key first and then the runtime type, so a value of any other type under
     * "Location" is treated as absent instead of raising a ClassCastException.
     */
    private final LocationModel extractLocation(Map<String, ? extends Object> $this$extractLocation) {
        LocationModel model = null;
        if ($this$extractLocation.containsKey("Location")) {
            Object value = $this$extractLocation.get("Location");
            if (value instanceof LocationModel) {
                model = (LocationModel) value;
            }
        }
        return model;
    }

    /**
     * Returns the first three characters only for a matching code. "K1A 0B1" gives "K1A", while
     * "k1a 0b1", a partial code or null gives "".
     */
    private final String extractFsa(String postalCode) {
        if (postalCode == null || !postalPattern.matcher(postalCode).matches()) {
            return "";
        }
        String substring = postalCode.substring(0, 3);
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
        return substring;
    }

    /**
     * LocationCount counts saved locations only; the follow-me location is not included.
     */
    private final String countLocations() {
        List<LocationModel> locations = this.locationRepository.getSavedLocations();
        Intrinsics.checkNotNullExpressionValue(locations, "locationRepository.locations");
        return String.valueOf(locations.size());
    }

    /**
     * Counts saved locations whose data code and place code are both present and differ according
     * to StringUtils2.equals with the true flag. Locations missing either code are skipped, so
     * codes "A1" and "B2" add one, and "A1" with null adds none.
     */
    private final String countMismatchedLocations() {
        List<LocationModel> locations = this.locationRepository.getSavedLocations();
        Intrinsics.checkNotNullExpressionValue(locations, "locationRepository.locations");
        int count = 0;
        for (LocationModel location : locations) {
            if (!(location.getDataCode() == null || location.getPlaceCode() == null)) {
                count += StringUtils2.equals(location.getDataCode(), location.getPlaceCode(), true) ? 0 : 1;
            }
        }
        return String.valueOf(count);
    }

    /**
     * CndPointCastCount and UsPointCastCount both come from findPointcastLocations, so each one
     * rereads the follow-me state and the saved list.
     */
    private final String countCanadianPointcasts() {
        return String.valueOf(findPointcastLocations("CA").size());
    }

    private final String countUsPointcasts() {
        return String.valueOf(findPointcastLocations("US").size());
    }

    /**
     * Builds a fresh list on each call. The follow-me location goes first, if it is a pointcast in
     * the given country, followed by every saved pointcast in that country.
     */
    private final List<LocationModel> findPointcastLocations(String countryCode) {
        List accumulator = new ArrayList();
        LocationModel followMeLocation = this.followMeManager.getStateAndListen(null).getLocation();
        if (followMeLocation != null && followMeLocation.isPointCast() && StringUtils2.equals(countryCode, followMeLocation.getCountryCode(), true)) {
            accumulator.add(followMeLocation);
        }
        List<LocationModel> locations = this.locationRepository.getSavedLocations();
        Intrinsics.checkNotNullExpressionValue(locations, "locationRepository.locations");
        for (LocationModel l : locations) {
            if (l.isPointCast() && StringUtils2.equals(countryCode, l.getCountryCode(), true)) {
                accumulator.add(l);
            }
        }
        return accumulator;
    }

    private final String formatPointCast(LocationModel $this$formatPointCast) {
        return $this$formatPointCast.isPointCast() ? "Yes" : "No";
    }

    /**
     * Returns "true" or "false" from the location's own isFollowMe flag, and "false" for a null
     * location.
     */
    private final String formatFollowMe(LocationModel $this$formatFollowMe) {
        if ($this$formatFollowMe == null) {
            return "false";
        }
        String obj = Boolean.valueOf($this$formatFollowMe.isFollowMe()).toString();
        if (obj == null) {
            return "false";
        }
        return obj;
    }

    /**
     * Returns the first piece produced by splitting on ".", or "" for null input or when the split
     * yields no pieces; "a.b" gives "a".
     */
    private final String firstSegment(String input) {
        boolean z;
        if (input != null) {
            Collection $this$toTypedArray$iv = StringUtils2.split(input, new String[]{"."}, false, 0, 6, (Object) null);
            String[] result$iv = (String[]) $this$toTypedArray$iv.toArray(new String[0]);
            if (result$iv.length == 0) {
                z = true;
            } else {
                z = false;
            }
            if (!z) {
                return result$iv[0];
            }
        }
        return "";
    }

    /**
     * Returns the second piece only when the split yields at least two, so "a.b" gives "b", while
     * "a" or null gives "".
     */
    private final String secondSegment(String input) {
        if (input == null) {
            return "";
        }
        Collection $this$toTypedArray$iv = StringUtils2.split(input, new String[]{"."}, false, 0, 6, (Object) null);
        String[] result$iv = (String[]) $this$toTypedArray$iv.toArray(new String[0]);
        if (result$iv.length > 1) {
            return result$iv[1];
        }
        return "";
    }

    /**
     * SubChannel is filled only for the "Weather" channel, matched through StringUtils2.equals
     * with the true flag, and then carries the location's place code. A missing, non-string, blank
     * or different channel, or a null place code, gives "".
     */
    private final String resolveSubChannel(Map<String, ? extends Object> map, LocationModel model) {
        String channel = null;
        if (map.containsKey("Channel")) {
            Object obj = map.get("Channel");
            if (obj instanceof String) {
                channel = (String) obj;
            }
            if (channel != null) {
                if (StringUtils2.isBlank(channel)) {
                    return "";
                }
                if (!StringUtils2.equals(channel, "Weather", true)) {
                    return "";
                }
                String subChannel = model.getPlaceCode();
                if (subChannel == null) {
                    return "";
                }
                return subChannel;
            }
        }
        return "";
    }
}
