/*
 * Turns short-term forecast models into the flat row list of the shared ForecastAdapter and adds
 * day header labels between them. updateForecast stores the models, builds the item list from them
 * and then notifies the RecyclerView. Rows refer to models by index, so the models and the item
 * list must always be replaced together. Each row is drawn by a Compose-backed holder that
 * createRowViewHolder makes.
 */
package app.shortterm;

import android.content.Context;

import androidx.compose.ui.platform.ComposeView;

import app.forecast.adapter.ExpandableComposeViewHolder;
import app.forecast.adapter.ForecastAdapter;

import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.android.features.weather.shortterm.model.ShortTermViewModel;

import ex.m_2;

import ads3.ImpressionTracker;

import java.util.ArrayList;
import java.util.List;

import app.analytics3.RemoteConfigManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.browser.customtabs.CustomTabsIntent;

import app.startup2.DeviceSettingsChecker;

public final class ShortTermAdapter extends ForecastAdapter {

    private String title;

    public ShortTermAdapter(CustomTabsIntent customTabsIntent,
                            ImpressionTracker adTrackingRepository,
                            String title, String screenName, RemoteConfigManager remoteConfigInteractor,
                            DeviceSettingsChecker deviceInfoInteractor,
                            Function1 trackEvent,
                            Function0 backToTop) {
        super(customTabsIntent, adTrackingRepository, title, screenName,  remoteConfigInteractor,  deviceInfoInteractor, trackEvent, backToTop);

        this.title = title;
    }

    // Inserts a day header before the first morning period of each new day.
    private List buildDayItems(List models) {
        String currentDay;
        String prevDay;
        List items = new ArrayList();
        // A null or empty list yields an empty item list and no headers.
        boolean isEmpty = models == null;
        if (isEmpty || models.isEmpty()) {
            return items;
        }
        List list = models;

        // prevDay starts as the first model's day, so the first day never gets a header.
        prevDay = ((ShortTermViewModel) list.get(0)).getDayOfWeek();

        int i = 0;

        for (int size = models.size(); i < size; i++) {
            ShortTermViewModel item = (ShortTermViewModel) list.get(i);

            currentDay = item.getDayOfWeek();

            // Only a morning row with a non-null day for which m_2.u(currentDay, prevDay, true) is
            // false adds a header, and prevDay moves only then. For example, if that test treats
            // Tue as differing from Mon, then Mon-morning, Mon-evening, Tue-night, Tue-morning
            // gives row0, row1, row2, header Tue, row3.
            if (currentDay != null && !m_2.u(currentDay, prevDay, true) && item.getTimeOfDayResource() == R.string.period_of_day_morning) {
                items.add((new ForecastAdapter.LabelHeaderItem(currentDay)));
                prevDay = currentDay;
            }

            // Each row stores the model's index i, not the model itself.
            items.add(new ForecastAdapter.ForecastRowItem(i));


        }

        return items;
    }

    public final void updateForecast(List shortTermViewModels) {
        // A null list is rejected with an exception before any state changes.
        Intrinsics.checkNotNullParameter(shortTermViewModels, "shortTermViewModels");

        // Models are set first because the row items built next refer to them by index.
        this.setModels(shortTermViewModels);
        this.setItems(this.buildDayItems(shortTermViewModels));
        this.notifyDataSetChanged();
    }

    /**
     * This only updates this class's field. The value already passed to the superclass constructor
     * is unaffected.
     */
    public final void setTitle(String title) {
        this.title = title;
    }

    @Override
    public ExpandableComposeViewHolder createRowViewHolder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        // Each call makes a new ComposeView and wraps it in a ComposeShortTermViewHolder.
        return new ComposeShortTermViewHolder(
                new ComposeView(context, null, 0, 6, null));
    }


}
