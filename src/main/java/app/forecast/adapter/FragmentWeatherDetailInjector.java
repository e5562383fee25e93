/*
 * Static member injectors for the weather detail fragment: each method writes one service into one
 * field of the given instance, with no checks and no return value. Calls can come in any order,
 * and a later call for the same field replaces the earlier value. The class is abstract and holds
 * only static methods. Several method names differ from the field they write, so trace a
 * dependency by its field name.
 */
package app.forecast.adapter;

import com.rensavel.android.common.util.UiUtils;
import com.rensavel.android.features.weather.common.view.FragmentWeatherDetail;

import analytics2.FirebaseTracker;

import analytics3.SingleClickTracker;

import app.analytics3.RemoteConfigManager;

import app.di4.AdvancedLocationManager;

import app.followme.AnalyticsLogger;

import app.subscription.SubscriptionViewModel;

import app.viewmodel.HourlyChartsViewModel;

import ads2.InterstitialAdManager;

import org.greenrobot.eventbus.EventBus;

import location.LocationDisplayBehaviour;

public abstract class FragmentWeatherDetailInjector {

    public static void injectAdvancedLocationManager(FragmentWeatherDetail instance, AdvancedLocationManager service) {
        instance.advancedLocationManager = service;
    }

    public static void injectClickEventTracker(FragmentWeatherDetail instance, SingleClickTracker service) {
        instance.clickEventTracker = service;
    }

    public static void injectEventBus(FragmentWeatherDetail instance, EventBus service) {
        instance.eventBus = service;
    }

    public static void injectAnalyticsLogger(FragmentWeatherDetail instance, AnalyticsLogger service) {
        instance.analyticsLogger = service;
    }

    /**
     * Stores a view model in a field named as a presenter.
     */
    public static void injectHourlyChartsPresenter(FragmentWeatherDetail instance, HourlyChartsViewModel service) {
        instance.hourlyChartsPresenter = service;
    }

    public static void injectInterstitialAdPresenter(FragmentWeatherDetail instance, InterstitialAdManager service) {
        instance.interstitialAdPresenter = service;
    }

    public static void injectLocationDisplayBehaviour(FragmentWeatherDetail instance, LocationDisplayBehaviour service) {
        instance.locationDisplayBehaviour = service;
    }

    /**
     * A FirebaseTracker goes into the field navigationTracker.
     */
    public static void injectNavigationTracker(FragmentWeatherDetail instance, FirebaseTracker service) {
        instance.navigationTracker = service;
    }

    public static void injectPremiumPresenter(FragmentWeatherDetail instance, SubscriptionViewModel service) {
        instance.premiumPresenter = service;
    }

    /**
     * Writes the field remoteConfigInteractor.
     */
    public static void injectRemoteConfig(FragmentWeatherDetail instance, RemoteConfigManager service) {
        instance.remoteConfigInteractor = service;
    }

    public static void injectUiUtils(FragmentWeatherDetail instance, UiUtils service) {
        instance.uiUtils = service;
    }

    /**
     * The tabs factory is stored in weatherDetailsFragmentProvider.
     */
    public static void injectTabsFactory(FragmentWeatherDetail instance, WeatherDetailTabsFactory service) {
        instance.weatherDetailsFragmentProvider = service;
    }
}
