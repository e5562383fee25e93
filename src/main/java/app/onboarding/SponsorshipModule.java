/*
 * Builds the SponsoredSplashPresenter from four null-checked collaborators; each call creates a
 * new presenter, and the module itself keeps no state.
 */
package app.onboarding;

import ads5.AdRequestHandler;
import app.di4.AdvancedLocationManager;
import app.privacy.SponsoredSplashPresenter;
import analytics2.FirebaseTracker;
import com.rensavel.weathereyeandroid.core.setting.IConfiguration;
import kotlin.jvm.internal.Intrinsics;
import kx.a1_2;

public final class SponsorshipModule {

    public final SponsoredSplashPresenter provideSponsorshipInteractor(
            AdRequestHandler sponsorshipRequest,
            IConfiguration configuration,
            AdvancedLocationManager advancedLocationManager,
            FirebaseTracker navigationTracker
    ) {
        Intrinsics.checkNotNullParameter(sponsorshipRequest, "sponsorshipRequest");
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        Intrinsics.checkNotNullParameter(advancedLocationManager, "advancedLocationManager");
        Intrinsics.checkNotNullParameter(navigationTracker, "navigationTracker");
        // The fifth constructor argument comes from a static call to a1_2.b() rather than from a
        // parameter, so callers of this method cannot supply it.
        return new SponsoredSplashPresenter(sponsorshipRequest, configuration, advancedLocationManager, navigationTracker, a1_2.b());
    }
}
