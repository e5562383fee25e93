/*
 * Dagger factory that builds a LocationGate by passing a UserSettingsHolder and a ConsentActions,
 * taken from its two providers, to the module's provideHubRepository. The static provide does the
 * work and can be called without a factory instance. Each get resolves both providers and calls
 * the module again, and checkNotNullFromProvides throws if the module returns null.
 */
package app.di4;

import app.followme.LocationGate;
import app.privacy.gdpr.ConsentActions;
import app.settings4.UserSettingsHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationGateFactory implements Factory {
    private final AppModule locationModule;

    private final Provider sourceProvider;

    private final Provider settingsProvider;

    public LocationGateFactory(AppModule locationModule, Provider sourceProvider, Provider settingsProvider) {
        this.locationModule = locationModule;
        this.sourceProvider = sourceProvider;
        this.settingsProvider = settingsProvider;
    }

    public static LocationGateFactory create(AppModule locationModule, Provider source, Provider settings) {
        return new LocationGateFactory(locationModule, source, settings);
    }

    public static LocationGate provide(AppModule locationModule, UserSettingsHolder source, ConsentActions settings) {
        return (LocationGate) Preconditions.checkNotNullFromProvides(locationModule.provideHubRepository(source, settings));
    }

    @Override
    public LocationGate get() {
        return provide(locationModule, (UserSettingsHolder)sourceProvider.get(), (ConsentActions)settingsProvider.get());
    }
}
