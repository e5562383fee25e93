/*
 * Provides WeatherInsightsTextApi to the injection graph. get() resolves an ApiServiceFactory and
 * a RemoteConfigManager from its providers on every call, then defers to the static
 * provideWeatherInsightsTextApi, which asks the stored NetworkApiModule for the API and passes it
 * through Preconditions2.checkNotNull before returning it.
 */
package app.di.api;

import app.account.AccountProvider;
import app.analytics3.RemoteConfigManager;
import app.di.internal.Factory;
import app.di.internal.Preconditions2;
import app.network3.ApiServiceFactory;
import com.rensavel.android.common.data.api.WeatherInsightsTextApi;

public final class WeatherInsightsTextApiFactory implements Factory<WeatherInsightsTextApi> {

    /**
     * Expected to yield an ApiServiceFactory; a different type makes get() fail with
     * ClassCastException.
     */
    private final AccountProvider serviceConfigProvider;
    /**
     * Expected to yield a RemoteConfigManager.
     */
    private final AccountProvider remoteConfigProvider;


    private final NetworkApiModule module;

    public WeatherInsightsTextApiFactory(NetworkApiModule module, AccountProvider serviceConfigProvider, AccountProvider remoteConfigProvider) {
        this.module = module;
        this.serviceConfigProvider = serviceConfigProvider;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    public static WeatherInsightsTextApiFactory create(NetworkApiModule module, AccountProvider serviceConfigProvider, AccountProvider remoteConfigProvider) {
        return new WeatherInsightsTextApiFactory(module, serviceConfigProvider, remoteConfigProvider);
    }

    /**
     * Can be called without a factory instance when the two dependencies are already resolved.
     */
    public static WeatherInsightsTextApi provideWeatherInsightsTextApi(NetworkApiModule module, ApiServiceFactory serviceConfigFactory, RemoteConfigManager remoteConfigManager) {
        return (WeatherInsightsTextApi) Preconditions2.checkNotNull(module.provideWeatherInsightsTextApi(serviceConfigFactory, remoteConfigManager));
    }


    @Override
    public WeatherInsightsTextApi get() {
        return provideWeatherInsightsTextApi(this.module, (ApiServiceFactory) this.serviceConfigProvider.get(), (RemoteConfigManager) this.remoteConfigProvider.get());
    }
}
