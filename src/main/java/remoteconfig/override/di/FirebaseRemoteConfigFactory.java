/*
 * Static provision helper returning the module's FirebaseRemoteConfig instance, throwing if it is
 * null.
 */
package remoteconfig.override.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class FirebaseRemoteConfigFactory implements Factory {
    public static FirebaseRemoteConfig provideFirebaseRemoteConfig(RemoteConfigOverrideModule remoteConfigOverrideModule) {
        return (FirebaseRemoteConfig) Preconditions.checkNotNullFromProvides(remoteConfigOverrideModule.provideFirebaseRemoteConfig());
    }
}
