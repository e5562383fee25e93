/*
 * Dagger factory that produces a TimeProvider from the module's provideTracker. Each get goes
 * through the static provide, which casts the result and throws on null.
 */
package app.di4;

import app.core.TimeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TimeProviderFactory implements Factory {
    private final AppModule locationModule;

    public TimeProviderFactory(AppModule locationModule) {
        this.locationModule = locationModule;
    }

    public static TimeProviderFactory create(AppModule locationModule) {
        return new TimeProviderFactory(locationModule);
    }

    public static TimeProvider provide(AppModule locationModule) {
        return (TimeProvider) Preconditions.checkNotNullFromProvides(locationModule.provideTracker());
    }

    @Override
    public TimeProvider get() {
        return provide(locationModule);
    }
}
