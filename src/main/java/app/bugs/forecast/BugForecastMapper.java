/*
 * Turns a BugForecast into a BugForecastItem for display. toForecastUiModel gets the date label
 * from formatForecastDate and maps the species map into SpeciesItem rows. It also sets a flag when
 * the forecast's local time is not a weekday. Null parts of the forecast become empty strings,
 * zero or an empty list, so a sparse forecast still yields an item.
 */
package app.bugs.forecast;

import android.content.Context;
import android.graphics.Color;

import app.serialization.CountryResolver;
import app.time.TimeUtil;

import bug.report.BugForecastItem;
import bug.report.SpeciesItem;

import com.rensavel.android.features.reports.bugs.model.BugActivityModel;
import com.rensavel.android.features.reports.bugs.model.BugColorHexCode;
import com.rensavel.android.features.reports.bugs.model.BugForecast;
import com.rensavel.android.features.reports.bugs.model.Species;
import com.rensavel.android.common.model.TimeModel;

import ex.m_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import resources.styles.StyleIds;
import resources.styles.ThemeColorIds;

public abstract class BugForecastMapper {
    /**
     * When todayFound is set, the localized today string is returned and the forecast time is not
     * read. Otherwise the local time text (empty if time or its local value is null) goes to
     * TimeUtil.formatLongDate with appLocale's French flag, and a null result becomes an empty
     * string.
     */
    private static final String formatForecastDate(BugForecast $this$formatForecastDate, Context context, CountryResolver appLocale, boolean todayFound) {
        TimeModel time;
        String local;
        if (todayFound) {
            String today = context.getString(StyleIds.styleSecond);
            Intrinsics.checkNotNullExpressionValue(today, "context.getString(R.string.today)");
            return today;
        }
        TimeUtil timeUtil = TimeUtil.INSTANCE;
        time = $this$formatForecastDate.getTime();
        if (time != null) {
            local = time.getLocal();
        } else {
            local = null;
        }
        if (local == null) {
            local = "";
        }
        String formatLongDate = timeUtil.formatLongDate(local, appLocale.isFrench());
        return formatLongDate == null ? "" : formatLongDate;
    }

    /**
     * valueMap is keyed by activity level written as text and gives each species its colour;
     * imageUrl is the prefix for icon file names. The species list keeps the map's iteration
     * order, and each row holds the name, level, icon URL, activity text, map key and colour.
     */
    public static final BugForecastItem toForecastUiModel(BugForecast $this$toForecastUiModel, Context context, boolean todayFound, CountryResolver appLocale, String imageUrl, Map<String, BugColorHexCode> valueMap) {
        TimeModel time;
        String local;
        Integer activity;
        Set<Map.Entry<String, Species>> entries;
        Intrinsics.checkNotNullParameter($this$toForecastUiModel, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appLocale, "appLocale");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(valueMap, "valueMap");
        String displayDate = formatForecastDate($this$toForecastUiModel, context, appLocale, todayFound);
        Map<String, Species> $this$mapNotNull$iv = $this$toForecastUiModel.getSpecies();
        List<SpeciesItem> speciesList = null;
        List speciesList2 = null;
        // A null species map or a null entry set leaves speciesList2 null, which becomes an empty
        // list below.
        if ($this$mapNotNull$iv != null && (entries = $this$mapNotNull$iv.entrySet()) != null) {
            Iterable<Map.Entry<String, Species>> filter = entries;
            // Only species whose activity has an icon are shown
            List<Map.Entry<String, Species>> destination$iv$iv = new ArrayList<>();
            for (Map.Entry<String, Species> species : filter) {
                BugActivityModel it = species.getValue().getActivity();
                // A species with no activity object is dropped here as well, not only one whose
                // icon is null.
                if ((it != null ? it.getIcon() : null) != null) {
                    destination$iv$iv.add(species);
                }
            }
            Iterable<Map.Entry<String, Species>> $this$map$iv = destination$iv$iv;
            Collection<SpeciesItem> destination$iv$iv2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault($this$map$iv, 10));
            for (Map.Entry<String, Species> it2 : $this$map$iv) {
                Map.Entry entry = (Map.Entry) it2;
                BugActivityModel activity2 = ((Species) entry.getValue()).getActivity();
                // Activity level is looked up as a string key; unmapped levels use the default colour
                BugColorHexCode cod = valueMap.get(String.valueOf(activity2 != null ? activity2.getValue() : null));
                // A null activity value looks up the key "null", and level 3 looks up "3". If a
                // mapped hex code is malformed, Color.parseColor throws out of this whole method.
                int c = cod != null ? Color.parseColor(cod.getColorHexCode()) : ThemeColorIds.colorTertiary;
                String speciesSeverity = ((Species) entry.getValue()).getName();
                if (speciesSeverity == null) {
                    speciesSeverity = "";
                }
                BugActivityModel activity3 = ((Species) entry.getValue()).getActivity();
                // A missing activity or a missing value becomes level 0.
                int activityValue = (activity3 == null || (activity = activity3.getValue()) == null) ? 0 : activity;
                BugActivityModel activity4 = ((Species) entry.getValue()).getActivity();
                String activityText = activity4 != null ? activity4.getText() : null;
                if (activityText == null) {
                    activityText = "";
                }
                String activityText2 = m_2.T0(m_2.D(activityText, "Activity", "", false, 4, null)).toString();
                BugActivityModel activity5 = ((Species) entry.getValue()).getActivity();
                // The icon URL is the prefix, then the icon name, then .png; prefix "base/" and
                // icon "high" give "base/high.png".
                String icon = imageUrl + (activity5 != null ? activity5.getIcon() : null) + ".png";
                // The map key goes on the item beside the display name, so rows stay tied to their
                // source entry.
                String key = (String) entry.getKey();
                destination$iv$iv2.add(new SpeciesItem(speciesSeverity, activityValue, icon, activityText2, key, c));
            }
            speciesList2 = (List) destination$iv$iv2;
        }
        if (speciesList2 == null) {
            speciesList = CollectionsKt.emptyList();
        } else {
            speciesList = speciesList2;
        }
        TimeUtil timeUtil = TimeUtil.INSTANCE;
        time = $this$toForecastUiModel.getTime();
        if (time != null) {
            local = time.getLocal();
        } else {
            local = null;
        }
        if (local == null) {
            local = "";
        }
        // isWeekday(local) ^ true is its negation, so the flag is true when the local time is not
        // a weekday; an empty local string is still passed to isWeekday.
        return new BugForecastItem(displayDate, speciesList, timeUtil.isWeekday(local) ^ true);
    }
}
