/*
 * Chooses and builds the card list for the overview grid. buildPelnoBex reads the grid layout
 * configuration and scans its specific layouts in order. It takes the pattern ID of the first
 * layout that fits country, device, orientation and screen size, falling back to the configured
 * phone or tablet default. selectPattern turns that ID into one of four builders, and an
 * unrecognised ID still yields the phone or tablet pattern. Only the phone pattern depends on
 * input data; the other three are fixed lists, and the class keeps no state, so calls need no
 * order.
 */
package app.pelnobex;

import android.content.Context;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import app.cards.CardType;

import app.startup2.StringUtilsKt;

import com.rensavel.weathereyeandroid.core.setting.IConfiguration;
import com.rensavel.weathereyeandroid.core.setting.pelnobex.GridLayoutConfig;
import com.rensavel.weathereyeandroid.core.setting.pelnobex.PelnoBex;
import com.rensavel.weathereyeandroid.core.setting.pelnobex.PelnoBexCard;
import com.rensavel.weathereyeandroid.core.setting.pelnobex.SpecificGridLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;
import kotlin.TuplesKt;

/**
 * Builds the overview grid pattern from the configured grid layouts.
 */
public final class PelnoBexFactory {

    /**
     * Shared instance through which the static entry point reaches the private builders; the class
     * has no fields, so sharing it carries no state.
     */
    public static final PelnoBexFactory INSTANCE = new PelnoBexFactory();

    private PelnoBexFactory() {}

    /**
     * The first configured layout that matches country, device, orientation and screen size
     * chooses the pattern ID. If none matches, the device's default pattern is used.
     * supportedGridItems only affects the PhonePelnoBex result.
     */
    public static final PelnoBex buildPelnoBex(Context context, IConfiguration configuration, String countryCode,
                                                     boolean tablet, boolean landscape, List<CardType> supportedGridItems) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        Intrinsics.checkNotNullParameter(supportedGridItems, "supportedGridItems");

