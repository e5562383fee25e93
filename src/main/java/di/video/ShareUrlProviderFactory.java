/*
 * Static helper that builds a VideoUrlBuilder through AdsModule from remote config and the country
 * resolver.
 */
package di.video;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.analytics3.RemoteConfigManager;
import app.serialization.CountryResolver;
import app.video2.VideoUrlBuilder;

public abstract class ShareUrlProviderFactory implements Factory {
    public static VideoUrlBuilder proxyProvideShareUrlProvider(AdsModule instance,
            RemoteConfigManager remoteConfigInteractor, CountryResolver appLocale) {
        // Throws NullPointerException if the module yields null; otherwise returns the builder
        // directly.
        return Preconditions.checkNotNullFromProvides(instance.provideShareUrlProvider(remoteConfigInteractor, appLocale));
    }
}
