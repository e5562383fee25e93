/*
 * Static provision helper that builds the local config store over the given SharedPreferences
 * through the module, rejecting a null result.
 */
package remoteconfig.override.di;

import android.content.SharedPreferences;

import app.config3.SharedPrefsConfigStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class LocalConfigRepositoryFactory implements Factory {
    public static SharedPrefsConfigStore provideLocalConfigRepository(RemoteConfigOverrideModule remoteConfigOverrideModule, SharedPreferences sharedPreferences) {
        return (SharedPrefsConfigStore) Preconditions.checkNotNullFromProvides(remoteConfigOverrideModule.provideLocalConfigRepository(sharedPreferences));
    }
}
