/*
 * Hands a CountryResolver to a FragmentAirQualityLegend by writing it straight into the fragment's
 * appLocale field, with no null check.
 */
package app.airquality2;

import com.rensavel.android.features.reports.airquality.view.FragmentAirQualityLegend;

import app.serialization.CountryResolver;

public abstract class AirQualityLegendBinder {
    
    public static void bindDataProvider(FragmentAirQualityLegend target, CountryResolver dataProvider) {
        target.appLocale = dataProvider;
    }
}
