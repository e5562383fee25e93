/*
 * Builds the notification onboarding chain in two steps: an OnboardingModelHolder becomes a
 * NotificationNoticeAcknowledger, and that acknowledger is then wrapped by a
 * NotificationOnboardingHelper, so the acknowledger has to exist before the helper can be made.
 */
package app.onboarding;

import app.onboarding.presenter.NotificationOnboardingHelper;
import app.onboarding2.NotificationNoticeAcknowledger;
import kotlin.jvm.internal.Intrinsics;
import onboarding2.OnboardingModelHolder;

public final class NotificationOnboardingModule {

    public final NotificationNoticeAcknowledger provideNotificationOnboardingInteractor(
            OnboardingModelHolder onboardingRepository
    ) {
        // Fails fast on a null holder before it reaches the constructor.
        Intrinsics.checkNotNullParameter(onboardingRepository, "onboardingRepository");
        return new NotificationNoticeAcknowledger(onboardingRepository);
    }

    public final NotificationOnboardingHelper provideNotificationOnboardingCoordinator(
            NotificationNoticeAcknowledger notificationOnboardingInteractor
    ) {
        Intrinsics.checkNotNullParameter(notificationOnboardingInteractor, "notificationOnboardingInteractor");
        return new NotificationOnboardingHelper(notificationOnboardingInteractor);
    }
}
