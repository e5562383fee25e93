/*
 * Supplies the NotificationSubscriptions object, a CnpSubscriptionInteractor that CnpDataModule's
 * companion builds from nine separately injected collaborators. The constructor only stores the
 * nine providers, and nothing is resolved until get(). get() pulls one value from each provider
 * and sends them through the static provide method, which throws if the module returns null. This
 * class stores no result, so every get() asks all providers again and builds a new interactor.
 */
package app.cnp.injection;

import app.cnp2.CnpLocalRepository;
import app.cnp2.CnpTopicSubscriber;
import app.cnp2.CnpUupRepository;
import app.core.DispatcherProvider;
import app.core.prefs.SharedPrefsStore;
import app.di4.AdvancedLocationManager;
import app.feed.ItemProvider;
import app.serialization.CountryResolver;
import cnp.subscription.NotificationSubscriptions;
import cnp.subscription.SubscriptionStatusChecker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CnpSubscriptionRepositoryFactory implements Factory<NotificationSubscriptions> {
  /**
   * Feeds the first constructor argument, the ItemProvider.
   */
  private final Provider<ItemProvider> cnpDataProvider;

  /**
   * Yields the repository that wraps the UUP API.
   */
  private final Provider<CnpUupRepository> cnpSubscriptionRepositoryProvider;

  /**
   * Yields the CnpTopicSubscriber, which the module itself builds from an ItemProvider. The item
   * provider therefore reaches the interactor twice: directly and through this subscriber.
   */
  private final Provider<CnpTopicSubscriber> cnp2SubscriptionRepositoryProvider;

  private final Provider<CnpLocalRepository> cnpLocalRepositoryProvider;

  private final Provider<CountryResolver> localeProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Yields the SubscriptionStatusChecker, which the module builds from the local and tracking
   * repositories. The local repository therefore also reaches the interactor twice: directly and
   * through this checker.
   */
  private final Provider<SubscriptionStatusChecker> cnpTrackingInteractorProvider;

  private final Provider<AdvancedLocationManager> advancedLocationManagerProvider;

  private final Provider<SharedPrefsStore> appSharedPreferencesProvider;

  public CnpSubscriptionRepositoryFactory(Provider<ItemProvider> cnpDataProvider,
      Provider<CnpUupRepository> cnpSubscriptionRepositoryProvider,
      Provider<CnpTopicSubscriber> cnp2SubscriptionRepositoryProvider,
      Provider<CnpLocalRepository> cnpLocalRepositoryProvider,
      Provider<CountryResolver> localeProvider, Provider<DispatcherProvider> dispatcherProvider,
      Provider<SubscriptionStatusChecker> cnpTrackingInteractorProvider,
      Provider<AdvancedLocationManager> advancedLocationManagerProvider,
      Provider<SharedPrefsStore> appSharedPreferencesProvider) {
    this.cnpDataProvider = cnpDataProvider;
    this.cnpSubscriptionRepositoryProvider = cnpSubscriptionRepositoryProvider;
    this.cnp2SubscriptionRepositoryProvider = cnp2SubscriptionRepositoryProvider;
    this.cnpLocalRepositoryProvider = cnpLocalRepositoryProvider;
    this.localeProvider = localeProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.cnpTrackingInteractorProvider = cnpTrackingInteractorProvider;
    this.advancedLocationManagerProvider = advancedLocationManagerProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
  }

  @Override
  public NotificationSubscriptions get() {
    // Java evaluates the provider calls left to right in constructor order. If one provider
    // throws, the remaining ones are not asked and no interactor is built.
    return provideCnpSubscriptionInteractor(cnpDataProvider.get(), cnpSubscriptionRepositoryProvider.get(), cnp2SubscriptionRepositoryProvider.get(), cnpLocalRepositoryProvider.get(), localeProvider.get(), dispatcherProvider.get(), cnpTrackingInteractorProvider.get(), advancedLocationManagerProvider.get(), appSharedPreferencesProvider.get());
  }

  public static CnpSubscriptionRepositoryFactory create(Provider<ItemProvider> cnpDataProvider,
      Provider<CnpUupRepository> cnpSubscriptionRepositoryProvider,
      Provider<CnpTopicSubscriber> cnp2SubscriptionRepositoryProvider,
      Provider<CnpLocalRepository> cnpLocalRepositoryProvider,
      Provider<CountryResolver> localeProvider, Provider<DispatcherProvider> dispatcherProvider,
      Provider<SubscriptionStatusChecker> cnpTrackingInteractorProvider,
      Provider<AdvancedLocationManager> advancedLocationManagerProvider,
      Provider<SharedPrefsStore> appSharedPreferencesProvider) {
    return new CnpSubscriptionRepositoryFactory(cnpDataProvider, cnpSubscriptionRepositoryProvider, cnp2SubscriptionRepositoryProvider, cnpLocalRepositoryProvider, localeProvider, dispatcherProvider, cnpTrackingInteractorProvider, advancedLocationManagerProvider, appSharedPreferencesProvider);
  }

  /**
   * Static path for callers that already hold the nine values. It only forwards them and checks
   * the result for null; argument null checks happen inside the module method.
   */
  public static NotificationSubscriptions provideCnpSubscriptionInteractor(
      ItemProvider cnpDataProvider, CnpUupRepository cnpSubscriptionRepository,
      CnpTopicSubscriber cnp2SubscriptionRepository, CnpLocalRepository cnpLocalRepository,
      CountryResolver locale, DispatcherProvider dispatcherProvider,
      SubscriptionStatusChecker cnpTrackingInteractor,
      AdvancedLocationManager advancedLocationManager, SharedPrefsStore appSharedPreferences) {
    return Preconditions.checkNotNullFromProvides(CnpDataModule.Companion.provideNotificationSubscriptions(cnpDataProvider, cnpSubscriptionRepository, cnp2SubscriptionRepository, cnpLocalRepository, locale, dispatcherProvider, cnpTrackingInteractor, advancedLocationManager, appSharedPreferences));
  }
}
