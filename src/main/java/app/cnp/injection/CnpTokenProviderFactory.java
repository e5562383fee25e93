/*
 * Supplies the ItemProvider, an ItemProviderImpl that CnpDataModule's companion builds from the
 * subscription token source, location manager, locale resolver and location-permission checker.
 * Each get() resolves all four providers and forwards the values through the static provide
 * method, which throws if the module returns null. Its output type is the one that
 * CnpDataProviderFactory and CnpSubscriptionRepositoryFactory consume.
 */
package app.cnp.injection;

import app.di4.AdvancedLocationManager;
import app.feed.ItemProvider;
import app.serialization.CountryResolver;
import app.permissions2.LocationPermissionChecker;
import cnp.subscription.SubscriptionTokenProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CnpTokenProviderFactory implements Factory<ItemProvider> {
  /**
   * Yields the SubscriptionTokenProvider, which the module builds over a UupTokenProvider backed
   * by account storage.
   */
  private final Provider<SubscriptionTokenProvider> tokenInteractorProvider;

  private final Provider<AdvancedLocationManager> advancedLocationManagerProvider;

  private final Provider<CountryResolver> appLocaleProvider;

  /**
   * Permission checker passed to the item provider together with the location manager.
   */
  private final Provider<LocationPermissionChecker> locationPermissionInteractorProvider;

  public CnpTokenProviderFactory(Provider<SubscriptionTokenProvider> tokenInteractorProvider,
      Provider<AdvancedLocationManager> advancedLocationManagerProvider,
      Provider<CountryResolver> appLocaleProvider,
      Provider<LocationPermissionChecker> locationPermissionInteractorProvider) {
    this.tokenInteractorProvider = tokenInteractorProvider;
    this.advancedLocationManagerProvider = advancedLocationManagerProvider;
    this.appLocaleProvider = appLocaleProvider;
    this.locationPermissionInteractorProvider = locationPermissionInteractorProvider;
  }

  @Override
  public ItemProvider get() {
    // Arguments keep one order through the provide method, the module and the ItemProviderImpl
    // constructor, so a new dependency has to go in the same position in all three.
    return provideCnpDataProvider(tokenInteractorProvider.get(), advancedLocationManagerProvider.get(), appLocaleProvider.get(), locationPermissionInteractorProvider.get());
  }

  public static CnpTokenProviderFactory create(
      Provider<SubscriptionTokenProvider> tokenInteractorProvider,
      Provider<AdvancedLocationManager> advancedLocationManagerProvider,
      Provider<CountryResolver> appLocaleProvider,
      Provider<LocationPermissionChecker> locationPermissionInteractorProvider) {
    return new CnpTokenProviderFactory(tokenInteractorProvider, advancedLocationManagerProvider, appLocaleProvider, locationPermissionInteractorProvider);
  }

  /**
   * Usable without providers; it throws if the module method yields null.
   */
  public static ItemProvider provideCnpDataProvider(
      SubscriptionTokenProvider cnpTokenInteractor,
      AdvancedLocationManager advancedLocationManager, CountryResolver appLocale,
      LocationPermissionChecker locationPermissionInteractor) {
    return Preconditions.checkNotNullFromProvides(CnpDataModule.Companion.provideCnpDataProvider(cnpTokenInteractor, advancedLocationManager, appLocale, locationPermissionInteractor));
  }
}
