/*
 * Supplies an AdUrlBuilder whenever get is called. get reads a RemoteConfigManager and a Boolean
 * from its two providers and passes them, with the stored BaseUrlConfigFactory, to the static
 * provideBaseUrlConfig. That method calls createBaseUrlConfig and passes the result through e_2.f.
 * createBaseUrlConfig constructs a new ProductUrlBuilder on every call, so each get yields a
 * separate builder.
 */
package app.config;

import app.ads.url.AdUrlBuilder;
import app.analytics3.RemoteConfigManager;

import dagger.internal.Factory;

import js.e_2;

import javax.inject.Provider;

public final class BaseUrlConfigProvider implements Factory {

    private final BaseUrlConfigFactory factory;

    private final Provider remoteConfigInteractorProvider;

    /**
     * Must yield a Boolean. get casts it and unboxes it into the isMobile flag, so a null value
     * here throws NullPointerException.
     */
    private final Provider enabledProvider;

    public BaseUrlConfigProvider(
            BaseUrlConfigFactory factory,
            Provider remoteConfigInteractorProvider,
            Provider enabledProvider) {
        this.factory = factory;
        this.remoteConfigInteractorProvider = remoteConfigInteractorProvider;
        this.enabledProvider = enabledProvider;
    }

    public static BaseUrlConfigProvider create(
            BaseUrlConfigFactory factory,
            Provider remoteConfigInteractorProvider,
            Provider enabledProvider) {
        return new BaseUrlConfigProvider(
                factory, remoteConfigInteractorProvider, enabledProvider);
    }

    /**
     * Static so that callers already holding the factory and both values can build a builder
     * without a provider instance.
     */
    public static AdUrlBuilder provideBaseUrlConfig(
            BaseUrlConfigFactory factory,
            RemoteConfigManager remoteConfigInteractor,
            boolean isMobile) {
        return (AdUrlBuilder)
                e_2.f(
                        factory.createBaseUrlConfig(remoteConfigInteractor, isMobile));
    }

    @Override
    public AdUrlBuilder get() {
        return provideBaseUrlConfig(
                factory,
                (RemoteConfigManager) remoteConfigInteractorProvider.get(),
                (Boolean) enabledProvider.get());
    }
}
