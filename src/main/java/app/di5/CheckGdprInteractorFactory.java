/*
 * Obtains a CheckGdprInteractor from AppModule.provideOnboardingGeoLocator, giving it the
 * onboarding model holder, user region resolver and dispatcher provider in that order, and passes
 * the result through js.e_2.f.
 */
package app.di5;

import app.core.DispatcherProvider;
import app.onboarding2.CheckGdprInteractor;
import geolocation.region.UserRegionResolver;
import onboarding2.OnboardingModelHolder;

public abstract class CheckGdprInteractorFactory implements dagger.internal.Factory<CheckGdprInteractor> {
    public static CheckGdprInteractor provideFromComponentWithDeps(AppModule component,
        OnboardingModelHolder onboardingModelHolder, UserRegionResolver userRegionResolver, DispatcherProvider dispatcherProvider) {
        return js.e_2.f(component.provideOnboardingGeoLocator(
            onboardingModelHolder, userRegionResolver, dispatcherProvider));
    }
}
