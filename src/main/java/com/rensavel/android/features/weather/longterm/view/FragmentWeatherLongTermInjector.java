/*
 * Sets the dependencies of a FragmentWeatherLongTerm by writing them straight into its fields, one
 * static method per field. Each method takes the target fragment and one value, assigns it and
 * returns, with no null check or validation, so a second call for the same field replaces the
 * first value. No method reads any other field, so the calls may run in any order, but a field
 * stays unset until its own method has been called. Because the writes are direct, each target
 * field must be visible from this package.
 */
package com.rensavel.android.features.weather.longterm.view;

import androidx.activity.result.ActivityResultRegistry;

import ad.request.IwcAdRequestLoader;

import ads.InCompanionAdPolicy;
import ads.experiment.OverviewExperimentAdParams;
import ads2.AdPresenter;
import ads3.ImpressionTracker;

import analytics2.FirebaseTracker;
import analytics3.AnalyticsTracker;
import analytics3.ClickTracker;
import analytics3.SingleClickTracker;
import analytics3.SingleViewTracker;

import app.cnp4.InContextCnpPresenter;
import app.cnp4.LongTermViewModel;
import app.core.TimeProvider;
import app.di4.AdvancedLocationManager;
import app.followme.AnalyticsLogger;
import app.home.ui.ScrollTracker;
import app.permissions2.NotificationPermissionChecker;
import app.startup2.DeviceSettingsChecker;
import app.startup2.SnackbarHelper;
import app.subscription.SubscriptionViewModel;

import com.rensavel.android.common.util.UiUtils;
import com.rensavel.weathereyeandroid.core.setting.IConfiguration;

import androidx.browser.customtabs.CustomTabsIntent;

/**
 * Declared abstract and given only static methods, so callers use it through the class name and
 * never create an instance.
 */
public abstract class FragmentWeatherLongTermInjector {
    /**
     * Field names here do not always describe the injected type; adLogic, for example, receives an
     * AdPresenter. When tracing a dependency, go by the parameter type, not by the field name.
     */
    public static void injectAdLogic(FragmentWeatherLongTerm fragmentWeatherLongTerm, AdPresenter afmiDayForecastAdLogic) {
        fragmentWeatherLongTerm.adLogic = afmiDayForecastAdLogic;
    }

    public static void injectAdMetrics(FragmentWeatherLongTerm fragmentWeatherLongTerm, ImpressionTracker adMetricsManager) {
        fragmentWeatherLongTerm.adMetrics = adMetricsManager;
    }

    public static void injectAdScheduler(FragmentWeatherLongTerm fragmentWeatherLongTerm, AdvancedLocationManager adScheduler) {
        fragmentWeatherLongTerm.adScheduler = adScheduler;
    }

    public static void injectAdViewPool(FragmentWeatherLongTerm fragmentWeatherLongTerm, ClickTracker adViewPool) {
        fragmentWeatherLongTerm.adViewPool = adViewPool;
    }

    public static void injectCnpPresenter(FragmentWeatherLongTerm fragmentWeatherLongTerm, SingleClickTracker cnpPresenter) {
        fragmentWeatherLongTerm.cnpPresenter = cnpPresenter;
    }

    public static void injectConfiguration(FragmentWeatherLongTerm fragmentWeatherLongTerm, IConfiguration configuration) {
        fragmentWeatherLongTerm.configuration = configuration;
    }

    /**
     * The d_2 value is passed through unchanged, in the same way as every other dependency here.
     */
    public static void injectCurrentLocationProvider(FragmentWeatherLongTerm fragmentWeatherLongTerm, d_2 currentLocationProvider) {
        fragmentWeatherLongTerm.currentLocationProvider = currentLocationProvider;
    }

    public static void injectDeviceSettingsChecker(FragmentWeatherLongTerm fragmentWeatherLongTerm, DeviceSettingsChecker deviceSettingsChecker) {
        fragmentWeatherLongTerm.deviceSettingsChecker = deviceSettingsChecker;
    }

