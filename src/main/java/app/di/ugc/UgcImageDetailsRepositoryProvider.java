/*
 * Static bridge that has FeatureModule build a UgcImageDetailsRepository over the given
 * AppFrameworkApi and passes it through Dagger's checkNotNullFromProvides, which throws
 * NullPointerException on null.
 */
package app.di.ugc;

import com.rensavel.android.common.data.api.AppFrameworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ugcdata.UgcImageDetailsRepository;

public abstract class UgcImageDetailsRepositoryProvider implements Factory<UgcImageDetailsRepository> {
    public static UgcImageDetailsRepository proxyProvideUgcImageDetailsRepository(FeatureModule featureModule, AppFrameworkApi appFrameworkApi) {
        return (UgcImageDetailsRepository) Preconditions.checkNotNullFromProvides(featureModule.provideUgcImageDetailsRepository(appFrameworkApi));
    }
}
