/*
 * Dagger factory that builds a LocationPermissionInteractor from a Context and an
 * SdkVersionProvider. It resolves both providers on each get() and delegates to
 * PermissionsModule.provideLocationPermissionInteractor through the static proxy.
 */
package app.permissions.di;

import android.content.Context;

import app.permissions.domain.LocationPermissionInteractor;
import app.sdk.SdkVersionProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocationPermissionInteractorFactory implements Factory<LocationPermissionInteractor> {
  private final PermissionsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SdkVersionProvider> sdkVersionProvider;

  public LocationPermissionInteractorFactory(PermissionsModule module,
      Provider<Context> contextProvider, Provider<SdkVersionProvider> sdkVersionProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sdkVersionProvider = sdkVersionProvider;
  }

  @Override
  public LocationPermissionInteractor get() {
    // Each call yields a new interactor, since the module method constructs one every time.
    return proxyProvideLocationPermissionInteractor(module, contextProvider.get(), sdkVersionProvider.get());
  }

  public static LocationPermissionInteractorFactory create(PermissionsModule module,
      Provider<Context> contextProvider, Provider<SdkVersionProvider> sdkVersionProvider) {
    // Only stores the providers; none is called here.
    return new LocationPermissionInteractorFactory(module, contextProvider, sdkVersionProvider);
  }

  public static LocationPermissionInteractor proxyProvideLocationPermissionInteractor(
      PermissionsModule instance, Context context, SdkVersionProvider sdkVersionProvider) {
    // Throws via checkNotNullFromProvides if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLocationPermissionInteractor(context, sdkVersionProvider));
  }
}
