/*
 * Static member-injection helpers, each of which assigns one dependency to one field of a
 * BaseWidgetConfigureActivity and does nothing else. None of them checks for null or enforces an
 * order, so a field stays unset until its own method is called. Several method names do not match
 * the field they write, so go by the target field when wiring new dependencies.
 */
package app.widget2;

import android.appwidget.AppWidgetManager;

import com.rensavel.android.features.widget.view.BaseWidgetConfigureActivity;

import analytics3.ClickTracker;
import kotlinx.serialization.json.Json;
import app.di4.AdvancedLocationManager;
import app.followme.FollowMeManager;
import app.permissions2.BackgroundLabelProvider;
import app.widget.WeatherWidgetController;
import app.widget.WidgetManager;
import permission.prompt.LocationPermissionPresenter;

public abstract class WidgetConfigureActivityInjector {
    public static void injectLocationsManager(BaseWidgetConfigureActivity instance, AdvancedLocationManager advancedLocationManager) {
        instance.advancedLocationManager = advancedLocationManager;
    }

    public static void injectAppWidgetManager(BaseWidgetConfigureActivity instance, AppWidgetManager appWidgetManager) {
        instance.appWidgetManager = appWidgetManager;
    }

    /**
     * Writes the ClickTracker into clickEventCounter.
     */
    public static void injectWidgetRepository(BaseWidgetConfigureActivity instance, ClickTracker widgetRepository) {
        instance.clickEventCounter = widgetRepository;
    }

    /**
     * Writes the FollowMeManager into followMeManager.
     */
    public static void injectWidgetData(BaseWidgetConfigureActivity instance, FollowMeManager followMeManager) {
        instance.followMeManager = followMeManager;
    }

    /**
     * Writes the kotlinx serialization Json instance into json.
     */
    public static void injectAnalytics(BaseWidgetConfigureActivity instance, Json json) {
        instance.json = json;
    }

    /**
     * Writes the LocationPermissionPresenter into locationPermissionPresenter.
     */
    public static void injectSettings(BaseWidgetConfigureActivity instance, LocationPermissionPresenter backgroundLocationSettings) {
        instance.locationPermissionPresenter = backgroundLocationSettings;
    }

    /**
     * Writes the BackgroundLabelProvider into permissionLabelProvider.
     */
    public static void injectConfig(BaseWidgetConfigureActivity instance, BackgroundLabelProvider permissionLabelProvider) {
        instance.permissionLabelProvider = permissionLabelProvider;
    }

    /**
     * Writes the WidgetManager into simpleWidgetPresenter.
     */
    public static void injectWidgetUpdater(BaseWidgetConfigureActivity instance, WidgetManager simpleWidgetPresenter) {
        instance.simpleWidgetPresenter = simpleWidgetPresenter;
    }

    /**
     * Writes the WeatherWidgetController into widgetPreviewPresenter.
     */
    public static void injectNavigator(BaseWidgetConfigureActivity instance, WeatherWidgetController widgetPreviewPresenter) {
        instance.widgetPreviewPresenter = widgetPreviewPresenter;
    }
}
