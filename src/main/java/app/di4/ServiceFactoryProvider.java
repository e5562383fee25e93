/*
 * Dagger factory that supplies a FollowMeProvider from the static
 * AppModule.provideLocationProvider. It takes a SharedPrefsStore provider and a UserSettingsHolder
 * provider. Each get() resolves both and passes them to the module method in that order. The field
 * names run backwards: secondProvider is the first argument. The static proxy passes the result
 * through Preconditions2.checkNotNull.
 */
package app.di4;

import app.core.prefs.SharedPrefsStore;
import app.location.background.FollowMeProvider;
import app.settings4.UserSettingsHolder;
import js.Preconditions2;
import yt.AccountProvider;

public final class ServiceFactoryProvider implements dagger.internal.Factory<FollowMeProvider> {
  private final AccountProvider<SharedPrefsStore> secondProvider;

  private final AccountProvider<UserSettingsHolder> firstProvider;

  public ServiceFactoryProvider(
      AccountProvider<SharedPrefsStore> secondProvider, AccountProvider<UserSettingsHolder> firstProvider) {
    this.secondProvider = secondProvider;
    this.firstProvider = firstProvider;
  }

  @Override
  public FollowMeProvider get() {
    return proxyProvideLocationProvider(secondProvider.get(), firstProvider.get());
  }

  public static ServiceFactoryProvider create(
      AccountProvider<SharedPrefsStore> secondProvider, AccountProvider<UserSettingsHolder> firstProvider) {
    return new ServiceFactoryProvider(secondProvider, firstProvider);
  }

  /** Proxies {@link AppModule#provideLocationProvider(SharedPrefsStore, UserSettingsHolder)}. */
  public static FollowMeProvider proxyProvideLocationProvider(
      SharedPrefsStore prefsStore, UserSettingsHolder settingsHolder) {
    return Preconditions2.checkNotNull(
        AppModule.provideLocationProvider(prefsStore, settingsHolder));
  }
}
