/*
 * Dagger factory that asks the module's provideHubViewModel for a PrivacyRule, passing it the
 * LocationGate from its one provider. Each get resolves the provider and calls the static provide,
 * and checkNotNullFromProvides throws if the module returns null.
 */
package app.di4;

import ads.params.PrivacyRule;
import app.followme.LocationGate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrivacyRuleFactory implements Factory {
    private final AppModule locationModule;

    private final Provider sourceProvider;

    public PrivacyRuleFactory(AppModule locationModule, Provider sourceProvider) {
        this.locationModule = locationModule;
        this.sourceProvider = sourceProvider;
    }

    public static PrivacyRuleFactory create(AppModule locationModule, Provider source) {
        return new PrivacyRuleFactory(locationModule, source);
    }

    public static PrivacyRule provide(AppModule locationModule, LocationGate source) {
        return (PrivacyRule) Preconditions.checkNotNullFromProvides(locationModule.provideHubViewModel(source));
    }

    @Override
    public PrivacyRule get() {
        return provide(locationModule, (LocationGate)sourceProvider.get());
    }
}
