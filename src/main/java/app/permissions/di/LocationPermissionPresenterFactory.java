/*
 * Dagger factory for LocationPermissionPresenter. get() resolves an interactor, an
 * SdkVersionProvider and a PermissionLabelProvider, and passes them in that order through the
 * static proxy to PermissionsModule.provideLocationPermissionPresenter, whose result is
 * null-checked. The factory holds nothing beyond the module and its providers.
 */
package app.permissions.di;

import app.permissions.domain.LocationPermissionInteractor;
import app.permissions.domain.PermissionLabelProvider;
import app.sdk.SdkVersionProvider;
import permission.prompt.LocationPermissionPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocationPermissionPresenterFactory implements Factory<LocationPermissionPresenter> {
  private final PermissionsModule module;

  /**
   * Each get() reads this provider again, so whether presenters share an interactor depends on its
   * scoping.
   */
  private final Provider<LocationPermissionInteractor> locationPermissionInteractorProvider;

  private final Provider<SdkVersionProvider> sdkVersionProvider;

  private final Provider<PermissionLabelProvider> permissionLabelProviderProvider;

  public LocationPermissionPresenterFactory(PermissionsModule module,
      Provider<LocationPermissionInteractor> locationPermissionInteractorProvider,
      Provider<SdkVersionProvider> sdkVersionProvider,
      Provider<PermissionLabelProvider> permissionLabelProviderProvider) {
    this.module = module;
    this.locationPermissionInteractorProvider = locationPermissionInteractorProvider;
    this.sdkVersionProvider = sdkVersionProvider;
    this.permissionLabelProviderProvider = permissionLabelProviderProvider;
  }

  @Override
  public LocationPermissionPresenter get() {
    // The argument order matches the module method's parameters, and all three providers are
    // called on each invocation.
    return proxyProvideLocationPermissionPresenter(module, locationPermissionInteractorProvider.get(), sdkVersionProvider.get(), permissionLabelProviderProvider.get());
  }

  public static LocationPermissionPresenterFactory create(PermissionsModule module,
      Provider<LocationPermissionInteractor> locationPermissionInteractorProvider,
      Provider<SdkVersionProvider> sdkVersionProvider,
      Provider<PermissionLabelProvider> permissionLabelProviderProvider) {
    // Stores the providers; nothing is resolved until get().
    return new LocationPermissionPresenterFactory(module, locationPermissionInteractorProvider, sdkVersionProvider, permissionLabelProviderProvider);
  }

  public static LocationPermissionPresenter proxyProvideLocationPermissionPresenter(
      PermissionsModule instance,
      LocationPermissionInteractor locationPermissionInteractor,
      SdkVersionProvider sdkVersionProvider, PermissionLabelProvider permissionLabelProvider) {
    // checkNotNullFromProvides throws if the module returns null, so the failure shows at
    // injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideLocationPermissionPresenter(locationPermissionInteractor, sdkVersionProvider, permissionLabelProvider));
  }
}
