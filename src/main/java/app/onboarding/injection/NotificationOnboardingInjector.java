/*
 * Static setters that fill the dependency fields of a NotificationOnboardingActivity, one field
 * per method. Besides its own helper and notification permission presenter, the activity also
 * receives the follow-me onboarding helper and the location permission presenter, so it carries
 * the dependencies of both onboarding flows. Each call overwrites only its own field, with no null
 * check.
 */
package app.onboarding.injection;

import com.rensavel.android.common.util.UiUtils;
import com.rensavel.android.features.onboarding.view.NotificationOnboardingActivity;

import analytics3.SingleClickTracker;
import app.followme.FollowMeManager;
import app.onboarding.presenter.FollowMeOnboardingHelper;
import app.onboarding.presenter.NotificationOnboardingHelper;
import app.sdk.SdkVersionProvider;

import cnp.subscription.NotificationSubscriptions;

import permission.prompt.LocationPermissionPresenter;
import permission.prompt.NotificationPermissionPresenter;

public abstract class NotificationOnboardingInjector {
    /**
     * HubActivityScreen names this tracker clickEventNoCounter, while this activity keeps it as
     * singleClickTracker.
     */
    public static void injectSingleClickTracker(NotificationOnboardingActivity injectedMember, SingleClickTracker singleClickTracker) {
        injectedMember.singleClickTracker = singleClickTracker;
    }
    /**
     * The same NotificationSubscriptions type that FollowMeOnboardingInjector stores as
     * cnpSubscriptionInteractor goes here under its type name.
     */
    public static void injectNotificationSubscriptions(NotificationOnboardingActivity injectedMember, NotificationSubscriptions notificationSubscriptions) {
        injectedMember.notificationSubscriptions = notificationSubscriptions;
    }
    public static void injectFollowMeManager(NotificationOnboardingActivity injectedMember, FollowMeManager followMeManager) {
        injectedMember.followMeManager = followMeManager;
    }
    public static void injectLocationPermissionPresenter(NotificationOnboardingActivity injectedMember, LocationPermissionPresenter locationPermissionPresenter) {
        injectedMember.locationPermissionPresenter = locationPermissionPresenter;
    }
    public static void injectNotificationOnboardingHelper(NotificationOnboardingActivity injectedMember, NotificationOnboardingHelper notificationOnboardingHelper) {
        injectedMember.notificationOnboardingHelper = notificationOnboardingHelper;
    }
    public static void injectNotificationPermissionPresenter(NotificationOnboardingActivity injectedMember, NotificationPermissionPresenter notificationPermissionPresenter) {
        // Kept apart from locationPermissionPresenter; each presenter sits in its own field.
        injectedMember.notificationPermissionPresenter = notificationPermissionPresenter;
    }
    public static void injectFollowMeOnboardingHelper(NotificationOnboardingActivity injectedMember, FollowMeOnboardingHelper followMeOnboardingHelper) {
        // Stored alongside notificationOnboardingHelper, not in place of it.
        injectedMember.followMeOnboardingHelper = followMeOnboardingHelper;
    }
    public static void injectSdkVersionProvider(NotificationOnboardingActivity injectedMember, SdkVersionProvider sdkVersionProvider) {
        injectedMember.sdkVersionProvider = sdkVersionProvider;
    }
    public static void injectUiUtils(NotificationOnboardingActivity injectedMember, UiUtils uiUtils) {
        // UiUtils again, as in the follow-me onboarding and hub injectors.
        injectedMember.uiUtils = uiUtils;
    }
}
