/*
 * Converts remote-config grid entries into card types and turns a card type into a PelnoBexCard
 * for the overview grid. toGridItemType maps one enum to the other. PelnoBexFactory's phone
 * builder calls createGridCard directly for ads and through createGridCard$default for every other
 * type. Only the two ad types receive the tracking map built from the ad position; HISTORICAL,
 * MAPS and PHOTO_GALLERY get fixed extras, and the rest get none.
 */
package app.pelnobex;

import kotlin.collections.MapsKt;

import app.cards.CardType;

import com.rensavel.android.common.configuration.model.OverviewFeedRemoteConfig;
import com.rensavel.weathereyeandroid.core.setting.pelnobex.PelnoBexCard;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.TuplesKt;

public abstract class GridConfigMappingKt {
    /**
     * Most config entries map to the CardType of the same name, but NEWS_HORIZONTAL_SCROLL becomes
     * HORIZONTAL_SCROLL and OUTDOORS becomes OUTDOOR_WELLBEING. Any entry without a case throws
     * NoWhenBranchMatchedException instead of returning null.
     */
    public static final CardType toGridItemType(OverviewFeedRemoteConfig.GridConfigItem gridConfigItem) {
        Intrinsics.checkNotNullParameter(gridConfigItem, "<this>");
        switch (gridConfigItem) {
            case VACATION_BANNER:
                return CardType.VACATION_BANNER;
            case TABBED_CURRENT_WEATHER:
                return CardType.TABBED_CURRENT_WEATHER;
            case STORM_CENTRE:
                return CardType.STORM_CENTRE;
            case NEWS_HORIZONTAL_SCROLL:
                return CardType.HORIZONTAL_SCROLL;
            case BANNER_AD:
                return CardType.BANNER_AD;
            case SECONDARY_OBS_SCROLL:
                return CardType.SECONDARY_OBS_SCROLL;
            case HOURLY:
                return CardType.HOURLY;
            case NOTIFICATION_CTA:
                return CardType.NOTIFICATION_CTA;
            case BOX_AD:
                return CardType.BOX_AD;
            case SHORT_TERM:
                return CardType.SHORT_TERM;
            case LONG_TERM:
                return CardType.LONG_TERM;
            case HISTORICAL:
                return CardType.HISTORICAL;
            case MAPS:
                return CardType.MAPS;
            case VACATION:
                return CardType.VACATION;
            case EXPLORE:
                return CardType.EXPLORE;
            case PHOTO_GALLERY:
                return CardType.PHOTO_GALLERY;
            case NEWS_GRID:
                return CardType.NEWS_GRID;
            case GEN_AI_SEARCH:
                return CardType.GEN_AI_SEARCH;
            case OUTDOORS:
                return CardType.OUTDOOR_WELLBEING;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Returns null for any card type without a case below, such as CURRENT_WEATHER or
     * LEADERBOARD_AD, which the tablet patterns build directly, so callers must handle null. num
     * is the ad position and isLast marks the final grid item.
     */
    public static final PelnoBexCard createGridCard(CardType cardType, Integer num, boolean isLast) {
        Intrinsics.checkNotNullParameter(cardType, "<this>");
        Map<String, String> mutableMapOf;
        // The map is built for every type but only read by BANNER_AD and BOX_AD. Example: num=2
        // and isLast=true give product=WeatherOverview, androidapp_ad_pos=2, pos=bottom, in that
        // insertion order, which LinkedHashMap keeps.
        if (num != null) {
            mutableMapOf = new LinkedHashMap<>();
            mutableMapOf.put("product", "WeatherOverview");
            mutableMapOf.put("androidapp_ad_pos", num.toString());
            if (isLast) {
                mutableMapOf.put("pos", "bottom");
            }
        } else {
            // With no position, the ad cards still get a map, just an empty one, so they carry no
            // product or position keys.
            mutableMapOf = MapsKt.emptyMap();
        }

        switch (cardType) {
            case GEN_AI_SEARCH:
                return new PelnoBexCard(cardType.toString(), 2, null, 4, null);
            case VACATION_BANNER:
                return new PelnoBexCard(cardType.toString(), 2, null, 4, null);
            case TABBED_CURRENT_WEATHER:
                return new PelnoBexCard(cardType.toString(), 2, null, 4, null);
            case STORM_CENTRE:
                return new PelnoBexCard(cardType.toString(), 2, null, 4, null);
            case HORIZONTAL_SCROLL:
                return new PelnoBexCard(cardType.toString(), 2, null, 4, null);
            case BANNER_AD:
                return new PelnoBexCard(cardType.toString(), 2, mutableMapOf);
            case SECONDARY_OBS_SCROLL:
                return new PelnoBexCard(cardType.toString(), 2, null, 4, null);
            case HOURLY:
                return new PelnoBexCard(cardType.toString(), 2, null, 4, null);
            case NOTIFICATION_CTA:
                return new PelnoBexCard(cardType.toString(), 2, null, 4, null);
            case BOX_AD:
                return new PelnoBexCard(cardType.toString(), 2, mutableMapOf);
            case SHORT_TERM:
                return new PelnoBexCard(cardType.toString(), 2, null, 4, null);
            case LONG_TERM:
                return new PelnoBexCard(cardType.toString(), 2, null, 4, null);
            case HISTORICAL:
                // HISTORICAL and MAPS always get isTablet=false here. The tablet patterns in
                // PelnoBexFactory build their own cards with isTablet=true.
                return new PelnoBexCard(cardType.toString(), 2, MapsKt.mapOf(TuplesKt.to("isTablet", "false")));
            case MAPS:
                return new PelnoBexCard(cardType.toString(), 2, MapsKt.mapOf(TuplesKt.to("isTablet", "false")));
            case VACATION:
                return new PelnoBexCard(cardType.toString(), 2, null, 4, null);
            case EXPLORE:
                return new PelnoBexCard(cardType.toString(), 2, null, 4, null);
            case PHOTO_GALLERY:
                // PHOTO_GALLERY carries type=medium here and in every fixed pattern list in
                // PelnoBexFactory.
                return new PelnoBexCard(cardType.toString(), 2, MapsKt.mapOf(new Pair<>("type", "medium")));
            case NEWS_GRID:
                return new PelnoBexCard(cardType.toString(), 2, null, 4, null);
            case OUTDOOR_WELLBEING:
                return new PelnoBexCard(CardType.OUTDOOR_WELLBEING.toString(), 2, null, 4, null);
            default:
                return null;
        }
    }

    /**
     * Each set bit in mask restores one default: bit 1 clears num, bit 2 clears isLast, and marker
     * is ignored. Example: mask 3 with num 5 and isLast true calls createGridCard(cardType, null,
     * false).
     */
    public static PelnoBexCard createGridCard$default(CardType cardType, Integer num, boolean isLast, int mask, Object marker) {
        if ((mask & 1) != 0) {
            num = null;
        }
        if ((mask & 2) != 0) {
            isLast = false;
        }
        return createGridCard(cardType, num, isLast);
    }
}
