/*
 * Static setters that write each dependency a FollowMeOnboardingActivity needs into its own field;
 * they check nothing and share no field, so order does not matter and a repeated call just
 * overwrites.
 */
package app.onboarding.injection;

import com.rensavel.android.common.util.UiUtils;
import com.rensavel.android.features.onboarding.view.FollowMeOnboardingActivity;

import app.followme.FollowMeManager;
import app.onboarding.presenter.FollowMeOnboardingHelper;
import app.sdk.SdkVersionProvider;

import cnp.subscription.NotificationSubscriptions;

import androidx.browser.customtabs.CustomTabsIntent;

import permission.prompt.LocationPermissionPresenter;

/**
 * Abstract with only static methods, so it is used by class name and not as an object.
 */
public abstract class FollowMeOnboardingInjector {
    /**
     * A NotificationSubscriptions instance fills the field named cnpSubscriptionInteractor.
     */
    public static void injectCnpSubscriptionInteractor(FollowMeOnboardingActivity injectedMember, NotificationSubscriptions notificationSubscriptions) {
        injectedMember.cnpSubscriptionInteractor = notificationSubscriptions;
    }
    /**
     * The customTabsIntent field is assigned a CustomTabsIntent instance.
     */
    public static void injectCustomTabsIntent(FollowMeOnboardingActivity injectedMember, CustomTabsIntent customTabsHelper) {
        injectedMember.customTabsIntent = customTabsHelper;
    }
    public static void injectFollowMeManager(FollowMeOnboardingActivity injectedMember, FollowMeManager followMeManager) {
        injectedMember.followMeManager = followMeManager;
    }
    public static void injectLocationPermissionPresenter(FollowMeOnboardingActivity injectedMember, LocationPermissionPresenter locationPermissionPresenter) {
        // The same LocationPermissionPresenter type that NotificationOnboardingInjector also
        // stores under this field name.
        injectedMember.locationPermissionPresenter = locationPermissionPresenter;
    }
    /**
     * The onboardingPresenter field holds a FollowMeOnboardingHelper, the same type
     * NotificationOnboardingInjector stores as followMeOnboardingHelper.
     */
    public static void injectOnboardingPresenter(FollowMeOnboardingActivity injectedMember, FollowMeOnboardingHelper onboardingPresenter) {
        injectedMember.onboardingPresenter = onboardingPresenter;
    }
    public static void injectSdkVersionProvider(FollowMeOnboardingActivity injectedMember, SdkVersionProvider sdkVersionProvider) {
        // SdkVersionProvider is set the same way by the notification onboarding and splash
        // injectors.
        injectedMember.sdkVersionProvider = sdkVersionProvider;
    }
    public static void injectUiUtils(FollowMeOnboardingActivity injectedMember, UiUtils uiUtils) {
        injectedMember.uiUtils = uiUtils;
    }

}
