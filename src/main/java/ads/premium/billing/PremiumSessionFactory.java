/*
 * Dagger factory that builds a SubscriptionBillingManager from a telemetry reporter and a purchase
 * token store, each taken from its own provider.
 */
package ads.premium.billing;

import app.billing.PurchaseTokenStore;
import app.telemetry2.TelemetryReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PremiumSessionFactory implements Factory<SubscriptionBillingManager> {
  private final Provider<TelemetryReporter> telemetryLoggerProvider;
  private final Provider<PurchaseTokenStore> premiumSubscriptionProvider;

  public PremiumSessionFactory(Provider<TelemetryReporter> telemetryProvider, Provider<PurchaseTokenStore> purchaseTokenProvider) {
    this.telemetryLoggerProvider = telemetryProvider;
    this.premiumSubscriptionProvider = purchaseTokenProvider;
  }

  @Override
  public SubscriptionBillingManager get() {
    // Resolves both providers on every call, so each get returns a newly constructed manager.
    return newInstance(
        telemetryLoggerProvider.get(),
        premiumSubscriptionProvider.get()
    );
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static PremiumSessionFactory create(Provider<TelemetryReporter> telemetryProvider, Provider<PurchaseTokenStore> purchaseTokenProvider) {
    return new PremiumSessionFactory(telemetryProvider, purchaseTokenProvider);
  }

  /**
   * Builds a manager straight from supplied instances, without going through any provider.
   */
  public static SubscriptionBillingManager newInstance(TelemetryReporter telemetryReporter, PurchaseTokenStore purchaseTokenStore) {
    return new SubscriptionBillingManager(telemetryReporter, purchaseTokenStore);
  }
}
