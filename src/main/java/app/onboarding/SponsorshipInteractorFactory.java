/*
 * Static provider helper that passes an ad request handler, the configuration, a location manager
 * and a tracker to SponsorshipModule, which builds the SponsoredSplashPresenter. The arguments
 * keep the same order all the way through, and a null result from the module throws.
 */
package app.onboarding;

import ads5.AdRequestHandler;
import app.di4.AdvancedLocationManager;
import app.privacy.SponsoredSplashPresenter;
import analytics2.FirebaseTracker;
import com.rensavel.weathereyeandroid.core.setting.IConfiguration;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SponsorshipInteractorFactory implements Factory<SponsoredSplashPresenter> {
  public static SponsoredSplashPresenter provideInstance(SponsorshipModule module,
      AdRequestHandler sponsorshipRequestProvider, IConfiguration configurationProvider,
      AdvancedLocationManager advancedLocationManagerProvider,
      FirebaseTracker navigationTrackerProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideSponsorshipInteractor(sponsorshipRequestProvider, configurationProvider, advancedLocationManagerProvider, navigationTrackerProvider));
  }
}
