/*
 * Static provider helper that builds the AdvertisingIdSource through SplashModule from a
 * LocationGate, an AdvertisingIdProvider and a UserSettingsHolder; Dagger's
 * checkNotNullFromProvides throws if the module hands back null instead of letting it reach the
 * injection site.
 */
package app.onboarding;

import ads5.AdvertisingIdProvider;
import ads5.AdvertisingIdSource;
import app.followme.LocationGate;
import app.settings4.UserSettingsHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AdvertisingPreferencesFactory implements Factory<AdvertisingIdSource> {
  public static AdvertisingIdSource provideInstance(SplashModule module,
      LocationGate privacyManagerProvider, AdvertisingIdProvider advertisingIdClientWrapperProvider,
      UserSettingsHolder userSettingRepositoryProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideAdvertisingPreferences(privacyManagerProvider, advertisingIdClientWrapperProvider, userSettingRepositoryProvider));
  }
}
