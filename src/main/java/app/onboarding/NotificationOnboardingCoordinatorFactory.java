/*
 * Static provider helper that wraps a NotificationNoticeAcknowledger in a
 * NotificationOnboardingHelper through NotificationOnboardingModule; the caller supplies both the
 * module instance and the acknowledger, and a null result throws.
 */
package app.onboarding;

import app.onboarding.presenter.NotificationOnboardingHelper;
import app.onboarding2.NotificationNoticeAcknowledger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class NotificationOnboardingCoordinatorFactory implements Factory<NotificationOnboardingHelper> {
  public static NotificationOnboardingHelper provideInstance(NotificationOnboardingModule module,
      NotificationNoticeAcknowledger notificationOnboardingInteractorProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideNotificationOnboardingCoordinator(notificationOnboardingInteractorProvider));
  }
}
