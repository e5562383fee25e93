/*
 * Supplies PrebidInitializer instances to the injector. get resolves a Context, the user settings
 * holder and the remote config manager from their providers, then passes them through
 * providePrebidRepository to AdsModule.createPrebidRepository, which reads the base URL config and
 * constructs the initializer.
 */
package di.ads;

import android.content.Context;

import ads4.PrebidInitializer;

import app.analytics3.RemoteConfigManager;
import app.settings4.UserSettingsHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrebidRepositoryFactory implements Factory {
    private final AdsModule module;
    private final Provider contextProvider;
    private final Provider userSettingRepositoryProvider;
    private final Provider remoteConfigInteractorProvider;

    /**
     * Stores the providers without resolving them, so their dependencies are only created or
     * looked up when get runs.
     */
    public PrebidRepositoryFactory(AdsModule module, Provider contextProvider, Provider userSettingRepositoryProvider, Provider remoteConfigInteractorProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.userSettingRepositoryProvider = userSettingRepositoryProvider;
        this.remoteConfigInteractorProvider = remoteConfigInteractorProvider;
    }

    public static PrebidRepositoryFactory create(AdsModule module, Provider contextProvider, Provider userSettingRepositoryProvider, Provider remoteConfigInteractorProvider) {
        return new PrebidRepositoryFactory(module, contextProvider, userSettingRepositoryProvider, remoteConfigInteractorProvider);
    }

    public static PrebidInitializer providePrebidRepository(AdsModule module, Context context, UserSettingsHolder userSettingRepository, RemoteConfigManager remoteConfigInteractor) {
        // The module null-checks all three arguments, and its result is null-checked again before
        // it is returned.
        return (PrebidInitializer) Preconditions.checkNotNullFromProvides(module.createPrebidRepository(context, userSettingRepository, remoteConfigInteractor));
    }

    @Override
    public PrebidInitializer get() {
        // All three providers are read on every call, so each get builds a new initializer using
        // the remote config as it stands at that moment.
        return providePrebidRepository(this.module, (Context) this.contextProvider.get(), (UserSettingsHolder) this.userSettingRepositoryProvider.get(), (RemoteConfigManager) this.remoteConfigInteractorProvider.get());
    }
}
