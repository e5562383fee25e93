/*
 * Dagger factory that turns the SavedLocations from its provider into a PositionStore using the
 * static AppModule.provideStorage. Each get() resolves the SavedLocations and calls the module
 * method. The result is passed through Preconditions2.checkNotNull.
 */
package app.di4;

import app.followme.PositionStore;
import app.location.background.SavedLocations;
import js.Preconditions2;
import yt.AccountProvider;

public final class HelperProvider implements dagger.internal.Factory<PositionStore> {
  private final AccountProvider<SavedLocations> provider;

  public HelperProvider(AccountProvider<SavedLocations> provider) {
    this.provider = provider;
  }

  @Override
  public PositionStore get() {
    return proxyProvideStorage(provider.get());
  }

  public static HelperProvider create(AccountProvider<SavedLocations> provider) {
    return new HelperProvider(provider);
  }

  /** Proxies {@link AppModule#provideStorage(SavedLocations)}. */
  public static PositionStore proxyProvideStorage(SavedLocations savedLocations) {
    return Preconditions2.checkNotNull(AppModule.provideStorage(savedLocations));
  }
}
