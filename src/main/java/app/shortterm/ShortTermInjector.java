/*
 * Static setters that each write one dependency straight into a field of FragmentWeatherShortTerm.
 * There are no checks, so a null argument leaves the field null, and a later call overwrites an
 * earlier one. The method names often differ from the field they set, so go by the parameter type
 * and the body.
 */
package app.shortterm;

import ad.request.IwcAdRequestLoader;

import com.rensavel.android.features.weather.shortterm.view.FragmentWeatherShortTerm;
import com.rensavel.weathereyeandroid.core.setting.IConfiguration;

import app.serialization.CountryResolver;

import ads2.AdPresenter;

import ads3.ImpressionTracker;

import app.subscription.SubscriptionViewModel;

import ads.experiment.OverviewExperimentAdParams;

import ads.InCompanionAdPolicy;

import app.followme.AnalyticsLogger;

import app.analytics3.RemoteConfigManager;

import analytics2.FirebaseTracker;

import analytics3.AnalyticsTracker;
import analytics3.ClickTracker;

import androidx.browser.customtabs.CustomTabsIntent;

import shortterm.ShortTermForecastViewModel;

import app.startup2.DeviceSettingsChecker;
import app.startup2.SnackbarHelper;

import app.di4.AdvancedLocationManager;

import app.home.ui.ScrollTracker;

/**
 * Declared abstract with only static methods, so it is used without an instance. The fragment
 * lives in another package, so every field written here must stay public.
 */
public abstract class ShortTermInjector {

    public static void injectAdRepository(FragmentWeatherShortTerm obj,
                                          AdPresenter adRepository) {
        obj.adPresenter = adRepository;
    }


    public static void injectAdTrackingRepository(FragmentWeatherShortTerm obj,
                                                  ImpressionTracker adTrackingRepository) {
        obj.impressionTracker = adTrackingRepository;
    }

    /**
     * Sets advancedLocationManager.
     */
    public static void injectWeatherRepository(FragmentWeatherShortTerm obj,
                                               AdvancedLocationManager weatherRepository) {
        obj.advancedLocationManager = weatherRepository;
    }

    /**
     * Sets countryResolver.
     */
    public static void injectForecastRepository(FragmentWeatherShortTerm obj,
                                                CountryResolver forecastRepository) {
        obj.countryResolver = forecastRepository;
    }

    /**
     * Sets clickTracker.
     */
    public static void injectAnalytics(FragmentWeatherShortTerm obj,
                                       ClickTracker analytics) {
        obj.clickTracker = analytics;
    }

    public static void injectConfiguration(FragmentWeatherShortTerm obj,
                                           IConfiguration configuration) {
        obj.configuration = configuration;
    }

    public static void injectCustomTabs(FragmentWeatherShortTerm obj,
                                        CustomTabsIntent customTabsIntent) {
        obj.customTabsIntent = customTabsIntent;
    }

    public static void injectDeviceInfo(FragmentWeatherShortTerm obj,
                                        DeviceSettingsChecker deviceSettingsChecker) {
        obj.deviceSettingsChecker = deviceSettingsChecker;
    }

    /**
     * Sets analyticsLogger.
     */
    public static void injectLocationProvider(FragmentWeatherShortTerm obj,
                                              AnalyticsLogger analyticsLogger) {
        obj.analyticsLogger = analyticsLogger;
    }

    /**
     * Sets overviewExperimentAdParams.
     */
    public static void injectUnitsProvider(FragmentWeatherShortTerm obj,
                                           OverviewExperimentAdParams overviewTestAdParamsInteractor) {
        obj.overviewExperimentAdParams = overviewTestAdParamsInteractor;
    }

    /**
     * Sets subscriptionViewModel.
     */
    public static void injectPermissions(FragmentWeatherShortTerm obj,
                                         SubscriptionViewModel subscriptionViewModel) {
        obj.subscriptionViewModel = subscriptionViewModel;
    }

    /**
     * Sets scrollTracker.
     */
    public static void injectSettingsStore(FragmentWeatherShortTerm obj,
                                           ScrollTracker recyclerViewScrollListener) {
        obj.scrollTracker = recyclerViewScrollListener;
    }

    public static void injectRemoteConfig(FragmentWeatherShortTerm obj,
                                          RemoteConfigManager remoteConfigManager) {
        obj.remoteConfigManager = remoteConfigManager;
    }

    /**
     * Sets firebaseTracker.
     */
    public static void injectImageLoader(FragmentWeatherShortTerm obj,
                                         FirebaseTracker firebaseTracker) {
        obj.firebaseTracker = firebaseTracker;
    }

    /**
     * Sets shortTermForecastViewModel.
     */
    public static void injectNavigator(FragmentWeatherShortTerm obj,
                                       ShortTermForecastViewModel forecastNavigator) {
        obj.shortTermForecastViewModel = forecastNavigator;
    }

    /**
     * Sets snackbarHelper.
     */
    public static void injectThemeManager(FragmentWeatherShortTerm obj,
                                          SnackbarHelper snackbarHelper) {
        obj.snackbarHelper = snackbarHelper;
    }

    /**
     * Sets analyticsTracker.
     */
    public static void injectClock(FragmentWeatherShortTerm obj,
                                   AnalyticsTracker analyticsTracker) {
        obj.analyticsTracker = analyticsTracker;
    }

    /**
     * Sets iwcAdRequestLoader.
     */
    public static void injectLocalizer(FragmentWeatherShortTerm obj,
                                       IwcAdRequestLoader iwcAdRequestLoader) {
        obj.iwcAdRequestLoader = iwcAdRequestLoader;
    }

    /**
     * Sets inCompanionAdPolicy.
     */
    public static void injectAlertProvider(FragmentWeatherShortTerm obj,
                                           InCompanionAdPolicy inCompanionAdPolicy) {
        obj.inCompanionAdPolicy = inCompanionAdPolicy;
    }
}
