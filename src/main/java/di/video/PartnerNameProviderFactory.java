/*
 * Holds an AdsModule and, on each get(), asks it for a PartnerMatcher, so every get() returns a
 * new instance.
 */
package di.video;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import partner.PartnerMatcher;

public final class PartnerNameProviderFactory implements Factory {
    /**
     * Set once in the constructor; create is just a named way of calling that constructor.
     */
    private final AdsModule module;

    public PartnerNameProviderFactory(AdsModule module) {
        this.module = module;
    }

    public static PartnerNameProviderFactory create(AdsModule module) {
        return new PartnerNameProviderFactory(module);
    }

    public static PartnerMatcher proxyProvidePartnerNameProvider(AdsModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providePartnerNameProvider());
    }

    @Override
    public PartnerMatcher get() {
        // No caching happens here, so repeated get() calls never return the same matcher.
        return proxyProvidePartnerNameProvider(module);
    }
}
