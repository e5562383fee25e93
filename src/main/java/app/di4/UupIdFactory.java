/*
 * Supplies the uupId String. Each get reads a UserSettingsHolder from its provider and passes it
 * to the static AppModule.provideUupId, which reads the id from the settings at that moment.
 */
package app.di4;

import app.settings4.UserSettingsHolder;

public final class UupIdFactory implements dagger.internal.Factory<String> {
  private final javax.inject.Provider<UserSettingsHolder> provider;

  public UupIdFactory(javax.inject.Provider<UserSettingsHolder> provider) {
    this.provider = provider;
  }

  public static UupIdFactory create(javax.inject.Provider<UserSettingsHolder> provider) {
    return new UupIdFactory(provider);
  }

  public static String proxyProvideUupId(UserSettingsHolder settingsHolder) {
    return js.e_2.f(AppModule.provideUupId(settingsHolder));
  }

  @Override
  public String get() {
    return proxyProvideUupId(provider.get());
  }
}
