/*
 * Dagger factory for PermissionLabelProvider. get() resolves a Context and an SdkVersionProvider
 * and passes them through the static proxy to PermissionsModule.providePermissionLabelProvider,
 * which builds a new label provider each time.
 */
package app.permissions.di;

import android.content.Context;

import app.permissions.domain.PermissionLabelProvider;
import app.sdk.SdkVersionProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PermissionLabelProviderFactory implements Factory<PermissionLabelProvider> {
  private final PermissionsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SdkVersionProvider> sdkVersionProvider;

  public PermissionLabelProviderFactory(PermissionsModule module,
      Provider<Context> contextProvider, Provider<SdkVersionProvider> sdkVersionProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sdkVersionProvider = sdkVersionProvider;
  }

  @Override
  public PermissionLabelProvider get() {
    // Both providers are resolved anew on each call.
    return proxyProvidePermissionLabelProvider(module, contextProvider.get(), sdkVersionProvider.get());
  }

  public static PermissionLabelProviderFactory create(PermissionsModule module,
      Provider<Context> contextProvider, Provider<SdkVersionProvider> sdkVersionProvider) {
    // Only stores the providers.
    return new PermissionLabelProviderFactory(module, contextProvider, sdkVersionProvider);
  }

  public static PermissionLabelProvider proxyProvidePermissionLabelProvider(PermissionsModule instance,
      Context context, SdkVersionProvider sdkVersionProvider) {
    // checkNotNullFromProvides throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePermissionLabelProvider(context, sdkVersionProvider));
  }
}
