/*
 * Builds a ConsentApi from two providers as a dependency-injection factory. get() pulls an
 * OkHttpClient and a configuration, then delegates to ConsentModule.
 */
package app.consent;

import com.rensavel.android.features.privacy.api.ConsentApi;
import com.rensavel.weathereyeandroid.core.setting.IConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

public final class ConsentApiFactory implements Factory {
    private final Provider configurationProvider;
    private final Provider okHttpClientProvider;

    /**
     * Stores the providers without calling them. They are resolved only when get() runs.
     */
    public ConsentApiFactory(Provider okHttpClientProvider, Provider configurationProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
        this.configurationProvider = configurationProvider;
    }

    public static ConsentApiFactory create(Provider okHttpClientProvider, Provider configurationProvider) {
        return new ConsentApiFactory(okHttpClientProvider, configurationProvider);
    }

    /**
     * checkNotNullFromProvides makes a null from the module fail right here instead of at the
     * point where the result is used.
     */
    public static ConsentApi provideConsentApi(OkHttpClient okHttpClient, IConfiguration configuration) {
        return (ConsentApi) Preconditions.checkNotNullFromProvides(ConsentModule.provideConsentApi(okHttpClient, configuration));
    }

    /**
     * Each call reads both providers again and builds a new Retrofit client and API, so nothing is
     * cached here.
     */
    @Override
    public ConsentApi get() {
        return provideConsentApi((OkHttpClient) this.okHttpClientProvider.get(), (IConfiguration) this.configurationProvider.get());
    }
}
