/*
 * Writes dependencies straight into fields of a MapWebViewFragment, one static method per field;
 * each call overwrites its field without checks, and the methods can run in any order.
 */
package app.map.ui;

import com.rensavel.android.features.maps.view.MapWebViewFragment;

import ads.experiment.OverviewExperimentAdParams;
import ads2.AdPresenter;

import analytics2.FirebaseTracker;

import app.di4.AdvancedLocationManager;
import app.home.ui.MapsViewModelFactory;
import app.web.WebContentRouter;

public abstract class MapWebViewFragmentInjector {

    public static void injectAnalytics(MapWebViewFragment instance, AdPresenter analytics) {
        instance.adPresenter = analytics;
    }

    public static void injectPresenter(MapWebViewFragment instance, AdvancedLocationManager presenter) {
        instance.advancedLocationManager = presenter;
    }

    /**
     * Stores a MapsViewModelFactory in the fragment's hubActivityViewModelFactory field.
     */
    public static void injectSettings(MapWebViewFragment instance, MapsViewModelFactory settings) {
        instance.hubActivityViewModelFactory = settings;
    }

    public static void injectTracker(MapWebViewFragment instance, OverviewExperimentAdParams tracker) {
        instance.overviewTestAdParamsInteractor = tracker;
    }

    /**
     * Stores the tracker passed here in the fragment's navigationTracker field.
     */
    public static void injectLocale(MapWebViewFragment instance, FirebaseTracker locale) {
        instance.navigationTracker = locale;
    }

    public static void injectConfig(MapWebViewFragment instance, WebContentRouter config) {
        instance.webContentRouter = config;
    }
}