    public static void injectDialogActionHandler(FragmentWeatherLongTerm fragmentWeatherLongTerm, AnalyticsLogger dialogActionHandler) {
        fragmentWeatherLongTerm.dialogActionHandler = dialogActionHandler;
    }

    public static void injectEgressUrlProvider(FragmentWeatherLongTerm fragmentWeatherLongTerm, InContextCnpPresenter egressUrlProvider) {
        fragmentWeatherLongTerm.egressUrlProvider = egressUrlProvider;
    }

    public static void injectEventBus(FragmentWeatherLongTerm fragmentWeatherLongTerm, LongTermViewModel eventBus) {
        fragmentWeatherLongTerm.eventBus = eventBus;
    }

    public static void injectExperimentMetricsTracker(FragmentWeatherLongTerm fragmentWeatherLongTerm, NotificationPermissionChecker experimentMetricsTracker) {
        fragmentWeatherLongTerm.experimentMetricsTracker = experimentMetricsTracker;
    }

    public static void injectExperimentPreferences(FragmentWeatherLongTerm fragmentWeatherLongTerm, OverviewExperimentAdParams experimentPreferences) {
        fragmentWeatherLongTerm.experimentPreferences = experimentPreferences;
    }

    public static void injectFreshBannerStringProvider(FragmentWeatherLongTerm fragmentWeatherLongTerm, SubscriptionViewModel freshBannerStringProvider) {
        fragmentWeatherLongTerm.freshBannerStringProvider = freshBannerStringProvider;
    }

    public static void injectImageLoader(FragmentWeatherLongTerm fragmentWeatherLongTerm, ScrollTracker imageLoader) {
        fragmentWeatherLongTerm.imageLoader = imageLoader;
    }

    /**
     * The field receives the ActivityResultRegistry itself, the registry against which
     * activity-result launchers are registered, rather than a ready-made launcher.
     */
    public static void injectPermissionLauncher(FragmentWeatherLongTerm fragmentWeatherLongTerm, ActivityResultRegistry permissionLauncher) {
        fragmentWeatherLongTerm.permissionLauncher = permissionLauncher;
    }

    /**
     * preferenceStore receives a FirebaseTracker and sessionManager receives an AnalyticsTracker,
     * so the two fields hold different tracker types.
     */
    public static void injectPreferenceStore(FragmentWeatherLongTerm fragmentWeatherLongTerm, FirebaseTracker preferenceStore) {
        fragmentWeatherLongTerm.preferenceStore = preferenceStore;
    }

    public static void injectPromptAd(FragmentWeatherLongTerm fragmentWeatherLongTerm, SnackbarHelper promptAd) {
        fragmentWeatherLongTerm.promptAd = promptAd;
    }

    public static void injectReferralTracker(FragmentWeatherLongTerm fragmentWeatherLongTerm, TimeProvider referralTracker) {
        fragmentWeatherLongTerm.referralTracker = referralTracker;
    }

    public static void injectSessionManager(FragmentWeatherLongTerm fragmentWeatherLongTerm, AnalyticsTracker sessionManager) {
        fragmentWeatherLongTerm.sessionManager = sessionManager;
    }

    public static void injectShareHelper(FragmentWeatherLongTerm fragmentWeatherLongTerm, UiUtils shareHelper) {
        fragmentWeatherLongTerm.shareHelper = shareHelper;
    }

    public static void injectTargeting(FragmentWeatherLongTerm fragmentWeatherLongTerm, SingleViewTracker targeting) {
        fragmentWeatherLongTerm.targeting = targeting;
    }

    public static void injectUnitProvider(FragmentWeatherLongTerm fragmentWeatherLongTerm, IwcAdRequestLoader unitProvider) {
        fragmentWeatherLongTerm.unitProvider = unitProvider;
    }

    /**
     * viewPool and adViewPool are separate fields of different types, InCompanionAdPolicy and
     * ClickTracker, so each one needs its own call.
     */
    public static void injectViewPool(FragmentWeatherLongTerm fragmentWeatherLongTerm, InCompanionAdPolicy viewPool) {
        fragmentWeatherLongTerm.viewPool = viewPool;
    }
}
