/*
 * Static provision helper that opens the module's local-config SharedPreferences for the given
 * context and throws if it is null.
 */
package remoteconfig.override.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SharedPreferencesFactory implements Factory {
    public static SharedPreferences provideSharedPreferences(RemoteConfigOverrideModule remoteConfigOverrideModule, Context context) {
        return (SharedPreferences) Preconditions.checkNotNullFromProvides(remoteConfigOverrideModule.provideSharedPreferences(context));
    }
}
