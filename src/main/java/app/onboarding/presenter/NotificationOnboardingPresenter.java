/*
 * Chooses one of three OnboardingView actions from the state of the weather call and a deferred
 * check.
 */
package app.onboarding.presenter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.onboarding.injection.OnboardingView;

/**
 * This class is the presenter that handle activating notification onboarding
 */
public final class NotificationOnboardingPresenter {

    private final OnboardingView onboardingView;

    public NotificationOnboardingPresenter(OnboardingView onboardingView) {
        Intrinsics.checkNotNullParameter(onboardingView, "onboardingView");
        this.onboardingView = onboardingView;
    }

    public final void showNotificationOnboarding(boolean weatherCallCompleted, Function0 shouldShowNotificationOnboarding) {
        Intrinsics.checkNotNullParameter(shouldShowNotificationOnboarding, "shouldShowNotificationOnboarding");
        // A completed call wins. The supplier is invoked only when weatherCallCompleted is false,
        // and then a true result picks showError and a false result picks hideProgress; a null
        // result would fail on unboxing.
        if (weatherCallCompleted) {
            onboardingView.navigateNext();
        } else if ((Boolean) shouldShowNotificationOnboarding.invoke()) {
            onboardingView.showError();
        } else {
            onboardingView.hideProgress();
        }
    }
}
