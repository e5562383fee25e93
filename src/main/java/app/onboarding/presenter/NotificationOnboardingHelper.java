package app.onboarding.presenter;

import kotlin.jvm.internal.Intrinsics;

import app.onboarding2.NotificationNoticeAcknowledger;

/**
 * This class is used to set the notification onboarding flags.
 *
 * @param notificationOnboardingInteractor  The interactor used to set the flags related to notification onboarding
 */
public final class NotificationOnboardingHelper {

    private final NotificationNoticeAcknowledger notificationOnboardingInteractor;

    public NotificationOnboardingHelper(NotificationNoticeAcknowledger notificationOnboardingInteractor) {
        Intrinsics.checkNotNullParameter(notificationOnboardingInteractor, "notificationOnboardingInteractor");
        this.notificationOnboardingInteractor = notificationOnboardingInteractor;
    }

    /**
     * Only forwards to the acknowledger; nothing here records the call, so calling again simply
     * repeats it.
     */
    public final void completeNotificationOnboarding() {
        notificationOnboardingInteractor.acknowledgeNotice();
    }
}
