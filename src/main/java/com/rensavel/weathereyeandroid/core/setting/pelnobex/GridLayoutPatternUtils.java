/*
 * Picks and loads the card grid pattern for the current device. getPelnoBex reads GridLayoutConfig
 * from the application's configuration manager and walks its specific layouts in list order until
 * one matches country, device type, orientation and screen size. If none matches, it falls back to
 * the phone or tablet default, then loads the named JSON file into a PelnoBex. The two index
 * helpers read single cards or their weights from that result, returning null or 0 when the
 * pattern or index is out of reach.
 */
package com.rensavel.weathereyeandroid.core.setting.pelnobex;

import android.content.Context;
import android.content.res.Configuration;

import com.rensavel.WeatherEyeAndroid.core.RensavelApplication;
import com.rensavel.WeatherEyeAndroid.core.json.JsonUtils;
import com.rensavel.WeatherEyeAndroid.core.logging.Logger;
import com.rensavel.WeatherEyeAndroid.core.util.ConfigFileUtils;

import java.util.List;

public class GridLayoutPatternUtils {
    private static final String TAG = "GridLayoutPatternUtils";

    private GridLayoutPatternUtils() { }

    /**
     * Returns null when there is no grid config or no pattern name can be found.
     */
    public static PelnoBex getPelnoBex(Context context,
                                             String countryCode,
                                             boolean isTablet,
                                             boolean isLandscape) {

        // Assumes the application context is a RensavelApplication; the cast fails otherwise.
        GridLayoutConfig gridLayoutConfig = ((RensavelApplication) context.getApplicationContext())
                .getConfigurationManager().getConfiguration().getGridLayoutConfig();

        // Stays null until a rule matches or a default is chosen; if it is still null at the end,
        // nothing is loaded.
        String patternFileName = null;
        if (gridLayoutConfig != null) {
            List<SpecificGridLayout> specificGridLayouts =
                    gridLayoutConfig.getSpecificGridLayouts();
            if (specificGridLayouts != null) {
                for (SpecificGridLayout specificGridLayout : specificGridLayouts) {
                    Logger.getInstance().debug(TAG, "getPelnoBex: trying specificGridLayout: "+ JsonUtils
                            .toJson(specificGridLayout));
                    String specGridLayoutCountryCode = specificGridLayout.getCountryCode();
                    String specGridLayoutDeviceType = specificGridLayout.getDeviceType();
                    String specGridLayoutOrientation = specificGridLayout.getOrientation();
                    String specGridLayoutScreenSize = specificGridLayout.getScreenSize();

                    // "any" matches every country; otherwise the comparison ignores case, so an
                    // entry "US" matches countryCode "us".
                    boolean isCountryMatching = (
                            (specGridLayoutCountryCode.equalsIgnoreCase("any")
                                    || specificGridLayout.getCountryCode().equalsIgnoreCase(countryCode)));

                    // isTablet is compared as the literal "tablet", otherwise as "phone".
                    boolean isDeviceTypeMatching = (
                            (specGridLayoutDeviceType.equalsIgnoreCase("any")
                                    || specGridLayoutDeviceType.equalsIgnoreCase(isTablet? "tablet" : "phone")));

                    boolean isOrientationMatching = (
                            (specGridLayoutOrientation.equalsIgnoreCase("any")
                                    || specGridLayoutOrientation.equalsIgnoreCase
                                    ((isLandscape ? "landscape" : "portrait"))));

                    // A missing or "any" screen size always matches; otherwise the device must be
                    // at most that size bucket.
                    boolean isScreenSizeMatching = ((specGridLayoutScreenSize == null
                            || specGridLayoutScreenSize.equalsIgnoreCase("any"))
                            || (isSameOrSmallerThan(context, specGridLayoutScreenSize)));

                    if (isCountryMatching
                            && isDeviceTypeMatching
                            && isOrientationMatching
                            && isScreenSizeMatching) {
                        // The first match wins, so narrow entries must come before broad ones such
                        // as all-"any" entries.
                        patternFileName = specificGridLayout.getPattern();
                        break;
                    }
                }
            }
            // Defaults apply only when no entry matched, which includes an empty or absent list.
            if (patternFileName == null) {
                if (isTablet) {
                    patternFileName = gridLayoutConfig.getDefaultPatternTablet();
                } else {
                    patternFileName = gridLayoutConfig.getDefaultPatternPhone();
                }
            }
        }

        if (patternFileName != null) {
            // The config may name the pattern with or without the extension: "grid_a" becomes
            // "grid_a.json", and "grid_a.json" is left as is.
            if (!patternFileName.endsWith(".json")) {
                patternFileName = patternFileName + ".json";
            }
            return ConfigFileUtils.load(context, patternFileName, PelnoBex.class);
        }
        return null;
    }

    /**
     * Compares the device's screenLayout size bucket with the named bucket. Android's
     * SCREENLAYOUT_SIZE constants rise from small to xlarge, so a "large" rule matches small,
     * normal and large devices but not xlarge ones.
     */
    private static boolean isSameOrSmallerThan(Context context, String screenSize) {
        Logger.getInstance().debug(TAG, "isSameOrSmallerThan() called with: " + "screenSize = [" + screenSize + "]");
        int screenLayoutSize = getScreenLayoutSize(screenSize);
        int actualScreenConfig = (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK);
        Logger.getInstance().debug(TAG, "isSameOrSmallerThan() called with: " + "actualScreenConfig = [" +
                actualScreenConfig + "]");

        // For an unrecognised name the limit is 0, so only a device whose size bucket is undefined
        // (0) passes.
        boolean isSmallerOrSame = (actualScreenConfig <= screenLayoutSize);
        Logger.getInstance().debug(TAG, "isSameOrSmallerThan() returned: " + isSmallerOrSame);
        return isSmallerOrSame;
    }

    /**
     * Maps a size name, ignoring case, to its Configuration constant, and anything else to 0.
     */
    private static int getScreenLayoutSize(String screenSize) {
        int screenLayoutSize = 0;
        if (screenSize.equalsIgnoreCase("small")) {
            screenLayoutSize = Configuration.SCREENLAYOUT_SIZE_SMALL;
        } else if (screenSize.equalsIgnoreCase("normal")) {
            screenLayoutSize = Configuration.SCREENLAYOUT_SIZE_NORMAL;
        } else if (screenSize.equalsIgnoreCase("large")) {
            screenLayoutSize = Configuration.SCREENLAYOUT_SIZE_LARGE;
        } else if (screenSize.equalsIgnoreCase("xlarge")) {
            screenLayoutSize = Configuration.SCREENLAYOUT_SIZE_XLARGE;
        }
        return screenLayoutSize;
    }

    /**
     * Gives the card at the index, or null when the pattern is null or the index lies outside
     * 0..size-1.
     */
    public static PelnoBexCard getPelnoBexCardAtIndex(PelnoBex pelnoBex, int index) {
        if (pelnoBex != null) {
            List<PelnoBexCard> cardList = pelnoBex.getCardList();
            // check is index valid
            if (index >= 0 && index < cardList.size()) {
                return cardList.get(index);
            }
        }
        return null;
    }

    /**
     * The span count is the card's weight; 0 stands for a null pattern or an index out of range,
     * so index 2 of a two-card list returns 0.
     */
    public static int getSpanCountAtIndex(PelnoBex pelnoBex, int index) {
        if (pelnoBex != null) {
            List<PelnoBexCard> cardList = pelnoBex.getCardList();
            // check is index valid
            if (index >= 0 && index < cardList.size()) {
                return cardList.get(index).getWeight();
            }
        }
        return 0;
    }
}
