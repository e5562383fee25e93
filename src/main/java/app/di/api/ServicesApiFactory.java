/*
 * Builds ServicesApi objects on demand for the injection graph. get() pulls an ApiServiceFactory
 * and a RemoteConfigManager out of its two providers, casts them and passes them with the stored
 * module to provideServicesApi, which calls module.provideServicesApi and checks the result with
 * Preconditions2.checkNotNull.
 */
package app.di.api;

import app.account.AccountProvider;
import app.analytics3.RemoteConfigManager;
import app.di.internal.Factory;
import app.di.internal.Preconditions2;
import app.network3.ApiServiceFactory;
import com.rensavel.android.common.data.api.ServicesApi;

public final class ServicesApiFactory implements Factory<ServicesApi> {

    /**
     * Must produce an ApiServiceFactory; any other type makes the cast in get() throw
     * ClassCastException.
     */
    private final AccountProvider serviceConfigProvider;
    /**
     * Must produce a RemoteConfigManager, for the same reason.
     */
    private final AccountProvider remoteConfigProvider;


    private final NetworkApiModule module;

    public ServicesApiFactory(NetworkApiModule module, AccountProvider serviceConfigProvider, AccountProvider remoteConfigProvider) {
        this.module = module;
        this.serviceConfigProvider = serviceConfigProvider;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    public static ServicesApiFactory create(NetworkApiModule module, AccountProvider serviceConfigProvider, AccountProvider remoteConfigProvider) {
        return new ServicesApiFactory(module, serviceConfigProvider, remoteConfigProvider);
    }

    /**
     * Callers already holding both dependencies can use this directly and skip the providers.
     */
    public static ServicesApi provideServicesApi(NetworkApiModule module, ApiServiceFactory serviceConfigFactory, RemoteConfigManager remoteConfigManager) {
        return (ServicesApi) Preconditions2.checkNotNull(module.provideServicesApi(serviceConfigFactory, remoteConfigManager));
    }


    @Override
    public ServicesApi get() {
        return provideServicesApi(this.module, (ApiServiceFactory) this.serviceConfigProvider.get(), (RemoteConfigManager) this.remoteConfigProvider.get());
    }
}
