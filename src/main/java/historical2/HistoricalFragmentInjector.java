/*
 * Supplies a FragmentWeatherHistorical with its dependencies by writing its fields directly, one
 * static method per field, in an abstract class with only static members. Callers must run each
 * injection before the fragment reads that field. The fragment's fields must stay accessible from
 * this package for these assignments to compile.
 */
package historical2;

import com.rensavel.android.common.webcontent.view.ExternalUrlWebViewClient;
import com.rensavel.android.features.weather.historical.view.FragmentWeatherHistorical;
import com.rensavel.weathereyeandroid.core.setting.IConfiguration;

import analytics2.FirebaseTracker;
import analytics3.AnalyticsTracker;
import app.di4.AdvancedLocationManager;
import app.followme.AnalyticsLogger;
import app.tracking.WebEventTracker;
import app.viewmodel.LocationUrlViewModel;
import app.webcontent.WebContentRouter;

public abstract class HistoricalFragmentInjector {

    /**
     * Each method overwrites its field with no null check, so a null argument is stored as is, and
     * calling a method twice keeps the last value.
     */
    public static void injectAdvancedLocationManager(FragmentWeatherHistorical fragment, AdvancedLocationManager advancedLocationManager) {
        fragment.advancedLocationManager = advancedLocationManager;
    }

    public static void injectConfiguration(FragmentWeatherHistorical fragment, IConfiguration configuration) {
        fragment.configuration = configuration;
    }

    public static void injectFirebaseManager(FragmentWeatherHistorical fragment, AnalyticsLogger firebaseManager) {
        fragment.firebaseManager = firebaseManager;
    }

    public static void injectHistoricalChartsPresenter(FragmentWeatherHistorical fragment, LocationUrlViewModel historicalChartsPresenter) {
        fragment.historicalChartsPresenter = historicalChartsPresenter;
    }

    public static void injectHistoricalWebViewClient(FragmentWeatherHistorical fragment, ExternalUrlWebViewClient historicalWebViewClient) {
        fragment.historicalWebViewClient = historicalWebViewClient;
    }

    public static void injectRxNavigationTracker(FragmentWeatherHistorical fragment, FirebaseTracker rxNavigationTracker) {
        fragment.rxNavigationTracker = rxNavigationTracker;
    }

    /**
     * historicalStore receives an AnalyticsTracker, so the fragment's field type must accept that
     * type.
     */
    public static void injectHistoricalStore(FragmentWeatherHistorical fragment, AnalyticsTracker historicalStore) {
        fragment.historicalStore = historicalStore;
    }

    public static void injectWebContentRouter(FragmentWeatherHistorical fragment, WebContentRouter webContentRouter) {
        fragment.webContentRouter = webContentRouter;
    }

    public static void injectWebTrackingInterceptor(FragmentWeatherHistorical fragment, WebEventTracker webTrackingInterceptor) {
        fragment.webTrackingInterceptor = webTrackingInterceptor;
    }
}
