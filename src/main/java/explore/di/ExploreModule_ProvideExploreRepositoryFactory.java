/*
 * Delegates to ExploreModule.provideExploreRepository, then routes the repository through e_2.f
 * before casting it back.
 */
package explore.di;

import app.explore.ExploreRepository;

import com.rensavel.android.common.data.api.ServicesApi;

import dagger.internal.Factory;
import js.e_2;

public abstract class ExploreModule_ProvideExploreRepositoryFactory implements Factory {
    public static ExploreRepository provideExploreRepository(ExploreModule exploreModule, ServicesApi servicesApi) {
        return (ExploreRepository) e_2.f(exploreModule.provideExploreRepository(servicesApi));
    }
}
