package app.di4;

import app.core.prefs.SharedPrefsStore;
import app.settings4.UserSettingsHolder;

/**
 * Builds a UserSettingsHolder from the SharedPrefsStore through a static AppModule method, so it
 * holds no module. Each get() returns a new one.
 */
public final class RepositoryFactory implements js.c_2<UserSettingsHolder> {
  private final yt.a_2<SharedPrefsStore> provider;

  public RepositoryFactory(yt.a_2<SharedPrefsStore> provider) {
    this.provider = provider;
  }

  public static RepositoryFactory create(yt.a_2<SharedPrefsStore>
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
