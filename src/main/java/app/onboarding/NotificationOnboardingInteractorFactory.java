/*
 * Static provider helper that turns an OnboardingModelHolder into a NotificationNoticeAcknowledger
 * through NotificationOnboardingModule; Dagger's checkNotNullFromProvides throws if the module
 * ever yields null.
 */
package app.onboarding;

import app.onboarding2.NotificationNoticeAcknowledger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import onboarding2.OnboardingModelHolder;

public abstract class NotificationOnboardingInteractorFactory implements Factory<NotificationNoticeAcknowledger> {
  public static NotificationNoticeAcknowledger provideInstance(NotificationOnboardingModule module,
      OnboardingModelHolder onboardingRepositoryProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideNotificationOnboardingInteractor(onboardingRepositoryProvider));
  }
}
