/*
 * Dagger factory that yields a RemoteConfigService from the module's provideAnalytics; get
 * delegates to the static provide, which casts the result and throws if the module returned null.
 */
package app.di4;

import app.remoteconfig.RemoteConfigService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteConfigManagerFactory implements Factory {
    private final AppModule locationModule;

    public RemoteConfigManagerFactory(AppModule locationModule) {
        this.locationModule = locationModule;
    }

    public static RemoteConfigManagerFactory create(AppModule locationModule) {
        return new RemoteConfigManagerFactory(locationModule);
    }

    public static RemoteConfigService provide(AppModule locationModule) {
        return (RemoteConfigService) Preconditions.checkNotNullFromProvides(locationModule.provideAnalytics());
    }

    @Override
    public RemoteConfigService get() {
        return provide(locationModule);
    }
}
