/*
 * Creates the ad metadata fetcher from the services API. The instance form stores a Provider and
 * resolves it on each get(), casting the value to ServicesApi, while the static form takes the API
 * directly. Both go through AdsModule.companion.createAdMetadataRepository, which rejects a null
 * API, and through checkNotNullFromProvides, which rejects a null result.
 */
package app.ads.di;

import com.rensavel.android.common.data.api.ServicesApi;

import ads3.AdMetadataFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdMetadataRepositoryProvider implements Factory {
    private final Provider servicesApi;

    public AdMetadataRepositoryProvider(Provider servicesApiProvider) {
        this.servicesApi = servicesApiProvider;
    }

    public static AdMetadataRepositoryProvider create(Provider servicesApiProvider) {
        return new AdMetadataRepositoryProvider(servicesApiProvider);
    }

    public static AdMetadataFetcher provideAdMetadataRepository(ServicesApi servicesApi) {
        return (AdMetadataFetcher) Preconditions.checkNotNullFromProvides(AdsModule.companion.createAdMetadataRepository(servicesApi));
    }

    @Override
    public AdMetadataFetcher get() {
        return provideAdMetadataRepository((ServicesApi) this.servicesApi.get());
    }
}