        GridLayoutConfig config = configuration.getGridLayoutConfig();
        // The default is picked before matching so findMatchingPattern can return it unchanged
        // when no layout fits.
        String defaultPattern = tablet ? config.getDefaultPatternTablet() : config.getDefaultPatternPhone();
        // Layout order is the priority: if two layouts both fit, the earlier one's pattern wins.
        String patternId = INSTANCE.findMatchingPattern(config.getSpecificGridLayouts().iterator(), context, tablet,
                countryCode, landscape, defaultPattern);
        // tablet is passed again so an unknown pattern ID still falls back to the right device
        // pattern.
        return INSTANCE.selectPattern(patternId, supportedGridItems, tablet);
    }

    private final PelnoBex selectPattern(String patternId, List<CardType> supportedGridItems, boolean tablet) {
        // Matching is exact and case-sensitive, so an ID such as "tabletpelnobex" is not
        // recognised and goes to the default branch.
        switch (patternId) {
            case "TabletPelnoBex":
                return buildTabletPattern();
            case "PhonePelnoBexInt":
                return buildPhoneIntPattern();
            case "PhonePelnoBex":
                return buildPhonePattern(supportedGridItems);
            case "TabletPelnoBexInt":
                return buildTabletIntPattern();
            default:
                // For example, an ID of "Custom" gives buildTabletPattern on a tablet, and on a
                // phone gives buildPhonePattern with supportedGridItems.
                return tablet ? buildTabletPattern() : buildPhonePattern(supportedGridItems);
        }
    }

    /**
     * Walks the iterator once, consuming it; each layout is tested on four conditions, and the
     * loop stops at the first full match.
     */
    private final String findMatchingPattern(Iterator<SpecificGridLayout> iterator, Context context,
                                             boolean tablet, String countryCode, boolean landscape, String defaultPattern) {
        while (iterator.hasNext()) {
            SpecificGridLayout specificGridLayout = iterator.next();
            List<String> countryCodes = specificGridLayout.getCountryCodes();
            String deviceType = specificGridLayout.getDeviceType();
            String orientation = specificGridLayout.getOrientation();
            String screenSize = specificGridLayout.getScreenSize();

            boolean matchesCountry = containsCountry(countryCode, countryCodes);
            // A layout's device type must be "any" or equal the device's label. A null device type
            // or orientation never matches, whereas a null screen size matches everything.
            boolean matchesDevice = Intrinsics.areEqual(deviceType, "any") ||
                    Intrinsics.areEqual(deviceType, tablet ? "tablet" : "phone");
            boolean matchesOrientation = Intrinsics.areEqual(orientation, "any") ||
                    Intrinsics.areEqual(orientation, landscape ? "landscape" : "portrait");
            // Screen size is read from the Context only when the layout names a specific size,
            // because the || short-circuits on null or "any".
            boolean matchesScreenSize = screenSize == null || Intrinsics.areEqual(screenSize, "any") ||
                    isScreenSizeMatch(context, screenSize);

            if (matchesCountry && matchesDevice && matchesOrientation && matchesScreenSize) {
                String patternID = specificGridLayout.getPattern();
                // Throws if a matching layout has no pattern, rather than falling back to the
                // default.
                Intrinsics.checkNotNullExpressionValue(patternID, "specificGridLayout.pattern");
                return patternID;
            }
        }
        // Reached when the list is empty or no layout passes all four tests.
        return defaultPattern;
    }

    /**
     * With a non-empty supportedGridItems, the cards follow that list's order; with an empty list,
     * a fixed phone list is used instead.
     */
    private final PelnoBex buildPhonePattern(List<CardType> supportedGridItems) {
        PelnoBex pelnoBex = new PelnoBex();
        pelnoBex.setPatternType("phone");
        pelnoBex.setMaxSpanCount(2);
        List<PelnoBexCard> cards;
        if (!supportedGridItems.isEmpty()) {
            cards = new ArrayList<>();
            // Ads are numbered in the order they are met, starting at 1. Example: [HOURLY,
            // BANNER_AD, SHORT_TERM, BOX_AD] gives BANNER_AD position 1 and BOX_AD position 2 with
            // pos=bottom, since BOX_AD sits at index 3, the last index.
            int adPosition = 1;
            int index = 0;
            for (Object item : supportedGridItems) {
                // index only goes negative if the counter wraps past Integer.MAX_VALUE, and then
                // throwIndexOverflow throws.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                CardType cardType = (CardType) item;
                PelnoBexCard card;
                if (cardType == CardType.BOX_AD || cardType == CardType.BANNER_AD) {
                    // isLast is true only when the ad is the final item of the whole list, not
                    // merely the last ad: in [BOX_AD, HOURLY] the BOX_AD gets no pos key.
                    card = GridConfigMappingKt.createGridCard(cardType, adPosition++, index == supportedGridItems.size() - 1);
                } else {
                    // Mask 3 resets both num and isLast; non-ad types ignore them anyway.
                    card = GridConfigMappingKt.createGridCard$default(cardType, null, false, 3, null);
                }
                // Types that createGridCard has no case for return null and are dropped, so the
                // result can be shorter than the input. Duplicates in the input stay as duplicate
                // cards.
                if (card != null) {
                    cards.add(card);
                }
                index++;
            }
        } else {
            // The last BOX_AD is the only ad with pos=bottom. This list has STORM_CENTRE,
            // NOTIFICATION_CTA, MAPS and EXPLORE, which the PhonePelnoBexInt list does not.
            cards = CollectionsKt.listOf(
                    new PelnoBexCard(CardType.GEN_AI_SEARCH.toString(), 2, null, 4, null),
                    new PelnoBexCard(CardType.VACATION_BANNER.toString(), 2, null, 4, null),
                    new PelnoBexCard(CardType.TABBED_CURRENT_WEATHER.toString(), 2, null, 4, null),
                    new PelnoBexCard(CardType.STORM_CENTRE.toString(), 2, null, 4, null),
                    new PelnoBexCard(CardType.HORIZONTAL_SCROLL.toString(), 2, null, 4, null),
                    new PelnoBexCard(CardType.BANNER_AD.toString(), 2, MapsKt.mapOf(
                            new Pair<>("product", "WeatherOverview"),
                            new Pair<>("androidapp_ad_pos", "1")
                    )),
                    new PelnoBexCard(CardType.SECONDARY_OBS_SCROLL.toString(), 2, null, 4, null),
                    new PelnoBexCard(CardType.OUTDOOR_WELLBEING.toString(), 2, null, 4, null),
                    new PelnoBexCard(CardType.HOURLY.toString(), 2, null, 4, null),
                    new PelnoBexCard(CardType.NOTIFICATION_CTA.toString(), 2, null, 4, null),
                    new PelnoBexCard(CardType.BOX_AD.toString(), 2, MapsKt.mapOf(
                            new Pair<>("product", "WeatherOverview"),
                            new Pair<>("androidapp_ad_pos", "2")
                    )),
                    new PelnoBexCard(CardType.SHORT_TERM.toString(), 2, null, 4, null),
                    new PelnoBexCard(CardType.LONG_TERM.toString(), 2, null, 4, null),
                    new PelnoBexCard(CardType.BOX_AD.toString(), 2, MapsKt.mapOf(
                            new Pair<>("product", "WeatherOverview"),
                            new Pair<>("pos", "bottom"),
                            new Pair<>("androidapp_ad_pos", "3")
                    )),
                    new PelnoBexCard(CardType.HISTORICAL.toString(), 2, MapsKt.mapOf(
                            TuplesKt.to("isTablet", "false")
                    )),
                    new PelnoBexCard(CardType.MAPS.toString(), 2, MapsKt.mapOf(
                            TuplesKt.to("isTablet", "false")
                    )),
                    new PelnoBexCard(CardType.VACATION.toString(), 2, null, 4, null),
                    new PelnoBexCard(CardType.EXPLORE.toString(), 2, null, 4, null),
                    new PelnoBexCard(CardType.PHOTO_GALLERY.toString(), 2, MapsKt.mapOf(
                            new Pair<>("type", "medium")
                    ))
            );
        }
        pelnoBex.setCardList(cards);
        return pelnoBex;
    }

    /**
     * Fixed phone list that ignores supportedGridItems. It keeps the same three ad slots as the
     * fixed PhonePelnoBex list: positions 1 to 3, with the last BOX_AD at pos=bottom.
     */
    private final PelnoBex buildPhoneIntPattern() {
        PelnoBex pelnoBex = new PelnoBex();
        pelnoBex.setPatternType("phone");
        pelnoBex.setMaxSpanCount(2);
        pelnoBex.setCardList(CollectionsKt.listOf(
                new PelnoBexCard(CardType.GEN_AI_SEARCH.toString(), 2, null, 4, null),
                new PelnoBexCard(CardType.VACATION_BANNER.toString(), 2, null, 4, null),
                new PelnoBexCard(CardType.TABBED_CURRENT_WEATHER.toString(), 2, null, 4, null),
                new PelnoBexCard(CardType.HORIZONTAL_SCROLL.toString(), 2, null, 4, null),
                new PelnoBexCard(CardType.BANNER_AD.toString(), 2, MapsKt.mapOf(
                        new Pair<>("product", "WeatherOverview"),
                        new Pair<>("androidapp_ad_pos", "1")
                )),
                new PelnoBexCard(CardType.SECONDARY_OBS_SCROLL.toString(), 2, null, 4, null),
                new PelnoBexCard(CardType.OUTDOOR_WELLBEING.toString(), 2, null, 4, null),
                new PelnoBexCard(CardType.HOURLY.toString(), 2, null, 4, null),
                new PelnoBexCard(CardType.BOX_AD.toString(), 2, MapsKt.mapOf(
                        new Pair<>("product", "WeatherOverview"),
                        new Pair<>("androidapp_ad_pos", "2")
                )),
                new PelnoBexCard(CardType.SHORT_TERM.toString(), 2, null, 4, null),
                new PelnoBexCard(CardType.LONG_TERM.toString(), 2, null, 4, null),
                new PelnoBexCard(CardType.BOX_AD.toString(), 2, MapsKt.mapOf(
                        new Pair<>("product", "WeatherOverview"),
                        new Pair<>("pos", "bottom"),
                        new Pair<>("androidapp_ad_pos", "3")
                )),
                new PelnoBexCard(CardType.HISTORICAL.toString(), 2, MapsKt.mapOf(
                        TuplesKt.to("isTablet", "false")
                )),
                new PelnoBexCard(CardType.VACATION.toString(), 2, null, 4, null),
                new PelnoBexCard(CardType.PHOTO_GALLERY.toString(), 2, MapsKt.mapOf(
                        new Pair<>("type", "medium")
                ))
        ));
        return pelnoBex;
    }

    /**
     * Maps a screen size name, in any letter case, to 1 for small through 4 for xlarge, and to 0
     * for anything else. These numbers line up with Android's Configuration.SCREENLAYOUT_SIZE_*
     * values that isScreenSizeMatch compares against. Example: "Large" lowercases to "large" and
     * returns 3.
     */
    private final int spanCountForSize(String screenSize) {
        // A fixed locale keeps lowercasing independent of the device language, where rules such as
        // the Turkish dotted i could change the result.
        Locale locale = Locale.CANADA;
        Intrinsics.checkNotNullExpressionValue(locale, "CANADA");
        String lowercase = screenSize.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowercase, "this as java.lang.String).toLowerCase(locale)");
        switch (lowercase) {
            case "small":
                return 1;
            case "normal":
                return 2;
            case "large":
                return 3;
            case "xlarge":
                return 4;
            default:
                // 0 equals the undefined size bucket, so an unknown name matches only a device
                // whose size is undefined.
                return 0;
        }
    }

    /**
     * Starts with CURRENT_WEATHER, which createGridCard has no case for, so tablet cards are built
     * here directly. HOURLY, SHORT_TERM, MAPS and EXPLORE carry isTablet=true, and the two ads
     * take positions 1 (top) and 2 (bottom). The closing LEADERBOARD_AD passes 4 where every other
     * card passes 2.
     */
    private final PelnoBex buildTabletPattern() {
        PelnoBex pelnoBex = new PelnoBex();
        pelnoBex.setPatternType("tablet");
        pelnoBex.setMaxSpanCount(2);
        pelnoBex.setCardList(CollectionsKt.listOf(
                new PelnoBexCard(CardType.CURRENT_WEATHER.toString(), 2, null, 4, null),
                new PelnoBexCard(CardType.SECONDARY_OBS_SCROLL.toString(), 2, null, 4, null),
                new PelnoBexCard(CardType.HORIZONTAL_SCROLL.toString(), 2, null, 4, null),
                new PelnoBexCard(CardType.HOURLY.toString(), 2, MapsKt.mapOf(
                        TuplesKt.to("isTablet", "true")
                )),
                new PelnoBexCard(CardType.BOX_AD.toString(), 2, MapsKt.mapOf(
                        new Pair<>("product", "WeatherOverview"),
                        new Pair<>("pos", "top"),
                        new Pair<>("androidapp_ad_pos", "1")
                )),
                new PelnoBexCard(CardType.SHORT_TERM.toString(), 2, MapsKt.mapOf(
                        TuplesKt.to("isTablet", "true")
                )),
                new PelnoBexCard(CardType.OUTDOOR_WELLBEING.toString(), 2, null, 4, null),
                new PelnoBexCard(CardType.MAPS.toString(), 2, MapsKt.mapOf(
                        TuplesKt.to("isTablet", "true")
                )),
                new PelnoBexCard(CardType.LONG_TERM.toString(), 2, null, 4, null),
                new PelnoBexCard(CardType.PHOTO_GALLERY.toString(), 2, MapsKt.mapOf(
                        new Pair<>("type", "medium")
                )),
                new PelnoBexCard(CardType.EXPLORE.toString(), 2, MapsKt.mapOf(
                        TuplesKt.to("isTablet", "true")
                )),
                new PelnoBexCard(CardType.LEADERBOARD_AD.toString(), 4, MapsKt.mapOf(
                        new Pair<>("product", "WeatherOverview"),
                        new Pair<>("pos", "bottom"),
                        new Pair<>("androidapp_ad_pos", "2")
                ))
        ));
        return pelnoBex;
    }

    /**
     * Same order and ad slots as the tablet list, but without OUTDOOR_WELLBEING, MAPS and EXPLORE,
     * and with no isTablet extras on HOURLY and SHORT_TERM.
     */
    private final PelnoBex buildTabletIntPattern() {
        PelnoBex pelnoBex = new PelnoBex();
        pelnoBex.setPatternType("tablet");
        pelnoBex.setMaxSpanCount(2);
        pelnoBex.setCardList(CollectionsKt.listOf(
                new PelnoBexCard(CardType.CURRENT_WEATHER.toString(), 2, null, 4, null),
                new PelnoBexCard(CardType.SECONDARY_OBS_SCROLL.toString(), 2, null, 4, null),
                new PelnoBexCard(CardType.HORIZONTAL_SCROLL.toString(), 2, null, 4, null),
                new PelnoBexCard(CardType.HOURLY.toString(), 2, null, 4, null),
                new PelnoBexCard(CardType.BOX_AD.toString(), 2, MapsKt.mapOf(
                        new Pair<>("product", "WeatherOverview"),
                        new Pair<>("pos", "top"),
                        new Pair<>("androidapp_ad_pos", "1")
                )),
                new PelnoBexCard(CardType.SHORT_TERM.toString(), 2, null, 4, null),
                new PelnoBexCard(CardType.LONG_TERM.toString(), 2, null, 4, null),
                new PelnoBexCard(CardType.PHOTO_GALLERY.toString(), 2, MapsKt.mapOf(
                        new Pair<>("type", "medium")
                )),
                new PelnoBexCard(CardType.LEADERBOARD_AD.toString(), 4, MapsKt.mapOf(
                        new Pair<>("product", "WeatherOverview"),
                        new Pair<>("pos", "bottom"),
                        new Pair<>("androidapp_ad_pos", "2")
                ))
        ));
        return pelnoBex;
    }

    private final boolean containsCountry(String countryCode, List<String> countryCodes) {
        // An empty or missing country list matches every country.
        if (countryCodes == null || countryCodes.isEmpty()) {
            return true;
        }
        for (String code : countryCodes) {
            // Each configured code is checked against the device country with
            // StringUtilsKt.startsWithIgnoreCase, and the first hit returns true; otherwise the
            // loop runs to the end and the country does not match.
            if (StringUtilsKt.startsWithIgnoreCase(code, countryCode)) {
                return true;
            }
        }
        return false;
    }

    private final boolean isScreenSizeMatch(Context context, String screenSize) {
        // Matches when the device's screen size bucket is not larger than the configured one.
        int deviceScreenSize = context.getResources().getConfiguration().screenLayout & 0xF;
        return deviceScreenSize <= spanCountForSize(screenSize);
    }
}
