/*
 * Static provider helper that asks SplashModule for an AdvertisingIdProvider built from the given
 * Context, and throws if the module returns null.
 */
package app.onboarding;

import android.content.Context;

import ads5.AdvertisingIdProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AdvertisingIdClientWrapperFactory implements Factory<AdvertisingIdProvider> {
  public static AdvertisingIdProvider provideInstance(SplashModule module,
      Context contextProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideAdvertisingIdClientWrapper(contextProvider));
  }
}
