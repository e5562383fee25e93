/*
 * Static setters that each write one dependency straight into a public field of a
 * DeepLinkActivity. The method names do not follow the fields they fill: injectRouter sets
 * advancedLocationManager, injectSettings sets firebaseManager, and injectPreferences sets
 * locationSearchInteractor. Callers should therefore choose a method by its parameter type. The
 * methods share no state and can be called in any order, and each overwrites whatever the field
 * held before.
 */
package app.deeplink;

import analytics3.AnalyticsTracker;
import app.core.DispatcherProvider;
import app.di4.AdvancedLocationManager;
import app.followme.AnalyticsLogger;
import app.location.background.ModelJsonParser;
import app.location3.LocationSearchService;

import com.rensavel.android.features.deeplinking.DeepLinkActivity;

public abstract class DeepLinkActivityInjector {

    public static void injectRouter(
            DeepLinkActivity deepLinkActivity,
            AdvancedLocationManager advancedLocationManager) {
        deepLinkActivity.advancedLocationManager = advancedLocationManager;
    }

    public static void injectStringProvider(
            DeepLinkActivity deepLinkActivity, DeepLinkTracker deepLinkTracker) {
        deepLinkActivity.deepLinkTrackingInteractor = deepLinkTracker;
    }

    /**
     * Despite its name, this method stores the DispatcherProvider.
     */
    public static void injectAnalyticsTracker(
            DeepLinkActivity deepLinkActivity, DispatcherProvider dispatcherProvider) {
        deepLinkActivity.dispatcherProvider = dispatcherProvider;
    }

    public static void injectSettings(
            DeepLinkActivity deepLinkActivity, AnalyticsLogger analyticsLogger) {
        // The AnalyticsLogger is stored in the field named firebaseManager.
        deepLinkActivity.firebaseManager = analyticsLogger;
    }

    public static void injectLocationProvider(
            DeepLinkActivity deepLinkActivity,
            ModelJsonParser kotlinSerializationIntegration) {
        // The ModelJsonParser is stored in kotlinSerializationIntegration.
        deepLinkActivity.kotlinSerializationIntegration = kotlinSerializationIntegration;
    }

    public static void injectPreferences(
            DeepLinkActivity deepLinkActivity,
            LocationSearchService locationSearchService) {
        deepLinkActivity.locationSearchInteractor = locationSearchService;
    }

    /**
     * The AnalyticsTracker is stored in trackingManager.
     */
    public static void injectConfig(
            DeepLinkActivity deepLinkActivity, AnalyticsTracker trackingManager) {
        deepLinkActivity.trackingManager = trackingManager;
    }
}
