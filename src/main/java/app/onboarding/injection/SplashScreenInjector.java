/*
 * Static setters that fill the dependency fields of a SplashScreenActivity, each writing one
 * argument into one field with no null check. The activity gets two trace holders, a TraceManager
 * in performanceManager and a StartupTraceManager in traceManager, so these two setters must not
 * be mixed up. No field is shared, so the calls may run in any order.
 */
package app.onboarding.injection;

import com.rensavel.android.features.onboarding.view.SplashScreenActivity;

import analytics3.FirstLaunchStore;
import app.conversion2.ConversionEvents;
import app.core.prefs.SharedPrefsStore;
import app.di4.AdvancedLocationManager;
import app.followme.TraceManager;
import app.network.Requester;
import app.permissions2.NotificationPermissionChecker;
import app.privacy.SponsoredSplashPresenter;
import app.sdk.SdkVersionProvider;
import app.settings4.UserSettingsHolder;

import ads5.AdvertisingIdSource;

import onboarding2.OnboardingModelHolder;

import app.analytics3.RemoteConfigManager;

import tracing.StartupTraceManager;

public abstract class SplashScreenInjector {
    public static void injectAdvancedLocationManager(SplashScreenActivity injectedMember, AdvancedLocationManager advancedLocationManager) {
        injectedMember.advancedLocationManager = advancedLocationManager;
    }
    /**
     * An AdvertisingIdSource is stored as advertisingIdRepository.
     */
    public static void injectAdvertisingIdRepository(SplashScreenActivity injectedMember, AdvertisingIdSource advertisingIdRepository) {
        injectedMember.advertisingIdRepository = advertisingIdRepository;
    }
    public static void injectAppConversionInteractor(SplashScreenActivity injectedMember, ConversionEvents appConversionInteractor) {
        injectedMember.appConversionInteractor = appConversionInteractor;
    }
    /**
     * A SharedPrefsStore fills appSharedPreferences.
     */
    public static void injectAppSharedPreferences(SplashScreenActivity injectedMember, SharedPrefsStore appSharedPreferences) {
        injectedMember.appSharedPreferences = appSharedPreferences;
    }
    /**
     * The connectionManager field receives a Requester from app.network.
     */
    public static void injectConnectionManager(SplashScreenActivity injectedMember, Requester connectionManager) {
        injectedMember.connectionManager = connectionManager;
    }
    /**
     * FirstLaunchStore, kept as firstLaunchManager.
     */
    public static void injectFirstLaunchManager(SplashScreenActivity injectedMember, FirstLaunchStore firstLaunchManager) {
        injectedMember.firstLaunchManager = firstLaunchManager;
    }
    /**
     * A NotificationPermissionChecker goes into notificationPermissionInteractor.
     */
    public static void injectNotificationPermissionInteractor(SplashScreenActivity injectedMember, NotificationPermissionChecker notificationPermissionInteractor) {
        injectedMember.notificationPermissionInteractor = notificationPermissionInteractor;
    }
    /**
     * An OnboardingModelHolder is stored as onBoardingRepository, with a capital B.
     */
    public static void injectOnBoardingRepository(SplashScreenActivity injectedMember, OnboardingModelHolder onBoardingRepository) {
        injectedMember.onBoardingRepository = onBoardingRepository;
    }
    public static void injectPerformanceManager(SplashScreenActivity injectedMember, TraceManager performanceManager) {
        injectedMember.performanceManager = performanceManager;
    }
    /**
     * The same RemoteConfigManager type that HubActivityInjector stores as remoteConfigInteractor;
     * here the field keeps the type's name.
     */
    public static void injectRemoteConfigManager(SplashScreenActivity injectedMember, RemoteConfigManager remoteConfigManager) {
        injectedMember.remoteConfigManager = remoteConfigManager;
    }
    public static void injectSdkVersionProvider(SplashScreenActivity injectedMember, SdkVersionProvider sdkVersionProvider) {
        injectedMember.sdkVersionProvider = sdkVersionProvider;
    }
    /**
     * A SponsoredSplashPresenter fills sponsoredSplashInteractor.
     */
    public static void injectSponsoredSplashInteractor(SplashScreenActivity injectedMember, SponsoredSplashPresenter sponsoredSplashInteractor) {
        injectedMember.sponsoredSplashInteractor = sponsoredSplashInteractor;
    }
    /**
     * StartupTraceManager, distinct from the TraceManager set by injectPerformanceManager.
     */
    public static void injectTraceManager(SplashScreenActivity injectedMember, StartupTraceManager traceManager) {
        injectedMember.traceManager = traceManager;
    }
    public static void injectUserSettingRepository(SplashScreenActivity injectedMember, UserSettingsHolder userSettingRepository) {
        // The UserSettingsHolder stored here is the type HubActivityInjector puts in
        // consentManager.
        injectedMember.userSettingRepository = userSettingRepository;
    }
}
