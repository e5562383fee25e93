package analytics2;

import com.rensavel.android.features.analytics.model.ScrollRange;
import com.rensavel.android.features.location.model.LocationModel;

import app.tracking2.LocationTracker;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Shared analytics helper responsible for generating label formats and common mappings.
 */
public final class AnalyticsHelper {
    public static final AnalyticsHelper INSTANCE;

    static {
        AnalyticsHelper instance = new AnalyticsHelper();
        INSTANCE = instance;
    }

    private AnalyticsHelper() {
    }

    /**
     * Builds a label joining the location type, product, detail and place with ": ".
     *
     * @param product       the product being tracked
     * @param detail        the specific detail or action
     * @param locationModel the location model to extract place info from
     * @param includeType   whether to include the location type in the label
     * @return the formatted label string, or null if there is nothing to join
     */
    public static final String buildLabel(String product, String detail, LocationModel locationModel, boolean includeType) {
        Intrinsics.checkNotNullParameter(product, "product");
        // Mask 16 forces includeAbbrev to false, so the place part is the lowercase place code.
        // The other arguments pass through unchanged.
        return joinLabelWithDefaults(product, detail, locationModel, includeType, false, 16, null);
    }

    /**
     * Returns the scroll range corresponding to a particular vertical position.
     *
     * @param scrollY current scroll offset
     * @param height  total scrollable height
     * @return the scroll range enum value
     */
    public final ScrollRange scrollRangeFor(int scrollY, int height) {
        // Integer quarters of height. With height 1000, offsets 0-249 give ZeroPercent, 250-499
        // TwentyFive, 500-749 Fifty, 750-999 SeventyFive, and 1000 or more Hundred. Height 0 maps
        // every non-negative offset to HundredPercent.
        return scrollY < height / 4 ? ScrollRange.ZeroPercent
                : scrollY < height * 2 / 4 ? ScrollRange.TwentyFivePercent
                : scrollY < height * 3 / 4 ? ScrollRange.FiftyPercent
                : scrollY < height ? ScrollRange.SeventyFivePercent : ScrollRange.HundredPercent;
    }

    /**
     * Maps a time duration (in seconds) to a standardized bucket label.
     *
     * @param seconds the duration in seconds
     * @return the bucket label (e.g., "0-10 seconds", "11-30 seconds")
     */
    public static final String durationBucket(long seconds) {
        // Upper bounds are inclusive: 10 gives "0-10 seconds" and 11 gives "11-30 seconds".
        // Negative values fall in the first bucket.
        return seconds < 11L ? "0-10 seconds" : seconds < 31L ? "11-30 seconds" : seconds < 61L ? "31-60 seconds" : seconds < 181L ? "61-180 seconds" : seconds < 601L ? "181-600 seconds" : seconds < 1801L ? "601-1800 seconds" : "1801+ seconds";
    }

    /**
     * Calls joinLabel with default values for the arguments flagged in the mask.
     */
    public static String joinLabelWithDefaults(
            String product,
            String detail,
            LocationModel locationModel,
            boolean includeType,
            boolean includeAbbrev,
            int mask,
            Object defaults) {
        // Each mask bit replaces one argument with its default: 2 detail, 4 location, 8
        // includeType true, 16 includeAbbrev false.
        if ((mask & 2) != 0) {
            detail = null;
        }
        if ((mask & 4) != 0) {
            locationModel = null;
        }
        if ((mask & 8) != 0) {
            includeType = true;
        }
        if ((mask & 16) != 0) {
            includeAbbrev = false;
        }
        return joinLabel(product, detail, locationModel, includeType, includeAbbrev);
    }

    public static final String joinLabel(String product, String detail, LocationModel locationModel, boolean includeType, boolean includeAbbrev) {
        Intrinsics.checkNotNullParameter(product, "product");
        List parts = new ArrayList();
        // Parts go in fixed order: location type, product, detail, place. Blank product and detail
        // are skipped. Type "City", product "radar", no detail and place code "ABC" give "city:
        // radar: abc".
        if (includeType && locationModel != null) {
            String locationTypeRaw = LocationTracker.typeMapper.typeName(locationModel.getLocationType());
            // A fixed locale keeps the lowercasing independent of the device locale.
            String locationType = locationTypeRaw.toLowerCase(Locale.CANADA);
            Intrinsics.checkNotNullExpressionValue(locationType, "this as java.lang.String).toLowerCase(locale)");
            parts.add(locationType);
        }
        if (!(StringsKt.isBlank(product))) {
            parts.add(product);
        }
        if (detail != null) {
            if (!(StringsKt.isBlank(detail))) {
                parts.add(detail);
            }
        }
        String placeLabel = INSTANCE.placeLabel(locationModel, includeAbbrev);
        if (placeLabel != null) {
            parts.add(placeLabel);
        }
        // Returns null when every part was skipped.
        return parts.isEmpty() ? null : CollectionsKt.q0(parts, ": ", null, null, 0, null, null, 62, null);
    }

    private String placeLabel(LocationModel locationModel, boolean includeAbbrev) {
        if (locationModel == null) {
            return null;
        }
        // Without includeAbbrev the place is the lowercase place code, or null if that code is
        // blank.
        if (!includeAbbrev) {
            String placeCode = locationModel.getPlaceCode();
            boolean isPlaceCodeBlank = placeCode == null || StringsKt.isBlank(placeCode);
            if (!isPlaceCodeBlank) {
                String code = locationModel.getPlaceCode();
                Intrinsics.checkNotNull(code);
                String codeLower = code.toLowerCase(Locale.CANADA);
                Intrinsics.checkNotNullExpressionValue(codeLower, "this as java.lang.String).toLowerCase(locale)");
                return codeLower;
            }
            return null;
        }
        // With includeAbbrev the place is the non-blank name, province and country joined with ",
        // ", such as "Toronto, ON, CA".
        List parts = new ArrayList();
        String cityName = locationModel.getName();
        if (cityName != null && !(StringsKt.isBlank(cityName))) {
            parts.add(cityName);
        }
        String province = locationModel.getProvCode();
        if (province != null && !(StringsKt.isBlank(province))) {
            parts.add(province);
        }
        String country = locationModel.getCountryCode();
        if (country != null && !(StringsKt.isBlank(country))) {
            parts.add(country);
        }
        return parts.isEmpty() ? null : CollectionsKt.q0(parts, ", ", null, null, 0, null, null, 62, null);
    }
}
