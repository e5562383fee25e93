/*
 * Static setters that each write one dependency into a PrecipitationDetailActivity field; the
 * activity reads these fields directly, so they must be set before it uses them. The method names
 * do not match the fields they set: setDetailSettings sets adPresenter, setDetailProvider sets
 * currentWeatherType, setDetailFormatter sets kotlinSerializationIntegration and
 * setDetailClickTracker sets trackingManager.
 */
package precipitation.di;

import ads2.AdPresenter;
import analytics3.AnalyticsTracker;
import app.location.background.ModelJsonParser;
import app.startup2.StringHolder;
import com.rensavel.android.common.util.UiUtils;
import com.rensavel.android.features.weather.precipitation.view.PrecipitationDetailActivity;

public abstract class PrecipitationActivityInjector {
    public static void setDetailSettings(PrecipitationDetailActivity instance, AdPresenter adPresenter) {
        instance.adPresenter = adPresenter;
    }

    public static void setDetailProvider(PrecipitationDetailActivity instance, StringHolder currentWeatherType) {
        instance.currentWeatherType = currentWeatherType;
    }

    public static void setDetailFormatter(PrecipitationDetailActivity instance, ModelJsonParser kotlinSerializationIntegration) {
        instance.kotlinSerializationIntegration = kotlinSerializationIntegration;
    }

    public static void setDetailClickTracker(PrecipitationDetailActivity instance, AnalyticsTracker trackingManager) {
        instance.trackingManager = trackingManager;
    }

    public static void setUiUtils(PrecipitationDetailActivity instance, UiUtils uiUtils) {
        instance.uiUtils = uiUtils;
    }
}
