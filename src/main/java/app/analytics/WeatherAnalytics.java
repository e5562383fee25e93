/*
 * Builds analytics label strings for storm-centre and weather-highlight models by putting a fixed
 * section prefix before each model's own analytics label; one shared instance is created when the
 * class loads.
 */
package app.analytics;

import com.rensavel.android.features.welletro.model.StormCentreModel;
import com.rensavel.android.features.welletro.model.WeatherHighlightModel;

public final class WeatherAnalytics {
    public static final WeatherAnalytics instance;

    static {
        instance = new WeatherAnalytics();
    }

    private WeatherAnalytics() {
    }

    /**
     * A null model and a null label both give the bare prefix with its trailing space,
     * "stormCentre | "; a label of "Rain" gives "stormCentre | Rain".
     */
    public final String stormCentreLabel(StormCentreModel stormCentreModel) {
        String title;
        return "stormCentre | " + ((stormCentreModel == null || (title = stormCentreModel.getAnalyticsLabel()) == null) ? "" : title);
    }

    public final String weatherHighlightLabel(WeatherHighlightModel weatherHighlightModel) {
        String title;
        return "weatherHighlights | " + ((weatherHighlightModel == null || (title = weatherHighlightModel.getAnalyticsLabel()) == null) ? "" : title);
    }
}
