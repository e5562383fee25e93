/*
 * Dagger factory that supplies SharedPreferences from the module's provideDefaultPreferences. Each
 * get() call first reads a Context from its provider, then asks the module instance for the
 * preferences. The static proxy passes the module's result through Preconditions2.checkNotNull.
 */
package app.di4;

import android.content.Context;
import android.content.SharedPreferences;

import js.Preconditions2;
import yt.AccountProvider;

public final class SharedPreferencesProvider implements dagger.internal.Factory<SharedPreferences> {
  private final AppModule module;

  private final AccountProvider<Context> contextProvider;

  public SharedPreferencesProvider(
      AppModule module, AccountProvider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return proxyProvideDefaultPreferences(module, contextProvider.get());
  }

  public static SharedPreferencesProvider create(
      AppModule module, AccountProvider<Context> contextProvider) {
    return new SharedPreferencesProvider(module, contextProvider);
  }

  /** Proxies {@link AppModule#provideDefaultPreferences(Context)}. */
  public static SharedPreferences proxyProvideDefaultPreferences(
      AppModule instance, Context context) {
    return Preconditions2.checkNotNull(instance.provideDefaultPreferences(context));
  }
}
