/*
 * Static provision helper that gets a new in-memory config store from the module and rejects null.
 */
package remoteconfig.override.di;

import app.config3.InMemoryConfigStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class DefaultConfigRepositoryFactory implements Factory {
    public static InMemoryConfigStore provideDefaultConfigRepository(RemoteConfigOverrideModule remoteConfigOverrideModule) {
        return (InMemoryConfigStore) Preconditions.checkNotNullFromProvides(remoteConfigOverrideModule.provideDefaultConfigRepository());
    }
}
