/*
 * Static Dagger factory helper: delegates to ExploreModule.provideExploreInteractor, passes the
 * loader through e_2.f and casts the result back to ExploreModelLoader.
 */
package explore.di;

import app.explore.ExploreRepository;
import app.explore.ads.ExploreModelLoader;
import app.telemetry2.TelemetryReporter;

import dagger.internal.Factory;
import js.e_2;

public abstract class ExploreModule_ProvideExploreInteractorFactory implements Factory {
    public static ExploreModelLoader provideExploreInteractor(ExploreModule exploreModule, ExploreRepository exploreRepository, TelemetryReporter telemetryLogger) {
        return (ExploreModelLoader) e_2.f(exploreModule.provideExploreInteractor(exploreRepository, telemetryLogger));
    }
}
