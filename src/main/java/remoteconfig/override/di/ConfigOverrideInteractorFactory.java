/*
 * Static provision helper that asks RemoteConfigOverrideModule for the override manager. It passes
 * the supported-config list and the local, remote and in-memory stores, and throws on a null
 * result.
 */
package remoteconfig.override.di;

import java.util.List;

import app.config2.ConfigOverrideManager;
import app.config3.InMemoryConfigStore;
import app.config3.RemoteConfigStore;
import app.config3.SharedPrefsConfigStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ConfigOverrideInteractorFactory implements Factory {
    public static ConfigOverrideManager provideConfigOverrideInteractor(RemoteConfigOverrideModule remoteConfigOverrideModule, List list, SharedPrefsConfigStore localRepository, RemoteConfigStore remoteRepository, InMemoryConfigStore defaultRepository) {
        return (ConfigOverrideManager) Preconditions.checkNotNullFromProvides(remoteConfigOverrideModule.provideConfigOverrideInteractor(list, localRepository, remoteRepository, defaultRepository));
    }
}
