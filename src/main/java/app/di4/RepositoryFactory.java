/*
 * Supplies a UserSettingsHolder. Each get reads a SharedPrefsStore from the single provider and
 * passes it to the static AppModule.provideLocationRepository, which wraps it in a new
 * UserSettingsRepository.
 */
package app.di4;

import app.core.prefs.SharedPrefsStore;
import app.settings4.UserSettingsHolder;

public final class RepositoryFactory implements dagger.internal.Factory<UserSettingsHolder> {
  private final javax.inject.Provider<SharedPrefsStore> provider;

  public RepositoryFactory(javax.inject.Provider<SharedPrefsStore> provider) {
    this.provider = provider;
  }

  public static RepositoryFactory create(javax.inject.Provider<SharedPrefsStore>
                                                   provider) {
    return new RepositoryFactory(provider);
  }

  public static UserSettingsHolder proxyProvideLocationRepository(SharedPrefsStore prefsStore) {
    return js.e_2.f(AppModule.provideLocationRepository(prefsStore));
  }

  @Override
  public UserSettingsHolder get() {
    return proxyProvideLocationRepository(provider.get());
  }
}
