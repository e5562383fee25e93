/*
 * Dagger factory that supplies SavedLocations from the static AppModule.provideRequestHandler. It
 * takes three providers, for a SharedPrefsStore, a UserSettingsHolder and a ModelJsonParser. Each
 * get() resolves all three in that order, then passes them to the module method. The field names
 * count backwards: thirdProvider is the first argument and firstProvider the last. The static
 * proxy passes the result through Preconditions2.checkNotNull.
 */
package app.di4;

import app.core.prefs.SharedPrefsStore;
import app.location.background.ModelJsonParser;
import app.location.background.SavedLocations;
import app.settings4.UserSettingsHolder;
import js.Preconditions2;
import yt.AccountProvider;

public final class CompositeProvider implements dagger.internal.Factory<SavedLocations> {
  private final AccountProvider<SharedPrefsStore> thirdProvider;

  private final AccountProvider<UserSettingsHolder> secondProvider;

  private final AccountProvider<ModelJsonParser> firstProvider;

  public CompositeProvider(
      AccountProvider<SharedPrefsStore> thirdProvider,
      AccountProvider<UserSettingsHolder> secondProvider,
      AccountProvider<ModelJsonParser> firstProvider) {
    this.thirdProvider = thirdProvider;
    this.secondProvider = secondProvider;
    this.firstProvider = firstProvider;
  }

  @Override
  public SavedLocations get() {
    // Each call pulls fresh values from the providers; whether they are shared instances depends
    // on how those providers are scoped.
    return proxyProvideRequestHandler(
        thirdProvider.get(), secondProvider.get(), firstProvider.get());
  }

  public static CompositeProvider create(
      AccountProvider<SharedPrefsStore> thirdProvider,
      AccountProvider<UserSettingsHolder> secondProvider,
      AccountProvider<ModelJsonParser> firstProvider) {
    return new CompositeProvider(thirdProvider, secondProvider, firstProvider);
  }

  /** Proxies {@link AppModule#provideRequestHandler(SharedPrefsStore, UserSettingsHolder, ModelJsonParser)}. */
  public static SavedLocations proxyProvideRequestHandler(
      SharedPrefsStore prefsStore, UserSettingsHolder settingsHolder, ModelJsonParser parser) {
    return Preconditions2.checkNotNull(
        AppModule.provideRequestHandler(prefsStore, settingsHolder, parser));
  }
}
