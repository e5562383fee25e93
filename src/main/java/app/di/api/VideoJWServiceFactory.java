/*
 * Creates VideoJWService for dependency injection from a NetworkApiModule plus an
 * ApiServiceFactory and a RemoteConfigManager reached through providers. Nothing is resolved at
 * construction time: the providers are read only when get() runs, and the module call and
 * Preconditions2.checkNotNull check happen in the static provideVideoJWService.
 */
package app.di.api;

import app.account.AccountProvider;
import app.analytics3.RemoteConfigManager;
import app.di.internal.Factory;
import app.di.internal.Preconditions2;
import app.network3.ApiServiceFactory;
import com.rensavel.android.features.video.api.VideoJWService;

public final class VideoJWServiceFactory implements Factory<VideoJWService> {
    /**
     * Read as an ApiServiceFactory inside get().
     */
    private final AccountProvider serviceConfigProvider;
    /**
     * Read as a RemoteConfigManager inside get().
     */
    private final AccountProvider remoteConfigProvider;

    private final NetworkApiModule module;

    public VideoJWServiceFactory(NetworkApiModule module, AccountProvider serviceConfigProvider, AccountProvider remoteConfigProvider) {
        this.module = module;
        this.serviceConfigProvider = serviceConfigProvider;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    /**
     * Static entry point equivalent to the constructor, with identical argument order.
     */
    public static VideoJWServiceFactory create(NetworkApiModule module, AccountProvider serviceConfigProvider, AccountProvider remoteConfigProvider) {
        return new VideoJWServiceFactory(module, serviceConfigProvider, remoteConfigProvider);
    }

    public static VideoJWService provideVideoJWService(NetworkApiModule module, ApiServiceFactory apiServiceFactory, RemoteConfigManager remoteConfigManager) {
        return (VideoJWService) Preconditions2.checkNotNull(module.provideVideoJWService(apiServiceFactory, remoteConfigManager));
    }


    @Override
    public VideoJWService get() {
        return provideVideoJWService(this.module, (ApiServiceFactory) this.serviceConfigProvider.get(), (RemoteConfigManager) this.remoteConfigProvider.get());
    }
}
