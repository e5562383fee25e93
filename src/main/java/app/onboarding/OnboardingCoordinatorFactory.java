/*
 * Static provider helper that combines an OnboardingPrivacyController and a GdprManager into a
 * FollowMeOnboardingHelper through OnboardingModule; the module instance comes from the caller,
 * and a null result throws.
 */
package app.onboarding;

import app.onboarding.presenter.FollowMeOnboardingHelper;
import app.onboarding2.OnboardingPrivacyController;
import app.privacy.gdpr.GdprManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class OnboardingCoordinatorFactory implements Factory<FollowMeOnboardingHelper> {
  public static FollowMeOnboardingHelper provideInstance(OnboardingModule module,
      OnboardingPrivacyController followMeOnboardingInteractorProvider,
      GdprManager userPrivacyInteractorProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideOnboardingCoordinator(followMeOnboardingInteractorProvider, userPrivacyInteractorProvider));
  }
}
