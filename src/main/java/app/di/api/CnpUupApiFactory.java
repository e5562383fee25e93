/*
 * Produces CnpUupApi instances for dependency injection from a NetworkApiModule, an
 * ApiServiceFactory and a RemoteConfigManager. get() resolves the two providers on every call, in
 * that order, before the static provideCnpUupApi asks the module for the API and runs the result
 * through Preconditions2.checkNotNull.
 */
package app.di.api;

import app.account.AccountProvider;
import app.analytics3.RemoteConfigManager;
import app.di.internal.Factory;
import app.di.internal.Preconditions2;
import app.network3.ApiServiceFactory;
import com.rensavel.android.features.cnp.api.CnpUupApi;

public final class CnpUupApiFactory implements Factory<CnpUupApi> {

    private final AccountProvider serviceConfigProvider;
    private final AccountProvider remoteConfigProvider;


    private final NetworkApiModule module;

    public CnpUupApiFactory(NetworkApiModule module, AccountProvider serviceConfigProvider, AccountProvider remoteConfigProvider) {
        this.module = module;
        this.serviceConfigProvider = serviceConfigProvider;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    /**
     * Static counterpart of the constructor, taking the same three arguments in the same order.
     */
    public static CnpUupApiFactory create(NetworkApiModule module, AccountProvider serviceConfigProvider, AccountProvider remoteConfigProvider) {
        return new CnpUupApiFactory(module, serviceConfigProvider, remoteConfigProvider);
    }

    public static CnpUupApi provideCnpUupApi(NetworkApiModule module, ApiServiceFactory serviceConfigFactory, RemoteConfigManager remoteConfigManager) {
        return (CnpUupApi) Preconditions2.checkNotNull(module.provideCnpUupApi(serviceConfigFactory, remoteConfigManager));
    }


    @Override
    public CnpUupApi get() {
        // Nothing is cached here, so whether callers share one CnpUupApi depends on the module and
        // the providers.
        return provideCnpUupApi(this.module, (ApiServiceFactory) this.serviceConfigProvider.get(), (RemoteConfigManager) this.remoteConfigProvider.get());
    }
}
