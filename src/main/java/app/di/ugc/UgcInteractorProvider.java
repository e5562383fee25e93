/*
 * Static bridge that has FeatureModule assemble a UgcImageInteractor from two image repositories,
 * the token repository, a telemetry reporter and a country resolver, then rejects a null result
 * through Dagger's checkNotNullFromProvides.
 */
package app.di.ugc;

import app.ugc2.UgcImageInteractor;
import app.serialization.CountryResolver;
import app.telemetry2.TelemetryReporter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ugcdata.UgcImageDetailsRepository;
import ugcdata.UgcImageListRepository;
import ugcdata.IxleLioTokenRepository;

public abstract class UgcInteractorProvider implements Factory<UgcImageInteractor> {
    /**
     * Arguments are forwarded in the same order FeatureModule.provideUgcInteractor declares them;
     * the reporter and resolver fill its telemetryLogger and appLocale parameters.
     */
    public static UgcImageInteractor proxyProvideUgcInteractor(FeatureModule featureModule, UgcImageListRepository ugcImageListRepository, UgcImageDetailsRepository ugcImageDetailsRepository, IxleLioTokenRepository ixleLioTokenRepository, TelemetryReporter telemetryReporter, CountryResolver countryResolver) {
        return (UgcImageInteractor) Preconditions.checkNotNullFromProvides(featureModule.provideUgcInteractor(ugcImageListRepository, ugcImageDetailsRepository, ixleLioTokenRepository, telemetryReporter, countryResolver));
    }
}
