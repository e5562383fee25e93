/*
 * Dagger factory that supplies a SharedPrefsStore built by AppModule.provideTwnPreferences. Each
 * get() call reads the current Application from its provider and then asks the module for the
 * store. The static proxy passes the module's result through Preconditions2.checkNotNull.
 * Generated-style code like this can be called directly through create() or the proxy without
 * going through a component.
 */
package app.di4;

import android.app.Application;

import app.core.prefs.SharedPrefsStore;
import js.Preconditions2;
import yt.AccountProvider;

public final class ApplicationComponentProvider implements dagger.internal.Factory<SharedPrefsStore> {
  private final AppModule module;

  private final AccountProvider<Application> applicationProvider;

  public ApplicationComponentProvider(
      AppModule module, AccountProvider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPrefsStore get() {
    return proxyProvideTwnPreferences(module, applicationProvider.get());
  }

  public static ApplicationComponentProvider create(
      AppModule module, AccountProvider<Application> applicationProvider) {
    return new ApplicationComponentProvider(module, applicationProvider);
  }

  /** Proxies {@link AppModule#provideTwnPreferences(Application)}. */
  public static SharedPrefsStore proxyProvideTwnPreferences(
      AppModule instance, Application application) {
    return Preconditions2.checkNotNull(instance.provideTwnPreferences(application));
  }
}
