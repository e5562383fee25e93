/*
 * Static provision helper that wraps the given FirebaseRemoteConfig in a remote config store
 * through the module, rejecting a null result.
 */
package remoteconfig.override.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.config3.RemoteConfigStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class RemoteConfigRepositoryFactory implements Factory {
    public static RemoteConfigStore provideRemoteConfigRepository(RemoteConfigOverrideModule remoteConfigOverrideModule, FirebaseRemoteConfig remoteConfig) {
        return (RemoteConfigStore) Preconditions.checkNotNullFromProvides(remoteConfigOverrideModule.provideRemoteConfigRepository(remoteConfig));
    }
}
