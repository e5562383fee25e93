/*
 * Supplies PrebidAdUnitProvider instances to the injector by delegating to
 * AdsModule.createPrebidAdUnitRepository, which needs no inputs and builds a new provider on each
 * get call.
 */
package di.ads;

import ads4.PrebidAdUnitProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrebidAdUnitRepositoryFactory implements Factory {
    private final AdsModule module;

    public PrebidAdUnitRepositoryFactory(AdsModule module) {
        this.module = module;
    }

    public static PrebidAdUnitRepositoryFactory create(AdsModule module) {
        return new PrebidAdUnitRepositoryFactory(module);
    }

    public static PrebidAdUnitProvider providePrebidAdUnitRepository(AdsModule module) {
        // checkNotNullFromProvides throws if the module returns null, so injection fails fast.
        return (PrebidAdUnitProvider) Preconditions.checkNotNullFromProvides(module.createPrebidAdUnitRepository());
    }

    @Override
    public PrebidAdUnitProvider get() {
        return providePrebidAdUnitRepository(this.module);
    }
}
