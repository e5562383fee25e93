/*
 * Static provision helper that wraps the given override manager in a presenter through
 * RemoteConfigOverrideModule, rejecting a null result.
 */
package remoteconfig.override.di;

import app.config2.ConfigOverrideManager;
import config.override.ConfigOverridePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ConfigOverrideUseCaseFactory implements Factory {
    public static ConfigOverridePresenter provideConfigOverrideUseCase(RemoteConfigOverrideModule remoteConfigOverrideModule, ConfigOverrideManager configOverrideInteractor) {
        return (ConfigOverridePresenter) Preconditions.checkNotNullFromProvides(remoteConfigOverrideModule.provideConfigOverrideUseCase(configOverrideInteractor));
    }
}
