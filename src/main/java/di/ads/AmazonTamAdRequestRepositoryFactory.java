/*
 * Supplies AmazonAdProvider instances to the injector by delegating to
 * AdsModule.createTamAdRequestRepository. Because the module constructs a new provider each time,
 * every get call returns a fresh instance.
 */
package di.ads;

import ads4.AmazonAdProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AmazonTamAdRequestRepositoryFactory implements Factory {
    private final AdsModule module;

    public AmazonTamAdRequestRepositoryFactory(AdsModule module) {
        this.module = module;
    }

    public static AmazonTamAdRequestRepositoryFactory create(AdsModule module) {
        return new AmazonTamAdRequestRepositoryFactory(module);
    }

    public static AmazonAdProvider provideTamAdRequestRepository(AdsModule module) {
        // checkNotNullFromProvides throws if the module returns null, so null is never injected.
        return (AmazonAdProvider) Preconditions.checkNotNullFromProvides(module.createTamAdRequestRepository());
    }

    @Override
    public AmazonAdProvider get() {
        return provideTamAdRequestRepository(this.module);
    }
}
