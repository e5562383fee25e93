/*
 * Dagger module for the remote-config override graph. It supplies a private SharedPreferences file
 * and its store, the default FirebaseRemoteConfig instance wrapped as a remote store, and a new
 * in-memory store. From the three stores plus the supported-config list it builds either a
 * resolver or an override manager, and a presenter wraps the manager. Each method returns a new
 * object, except the preferences and Firebase lookups, which come from the platform and the
 * library.
 */
package remoteconfig.override.di;

import android.content.Context;
import android.content.SharedPreferences;

import app.config2.ConfigOverrideManager;
import app.config2.ConfigRepositoryResolver;
import app.config3.InMemoryConfigStore;
import app.config3.RemoteConfigStore;
import app.config3.SharedPrefsConfigStore;
import config.override.ConfigOverridePresenter;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RemoteConfigOverrideModule {
    public static final Companion Companion = new Companion(null);

    public final SharedPreferences provideSharedPreferences(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Mode 0 is Context.MODE_PRIVATE, so the "local-config-preferences" file is private to the
        // app; the platform returns the same object for the same name within a process.
        SharedPreferences sharedPrefs = context.getSharedPreferences("local-config-preferences", 0);
        // Throws with an expression message if the platform returned null.
        Intrinsics.checkNotNullExpressionValue(sharedPrefs, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
        return sharedPrefs;
    }

    public final SharedPrefsConfigStore provideLocalConfigRepository(SharedPreferences preferences) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        return new SharedPrefsConfigStore(preferences);
    }

    public final FirebaseRemoteConfig provideFirebaseRemoteConfig() {
        // getInstance() returns the default app's shared instance, so every remote store wraps the
        // same object.
        FirebaseRemoteConfig firebaseConfig = FirebaseRemoteConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(firebaseConfig, "getInstance()");
        return firebaseConfig;
    }

    public final RemoteConfigStore provideRemoteConfigRepository(FirebaseRemoteConfig remoteConfig) {
        Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
        return new RemoteConfigStore(remoteConfig);
    }

    /**
     * Takes no arguments and returns a new instance on every call.
     */
    public final InMemoryConfigStore provideDefaultConfigRepository() {
        return new InMemoryConfigStore();
    }

    /**
     * The resolver and the override manager take the same arguments in the same order, and each
     * argument is null-checked before construction.
     */
    public final ConfigRepositoryResolver provideConfigInteractor(List supportedConfigs, SharedPrefsConfigStore localRepository, RemoteConfigStore remoteRepository, InMemoryConfigStore defaultRepository) {
        Intrinsics.checkNotNullParameter(supportedConfigs, "supportedConfigs");
        Intrinsics.checkNotNullParameter(localRepository, "localRepository");
        Intrinsics.checkNotNullParameter(remoteRepository, "remoteRepository");
        Intrinsics.checkNotNullParameter(defaultRepository, "defaultRepository");
        return new ConfigRepositoryResolver(supportedConfigs, localRepository, remoteRepository, defaultRepository);
    }

    public final ConfigOverrideManager provideConfigOverrideInteractor(List supportedConfigs, SharedPrefsConfigStore localRepository, RemoteConfigStore remoteRepository, InMemoryConfigStore defaultRepository) {
        Intrinsics.checkNotNullParameter(supportedConfigs, "supportedConfigs");
        Intrinsics.checkNotNullParameter(localRepository, "localRepository");
        Intrinsics.checkNotNullParameter(remoteRepository, "remoteRepository");
        Intrinsics.checkNotNullParameter(defaultRepository, "defaultRepository");
        return new ConfigOverrideManager(supportedConfigs, localRepository, remoteRepository, defaultRepository);
    }

    /**
     * The presenter holds the override manager it is given.
     */
    public final ConfigOverridePresenter provideConfigOverrideUseCase(ConfigOverrideManager configOverrideInteractor) {
        Intrinsics.checkNotNullParameter(configOverrideInteractor, "configOverrideInteractor");
        return new ConfigOverridePresenter(configOverrideInteractor);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
