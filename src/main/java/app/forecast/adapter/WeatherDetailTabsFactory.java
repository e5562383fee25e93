/*
 * Builds the ordered tab list for the weather detail screen from fragment arguments: hourly,
 * seven-day and fourteen-day tabs always, and a historical tab when allowed. Each call creates new
 * fragment instances and reads titles from resources. The ad callback is passed unchecked to every
 * tab fragment.
 */
package app.forecast.adapter;

import android.content.Context;
import android.os.Bundle;

import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.android.common.configuration.model.HistoricalConfig;
import com.rensavel.android.features.weather.common.model.FragmentTabModel;
import com.rensavel.android.features.weather.historical.view.FragmentWeatherHistorical;
import com.rensavel.android.features.weather.hourly.view.FragmentWeatherHourly;
import com.rensavel.android.features.weather.longterm.view.FragmentWeatherLongTerm;
import com.rensavel.android.features.weather.shortterm.view.FragmentWeatherShortTerm;

import java.util.List;

import ads2.AdCallback;

import app.analytics3.RemoteConfigManager;

import app.di4.ResourceUtils;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class WeatherDetailTabsFactory {
    public final List createTabs(Context context, Bundle arguments, RemoteConfigManager remoteConfigInteractor, boolean includeHistorical, AdCallback nCallBack) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(arguments, "arguments");
        Intrinsics.checkNotNullParameter(remoteConfigInteractor, "remoteConfigInteractor");
        // Bundle.getInt gives 0 when a key is missing, so absent positions arrive as 0.
        int selectedPositionDay = arguments.getInt("WeatherDetailEvent:HourlyPeriodPosition");
        int selectedPositionShortTerm = arguments.getInt("WeatherDetailEvent:ShortTermPeriodPosition");
        // Null when the key is missing; passed as is to the hourly, seven-day and historical
        // fragments.
        String weatherFragmentType = arguments.getString("WeatherDetailEvent:WeatherType");
        String string = context.getString(R.string.weather_tab_hourly_title);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…weather_tab_hourly_title)");
        FragmentWeatherHourly create = FragmentWeatherHourly.FACTORY.create(weatherFragmentType, selectedPositionDay, nCallBack);
        FragmentTabModel fragmentTabModel = new FragmentTabModel(string, create);
        String string2 = context.getString(R.string.weather_tab_7days_title);
        Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.stri….weather_tab_7days_title)");
        FragmentWeatherShortTerm create2 = FragmentWeatherShortTerm.FACTORY.create(weatherFragmentType, selectedPositionShortTerm, nCallBack);
        FragmentTabModel fragmentTabModel2 = new FragmentTabModel(string2, create2);
        String string3 = context.getString(R.string.weather_tab_14Days_title);
        Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.stri…weather_tab_14Days_title)");
        FragmentWeatherLongTerm create3 = FragmentWeatherLongTerm.FACTORY.create(nCallBack);
        FragmentTabModel fragmentTabModel3 = new FragmentTabModel(string3, create3);
        // A historical tab needs all three: the remote config flag enabled, includeHistorical true
        // and a screen that is not large. With the flag on and includeHistorical true, a
        // phone-sized screen gets four tabs and a large screen three. The config is read on every
        // call, before the other checks.
        if (!((HistoricalConfig) remoteConfigInteractor.getConfigByKClass(Reflection.getOrCreateKotlinClass(HistoricalConfig.class))).getEnabled() || !includeHistorical || ResourceUtils.isLargeScreen(context)) {
            return CollectionsKt.listOf(new FragmentTabModel[]{fragmentTabModel, fragmentTabModel2, fragmentTabModel3});
        }
        String string4 = context.getString(R.string.weather_tab_historical_title);
        Intrinsics.checkNotNullExpressionValue(string4, "context.getString(R.stri…her_tab_historical_title)");
        String str = weatherFragmentType;
        FragmentWeatherHistorical create4 = FragmentWeatherHistorical.Companion.create(str, nCallBack);
        // The historical tab is appended last, so the first three tabs keep the same indices with
        // or without it.
        return CollectionsKt.listOf(new FragmentTabModel[]{fragmentTabModel, fragmentTabModel2, fragmentTabModel3, new FragmentTabModel(string4, create4)});
    }
}
