/*
 * Static provision helper that asks RemoteConfigOverrideModule for the config resolver. The
 * resolver is built from the supported-config list and the local, remote and in-memory stores, and
 * a null result throws.
 */
package remoteconfig.override.di;

import java.util.List;

import app.config2.ConfigRepositoryResolver;
import app.config3.InMemoryConfigStore;
import app.config3.RemoteConfigStore;
import app.config3.SharedPrefsConfigStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ConfigInteractorFactory implements Factory {
    public static ConfigRepositoryResolver provideConfigInteractor(RemoteConfigOverrideModule remoteConfigOverrideModule, List list, SharedPrefsConfigStore localRepository, RemoteConfigStore remoteRepository, InMemoryConfigStore defaultRepository) {
        return (ConfigRepositoryResolver) Preconditions.checkNotNullFromProvides(remoteConfigOverrideModule.provideConfigInteractor(list, localRepository, remoteRepository, defaultRepository));
    }
}
