/*
 * Supplies VideoFrontendService through the Factory interface by delegating construction to
 * NetworkApiModule.provideVideoFrontendService. The factory holds only the module and two
 * providers, all final and set once in the constructor; get() resolves the providers each time it
 * runs, so every call sees whatever they return at that moment.
 */
package app.di.api;

import app.account.AccountProvider;
import app.analytics3.RemoteConfigManager;
import app.di.internal.Factory;
import app.di.internal.Preconditions2;
import app.network3.ApiServiceFactory;
import com.rensavel.android.features.video.api.VideoFrontendService;

public final class VideoFrontendServiceFactory implements Factory<VideoFrontendService> {
    private final AccountProvider serviceConfigProvider;
    private final AccountProvider remoteConfigProvider;

    private final NetworkApiModule module;

    public VideoFrontendServiceFactory(NetworkApiModule module, AccountProvider serviceConfigProvider, AccountProvider remoteConfigProvider) {
        this.module = module;
        this.serviceConfigProvider = serviceConfigProvider;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    public static VideoFrontendServiceFactory create(NetworkApiModule module, AccountProvider serviceConfigProvider, AccountProvider remoteConfigProvider) {
        return new VideoFrontendServiceFactory(module, serviceConfigProvider, remoteConfigProvider);
    }

    /**
     * Shared by get() and by any code that already has an ApiServiceFactory and a
     * RemoteConfigManager; the module's result is passed through Preconditions2.checkNotNull.
     */
    public static VideoFrontendService provideVideoFrontendService(NetworkApiModule module, ApiServiceFactory apiServiceFactory, RemoteConfigManager remoteConfigManager) {
        return (VideoFrontendService) Preconditions2.checkNotNull(module.provideVideoFrontendService(apiServiceFactory, remoteConfigManager));
    }


    @Override
    public VideoFrontendService get() {
        // The service-config provider is resolved before the remote-config provider.
        return provideVideoFrontendService(this.module, (ApiServiceFactory) this.serviceConfigProvider.get(), (RemoteConfigManager) this.remoteConfigProvider.get());
    }
}
