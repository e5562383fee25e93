/*
 * Supplies AmazonAdsInitializer instances to the injector. Each get call resolves the Context from
 * its provider and passes it to AdsModule.createTamRepository, so each call yields a new
 * initializer bound to whatever Context the provider returns then.
 */
package di.ads;

import android.content.Context;

import ads4.AmazonAdsInitializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AmazonTamRepositoryFactory implements Factory {
    private final AdsModule module;
    private final Provider contextProvider;

    public AmazonTamRepositoryFactory(AdsModule module, Provider contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static AmazonTamRepositoryFactory create(AdsModule module, Provider contextProvider) {
        return new AmazonTamRepositoryFactory(module, contextProvider);
    }

    public static AmazonAdsInitializer provideTamRepository(AdsModule module, Context context) {
        // The module rejects a null context; the result is also checked for null before it is
        // returned.
        return (AmazonAdsInitializer) Preconditions.checkNotNullFromProvides(module.createTamRepository(context));
    }

    @Override
    public AmazonAdsInitializer get() {
        return provideTamRepository(this.module, (Context) this.contextProvider.get());
    }
}
