/*
 * Dagger factory producing a NotificationPermissionInteractor. get() resolves the Context and
 * SdkVersionProvider providers and passes both through the static proxy to
 * PermissionsModule.provideNotificationPermissionInteractor.
 */
package app.permissions.di;

import android.content.Context;

import app.permissions.domain.NotificationPermissionInteractor;
import app.sdk.SdkVersionProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NotificationPermissionInteractorFactory implements Factory<NotificationPermissionInteractor> {
  private final PermissionsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SdkVersionProvider> sdkVersionProvider;

  public NotificationPermissionInteractorFactory(PermissionsModule module,
      Provider<Context> contextProvider, Provider<SdkVersionProvider> sdkVersionProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sdkVersionProvider = sdkVersionProvider;
  }

  @Override
  public NotificationPermissionInteractor get() {
    // Both providers are called on every invocation, and the module method builds a new interactor
    // each time.
    return proxyProvideNotificationPermissionInteractor(module, contextProvider.get(), sdkVersionProvider.get());
  }

  public static NotificationPermissionInteractorFactory create(PermissionsModule module,
      Provider<Context> contextProvider, Provider<SdkVersionProvider> sdkVersionProvider) {
    // Stores the providers without resolving them.
    return new NotificationPermissionInteractorFactory(module, contextProvider, sdkVersionProvider);
  }

  public static NotificationPermissionInteractor proxyProvideNotificationPermissionInteractor(
      PermissionsModule instance, Context context, SdkVersionProvider sdkVersionProvider) {
    // A null from the module throws here through checkNotNullFromProvides instead of reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationPermissionInteractor(context, sdkVersionProvider));
  }
}
