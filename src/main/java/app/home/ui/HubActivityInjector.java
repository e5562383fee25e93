/*
 * Static setters that fill the dependency fields of a HubActivityScreen, each method writing its
 * argument into one field and no other. Nothing is checked or remembered here: a null argument is
 * stored as is, a second call overwrites the first, and a field stays unset until its method runs.
 * No two methods touch the same field, so the calls can come in any order.
 */
package app.home.ui;

import androidx.activity.result.ActivityResultRegistry;

import alerts.AlertsInteractor;

import app.alerts2.WarningAlertViewModel;
import analytics3.AnalyticsTracker;
import app.analytics3.RemoteConfigManager;
import analytics3.SingleClickTracker;
import app.config4.ConfigResources;
import app.core2.Navigator;
import app.deeplink2.DeepLinkHandler;
import app.di4.AdvancedLocationManager;
import app.di4.HubState;
import app.followme.FollowMeManager;
import app.followme.TraceManager;
import app.ads.bidding.HeaderBiddingAdLoader;
import app.inappreview.InAppReviewPrompt;
import app.location.background.ModelJsonParser;
import app.onboarding2.OnboardingPrivacyController;
import app.permissions2.LocationPermissionChecker;
import app.privacy.gdpr.GdprManager;
import app.settings4.UserSettingsHolder;

import ads.url.LocationRepository;

import cnp.subscription.NotificationSubscriptions;

import com.rensavel.android.common.util.UiUtils;
import com.rensavel.android.features.home.view.HubActivityScreen;

import search.LocationSearchAction;

import account.AccountRepository;

import analytics2.FirebaseTracker;

import permission.prompt.AllowAllTheTimeCoordinator;
import permission.prompt.NotificationPermissionPresenter;

