/*
 * Static bridge that has FeatureModule wrap a UgcImageInteractor and DispatcherProvider in a
 * UgcViewModel, rejecting a null result through Dagger's checkNotNullFromProvides with a
 * NullPointerException.
 */
package app.di.ugc;

import app.core.DispatcherProvider;
import app.ugc2.UgcImageInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ugc.UgcViewModel;

public abstract class UgcUseCaseProvider implements Factory<UgcViewModel> {
    public static UgcViewModel proxyProvideUgcUseCase(FeatureModule featureModule, UgcImageInteractor ugcImageInteractor, DispatcherProvider dispatcherProvider) {
        return (UgcViewModel) Preconditions.checkNotNullFromProvides(featureModule.provideUgcUseCase(ugcImageInteractor, dispatcherProvider));
    }
}
