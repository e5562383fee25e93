package explore.di;

import app.explore.ExploreRepository;
import app.explore.ads.ExploreModelLoader;
import app.telemetry2.TelemetryReporter;

import js.c_2;
import js.e_2;

/**
 * Static entry point that delegates to the module, so ExploreModule alone decides how the loader
 * is built.
 */
public abstract class ExploreModule_ProvideExploreInteractorFactory implements c_2 {
    public static ExploreModelLoader provideExploreInteractor(ExploreModule exploreModule, ExploreRepository exploreRepository, TelemetryReporter telemetryLogger) {
        return (ExploreModelLoader) e_2.f(exploreModule.provideExploreInteractor(exploreRepository, telemetryLogger));
    }
}
