/*
 * Static provider helper that forwards the onboarding model holder, the location gate, the GDPR
 * check interactor and the dispatcher provider to OnboardingModule, which builds the
 * OnboardingPrivacyController. The module instance must come from the caller, and a null result
 * from the module throws rather than reaching callers.
 */
package app.onboarding;

import app.core.DispatcherProvider;
import app.followme.LocationGate;
import app.onboarding2.CheckGdprInteractor;
import app.onboarding2.OnboardingPrivacyController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import onboarding2.OnboardingModelHolder;

public abstract class FollowMeOnboardingInteractorFactory implements Factory<OnboardingPrivacyController> {
  public static OnboardingPrivacyController provideInstance(OnboardingModule module,
      OnboardingModelHolder onboardingRepositoryProvider,
      LocationGate privacyManagerProvider, CheckGdprInteractor checkGdprInteractorProvider,
      DispatcherProvider dispatcherProviderProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideFollowMeOnboardingInteractor(onboardingRepositoryProvider, privacyManagerProvider, checkGdprInteractorProvider, dispatcherProviderProvider));
  }
}
