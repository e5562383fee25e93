/*
 * Static bridge that has FeatureModule build a UgcImageListRepository over an AppFrameworkApi,
 * rejecting a null result through Dagger's checkNotNullFromProvides with a NullPointerException.
 */
package app.di.ugc;

import com.rensavel.android.common.data.api.AppFrameworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ugcdata.UgcImageListRepository;

public abstract class UgcImageListRepositoryProvider implements Factory<UgcImageListRepository> {
    public static UgcImageListRepository proxyProvideUgcImageListRepository(FeatureModule featureModule, AppFrameworkApi appFrameworkApi) {
        return (UgcImageListRepository) Preconditions.checkNotNullFromProvides(featureModule.provideUgcImageListRepository(appFrameworkApi));
    }
}
