/*
 * ForecastAdapter for hourly data that mixes day-header entries with row entries. setHourlyModels
 * hands the models to the base class and builds the entry list from them. In that list each row
 * refers to a model by its index, and a header comes before the first row of a new day. Rows are
 * drawn by Compose-based holders.
 */
package com.rensavel.android.features.weather.hourly.view;

import android.content.Context;

import androidx.compose.ui.platform.ComposeView;

import app.forecast.adapter.ExpandableComposeViewHolder;
import app.forecast.adapter.ForecastAdapter;

import com.rensavel.android.features.weather.hourly.model.HourlyViewModel;

import ex.m_2;

import ads3.ImpressionTracker;

import java.util.ArrayList;
import java.util.List;

import app.analytics3.RemoteConfigManager;

import kotlin.jvm.functions.Function1;

import lu.s_2;

import app.startup2.DeviceSettingsChecker;

public final class HourlyListAdapter extends ForecastAdapter {
    public HourlyListAdapter(androidx.browser.customtabs.CustomTabsIntent customTabsIntent, ImpressionTracker impressionTracker, String name, String screenName, RemoteConfigManager remoteConfigManager, DeviceSettingsChecker deviceSettingsChecker, Function1 trackEvent, kotlin.jvm.functions.Function0 backToTop) {
        super(customTabsIntent, impressionTracker, name, screenName, remoteConfigManager, deviceSettingsChecker, trackEvent, backToTop);
        // All arguments go to ForecastAdapter first, then most are passed to s_2.j with a label;
        // name is not among them.
        s_2.j(customTabsIntent, "customTabsIntent");
        s_2.j(impressionTracker, "adTrackingRepository");
        s_2.j(screenName, "screenName");
        s_2.j(remoteConfigManager, "remoteConfigInteractor");
        s_2.j(deviceSettingsChecker, "deviceInfoInteractor");
        s_2.j(trackEvent, "trackEvent");
        s_2.j(backToTop, "backToTop");
    }

    // Inserts a day header whenever the period day changes, followed by one row per model
    private final List buildSectionItems(List list) {
        ArrayList arrayList = new ArrayList();
        // A null or empty list yields an empty entry list.
        if (list != null && !list.isEmpty()) {
            // periodDay starts as the first model's day, so no header precedes the first row
            // unless m_2.u reports that day as different from itself. A null day adds no header
            // and leaves periodDay unchanged.
            String periodDay = ((HourlyViewModel) list.get(0)).getPeriodDay();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                String currentPeriodDay = ((HourlyViewModel) list.get(i)).getPeriodDay();
                if (currentPeriodDay != null && !m_2.u(currentPeriodDay, periodDay, true)) {
                    arrayList.add(new ForecastAdapter.LabelHeaderItem(currentPeriodDay));
                    periodDay = currentPeriodDay;
                }
                // Each row stores its index in the model list, so indices match the original
                // positions even after headers are inserted.
                arrayList.add(new ForecastAdapter.ForecastRowItem(i));
            }
        }
        return arrayList;
    }

    public final void setHourlyModels(List hourlyModels) {
        s_2.j(hourlyModels, "hourlyModels");
        // Models are set before the entries are built, so every row index refers to the list the
        // adapter holds when notifyDataSetChanged rebinds.
        setModels(hourlyModels);
        setItems(buildSectionItems(hourlyModels));
        notifyDataSetChanged();
    }

    @Override
    public ExpandableComposeViewHolder createRowViewHolder(Context context) {
        s_2.j(context, "context");
        // Each row holder wraps a new ComposeView created on the given context.
        return new ComposeHourlyPeriodViewHolder(new ComposeView(context, null, 0, 6, null));
    }
}