public abstract class HubActivityInjector {
    public static void injectUiUtils(HubActivityScreen injectedMember, UiUtils uiUtils) {
        injectedMember.uiUtils = uiUtils;
    }
    /**
     * A UserSettingsHolder fills the consentManager field; the type, not the method name, says
     * what the screen receives.
     */
    public static void injectConsentManager(HubActivityScreen injectedMember, UserSettingsHolder consentManager) {
        injectedMember.consentManager = consentManager;
    }
    /**
     * The factory stored here builds only MapsViewModel; its create rejects any other class with
     * IllegalArgumentException.
     */
    public static void injectViewModelFactory(HubActivityScreen injectedMember, MapsViewModelFactory viewModelFactory) {
        injectedMember.viewModelFactory = viewModelFactory;
    }
    public static void injectAccountRepository(HubActivityScreen injectedMember, AccountRepository accountRepository) {
        injectedMember.accountRepository = accountRepository;
    }
    /**
     * The same AdvancedLocationManager type is also set by FragmentDrawerInjector and
     * SplashScreenInjector on their own classes.
     */
    public static void injectAdvancedLocationManager(HubActivityScreen injectedMember, AdvancedLocationManager advancedLocationManager) {
        injectedMember.advancedLocationManager = advancedLocationManager;
    }
    /**
     * The field named featureFlags receives an AlertsInteractor, so code reading featureFlags
     * works with that type.
     */
    public static void injectFeatureFlags(HubActivityScreen injectedMember, AlertsInteractor alertsInteractor) {
        injectedMember.featureFlags = alertsInteractor;
    }
    public static void injectAllowAllTheTimePromptPresenter(HubActivityScreen injectedMember, AllowAllTheTimeCoordinator allowAllTheTimePromptPresenter) {
        injectedMember.allowAllTheTimePromptPresenter = allowAllTheTimePromptPresenter;
    }
    /**
     * Takes the same SingleClickTracker type that FragmentDrawerInjector stores in the fragment's
     * clickEventNoCounter field.
     */
    public static void injectClickEventNoCounter(HubActivityScreen injectedMember, SingleClickTracker singleClickTracker) {
        injectedMember.clickEventNoCounter = singleClickTracker;
    }
    /**
     * Stores a NotificationSubscriptions instance under the name cnpSubscriptionInteractor.
     */
    public static void injectCnpSubscriptionInteractor(HubActivityScreen injectedMember, NotificationSubscriptions cnpSubscriptionInteractor) {
        injectedMember.cnpSubscriptionInteractor = cnpSubscriptionInteractor;
    }
    public static void injectDeepLinkRouter(HubActivityScreen injectedMember, DeepLinkHandler deepLinkRouter) {
        injectedMember.deepLinkRouter = deepLinkRouter;
    }
    public static void injectFollowMeManager(HubActivityScreen injectedMember, FollowMeManager followMeManager) {
        injectedMember.followMeManager = followMeManager;
    }
    public static void injectGdprManager(HubActivityScreen injectedMember, GdprManager gdprManager) {
        injectedMember.gdprManager = gdprManager;
    }
    /**
     * The genAiUrlInteractor field gets what is passed here, a LocationRepository from the ads.url
     * package.
     */
    public static void injectGenAiUrlInteractor(HubActivityScreen injectedMember, LocationRepository genAiUrlInteractor) {
        injectedMember.genAiUrlInteractor = genAiUrlInteractor;
    }
    /**
     * Holds the HeaderBiddingAdLoader as headerBiddingInteractor.
     */
    public static void injectHeaderBiddingInteractor(HubActivityScreen injectedMember, HeaderBiddingAdLoader headerBiddingInteractor) {
        injectedMember.headerBiddingInteractor = headerBiddingInteractor;
    }
    /**
     * A Navigator is kept as hubFeatureLauncher.
     */
    public static void injectHubFeatureLauncher(HubActivityScreen injectedMember, Navigator hubFeatureLauncher) {
        injectedMember.hubFeatureLauncher = hubFeatureLauncher;
    }
    public static void injectHubState(HubActivityScreen injectedMember, HubState hubState) {
        injectedMember.hubState = hubState;
    }
    public static void injectInAppReviewUILogic(HubActivityScreen injectedMember, InAppReviewPrompt inAppReviewUILogic) {
        injectedMember.inAppReviewUILogic = inAppReviewUILogic;
    }
    /**
     * Stores a ModelJsonParser in the field kotlinSerializationIntegration.
     */
    public static void injectKotlinSerializationIntegration(HubActivityScreen injectedMember, ModelJsonParser kotlinSerializationIntegration) {
        injectedMember.kotlinSerializationIntegration = kotlinSerializationIntegration;
    }
    /**
     * LocationPermissionChecker goes into locationPermissionInteractor.
     */
    public static void injectLocationPermissionInteractor(HubActivityScreen injectedMember, LocationPermissionChecker locationPermissionInteractor) {
        injectedMember.locationPermissionInteractor = locationPermissionInteractor;
    }
    /**
     * The FirebaseTracker goes into navigationTracker, apart from trackingManager, which receives
     * an AnalyticsTracker further down.
     */
    public static void injectNavigationTracker(HubActivityScreen injectedMember, FirebaseTracker firebaseTracker) {
        injectedMember.navigationTracker = firebaseTracker;
    }
    /**
     * Takes the same NotificationPermissionPresenter type that NotificationOnboardingInjector
     * stores.
     */
    public static void injectNotificationPermissionPresenter(HubActivityScreen injectedMember, NotificationPermissionPresenter notificationPermissionPresenter) {
        injectedMember.notificationPermissionPresenter = notificationPermissionPresenter;
    }
    /**
     * An OnboardingPrivacyController is stored as onboardingInteractor.
     */
    public static void injectOnboardingInteractor(HubActivityScreen injectedMember, OnboardingPrivacyController onboardingInteractor) {
        injectedMember.onboardingInteractor = onboardingInteractor;
    }
    /**
     * A TraceManager is kept as performanceManager; SplashScreenInjector fills a field of the same
     * name with the same type.
     */
    public static void injectPerformanceManager(HubActivityScreen injectedMember, TraceManager performanceManager) {
        injectedMember.performanceManager = performanceManager;
    }
    /**
     * The presenter field holds a WarningAlertViewModel.
     */
    public static void injectPresenter(HubActivityScreen injectedMember, WarningAlertViewModel presenter) {
        injectedMember.presenter = presenter;
    }
    /**
     * Taking the registry as an argument lets the caller pick which ActivityResultRegistry the
     * screen stores.
     */
    public static void injectActivityResultRegistry(HubActivityScreen injectedMember, ActivityResultRegistry activityResultRegistry) {
        injectedMember.activityResultRegistry = activityResultRegistry;
    }
    /**
     * Same RemoteConfigManager type that SplashScreenInjector stores as remoteConfigManager; here
     * the field is remoteConfigInteractor.
     */
    public static void injectRemoteConfigInteractor(HubActivityScreen injectedMember, RemoteConfigManager remoteConfigInteractor) {
        injectedMember.remoteConfigInteractor = remoteConfigInteractor;
    }
    /**
     * A ConfigResources instance fills resourceOverrider.
     */
    public static void injectResourceOverrider(HubActivityScreen injectedMember, ConfigResources resourceOverrider) {
        injectedMember.resourceOverrider = resourceOverrider;
    }
    public static void injectShowLocationSearchAction(HubActivityScreen injectedMember, LocationSearchAction showLocationSearchAction) {
        injectedMember.showLocationSearchAction = showLocationSearchAction;
    }
    public static void injectTrackingManager(HubActivityScreen injectedMember, AnalyticsTracker trackingManager) {
        injectedMember.trackingManager = trackingManager;
    }

}
