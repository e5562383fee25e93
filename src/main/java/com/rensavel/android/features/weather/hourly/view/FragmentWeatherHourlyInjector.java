/*
 * Static field-injection helpers for FragmentWeatherHourly. Each method writes its argument into
 * one fragment field and does nothing else: no check, no copy. A null argument is stored as null.
 * The calls do not depend on one another, so their order does not matter. Most method and
 * parameter names do not name the field they write, so trace fields by the assignment, not by the
 * setter name.
 */
package com.rensavel.android.features.weather.hourly.view;

import ad.request.IwcAdRequestLoader;

import app.subscription.SubscriptionViewModel;

import ads.experiment.OverviewExperimentAdParams;

import com.rensavel.android.common.webcontent.view.ExternalUrlWebViewClient;
import com.rensavel.weathereyeandroid.core.setting.IConfiguration;

import ads.InCompanionAdPolicy;

import ads2.AdPresenter;

import ads3.ImpressionTracker;

import app.followme.AnalyticsLogger;

import app.analytics3.RemoteConfigManager;

import analytics2.FirebaseTracker;

import analytics3.AnalyticsTracker;
import analytics3.ClickTracker;

import app.startup2.DeviceSettingsChecker;
import app.startup2.SnackbarHelper;

import app.hourly.HourlyForecastViewModel;

import app.tracking.WebEventTracker;

import te.WebContentRouter;

import app.viewmodel.HourlyChartsViewModel;

import app.di4.AdvancedLocationManager;

import app.home.ui.ScrollTracker;

public abstract class FragmentWeatherHourlyInjector {
    public static void setAdManager(FragmentWeatherHourly fragment, AdPresenter adPresenter) {
        fragment.adPresenter = adPresenter;
    }

    public static void setAdTrackingRepository(FragmentWeatherHourly fragment, ImpressionTracker adTrackingRepository) {
        fragment.adTrackingRepository = adTrackingRepository;
    }

    /**
     * Writes advancedLocationManager, not an event-tracker field.
     */
    public static void setEventTracker(FragmentWeatherHourly fragment, AdvancedLocationManager eventTracker) {
        fragment.advancedLocationManager = eventTracker;
    }

    /**
     * Writes clickEventCounter from a ClickTracker.
     */
    public static void setLocationProvider(FragmentWeatherHourly fragment, ClickTracker locationProvider) {
        fragment.clickEventCounter = locationProvider;
    }

    public static void setConfiguration(FragmentWeatherHourly fragment, IConfiguration configuration) {
        fragment.configuration = configuration;
    }

    public static void setCustomTabsIntent(FragmentWeatherHourly fragment, androidx.browser.customtabs.CustomTabsIntent customTabsIntent) {
        fragment.customTabsIntent = customTabsIntent;
    }

    public static void setDeviceInfoInteractor(FragmentWeatherHourly fragment, DeviceSettingsChecker deviceInfoInteractor) {
        fragment.deviceInfoInteractor = deviceInfoInteractor;
    }

    /**
     * Writes firebaseManager from an AnalyticsLogger.
     */
    public static void setConsentManager(FragmentWeatherHourly fragment, AnalyticsLogger consentManager) {
        fragment.firebaseManager = consentManager;
    }

    /**
     * Writes hourlyChartsPresenter from an HourlyChartsViewModel.
     */
    public static void setBannerAdController(FragmentWeatherHourly fragment, HourlyChartsViewModel bannerAdController) {
        fragment.hourlyChartsPresenter = bannerAdController;
    }

    public static void setWebContentFactory(FragmentWeatherHourly fragment, ExternalUrlWebViewClient webContentFactory) {
        fragment.hourlyChartsWebViewClient = webContentFactory;
    }

    /**
     * Writes hourlyPresenter from an HourlyForecastViewModel.
     */
    public static void setNavigator(FragmentWeatherHourly fragment, HourlyForecastViewModel navigator) {
        fragment.hourlyPresenter = navigator;
    }

    /**
     * Writes overviewTestAdParamsInteractor from OverviewExperimentAdParams.
     */
    public static void setLocationRepository(FragmentWeatherHourly fragment, OverviewExperimentAdParams locationRepository) {
        fragment.overviewTestAdParamsInteractor = locationRepository;
    }

    /**
     * Writes premiumPresenter from a SubscriptionViewModel.
     */
    public static void setAnalyticsRecorder(FragmentWeatherHourly fragment, SubscriptionViewModel analyticsRecorder) {
        fragment.premiumPresenter = analyticsRecorder;
    }

    /**
     * Writes recyclerViewOnScrollListener from a ScrollTracker.
     */
    public static void setPresenter(FragmentWeatherHourly fragment, ScrollTracker presenter) {
        fragment.recyclerViewOnScrollListener = presenter;
    }

    public static void setRemoteConfigInteractor(FragmentWeatherHourly fragment, RemoteConfigManager remoteConfigInteractor) {
        fragment.remoteConfigInteractor = remoteConfigInteractor;
    }

    /**
     * Writes rxNavigationTracker from a FirebaseTracker.
     */
    public static void setForecastSource(FragmentWeatherHourly fragment, FirebaseTracker forecastSource) {
        fragment.rxNavigationTracker = forecastSource;
    }

    public static void setDisplayInfo(FragmentWeatherHourly fragment, SnackbarHelper displayInfo) {
        fragment.snackbarUtil = displayInfo;
    }

    /**
     * Writes trackingManager from an AnalyticsTracker.
     */
    public static void setSettingsStore(FragmentWeatherHourly fragment, AnalyticsTracker settingsStore) {
        fragment.trackingManager = settingsStore;
    }

    public static void setAdSlotProvider(FragmentWeatherHourly fragment, IwcAdRequestLoader adSlotProvider) {
        fragment.weatherCompanionSponsorshipAdRequest = adSlotProvider;
    }

    /**
     * Writes weatherInCompanionFrequencyCapComputer from an InCompanionAdPolicy.
     */
    public static void setCrashReporter(FragmentWeatherHourly fragment, InCompanionAdPolicy crashReporter) {
        fragment.weatherInCompanionFrequencyCapComputer = crashReporter;
    }

    public static void setPermissionHandler(FragmentWeatherHourly fragment, WebContentRouter permissionHandler) {
        fragment.webContentRouter = permissionHandler;
    }

    /**
     * Writes webTrackingInterceptor from a WebEventTracker.
     */
    public static void setThemeProvider(FragmentWeatherHourly fragment, WebEventTracker themeProvider) {
        fragment.webTrackingInterceptor = themeProvider;
    }
}
