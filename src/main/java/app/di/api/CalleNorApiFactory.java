/*
 * Wires a NetworkApiModule and two providers into a Factory for the injection graph. Each get()
 * resolves both providers afresh and delegates to the static provideCalleNorApi, so this class
 * keeps no built instance between calls.
 */
package app.di.api;

import app.account.AccountProvider;
import app.analytics3.RemoteConfigManager;
import app.di.internal.Factory;
import app.di.internal.Preconditions2;
import app.network3.ApiServiceFactory;
import com.rensavel.android.common.data.api.CalleNorApi;

/**
 * Builds CalleNorApi from the module, using an ApiServiceFactory and a RemoteConfigManager.
 */
public final class CalleNorApiFactory implements Factory<CalleNorApi> {

    /**
     * Resolved first in get(), since Java evaluates arguments left to right; it must yield an
     * ApiServiceFactory or the cast fails.
     */
    private final AccountProvider serviceConfigProvider;
    /**
     * Resolved second; it must yield a RemoteConfigManager.
     */
    private final AccountProvider remoteConfigProvider;


    private final NetworkApiModule module;

    public CalleNorApiFactory(NetworkApiModule module, AccountProvider serviceConfigProvider, AccountProvider remoteConfigProvider) {
        this.module = module;
        this.serviceConfigProvider = serviceConfigProvider;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    public static CalleNorApiFactory create(NetworkApiModule module, AccountProvider serviceConfigProvider, AccountProvider remoteConfigProvider) {
        return new CalleNorApiFactory(module, serviceConfigProvider, remoteConfigProvider);
    }

    /**
     * Usable without a factory instance when both dependencies are already available; the module's
     * return value goes through Preconditions2.checkNotNull.
     */
    public static CalleNorApi provideCalleNorApi(NetworkApiModule module, ApiServiceFactory serviceConfigFactory, RemoteConfigManager remoteConfigManager) {
        return (CalleNorApi) Preconditions2.checkNotNull(module.provideCalleNorApi(serviceConfigFactory, remoteConfigManager));
    }


    @Override
    public CalleNorApi get() {
        return provideCalleNorApi(this.module, (ApiServiceFactory) this.serviceConfigProvider.get(), (RemoteConfigManager) this.remoteConfigProvider.get());
    }
}
