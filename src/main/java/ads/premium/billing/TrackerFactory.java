/*
 * Dagger factory that builds a SubscriptionBillingManager2 from a telemetry reporter and a
 * purchase token store, each taken from its own provider.
 */
package ads.premium.billing;

import app.billing.PurchaseTokenStore;
import app.telemetry2.TelemetryReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackerFactory implements Factory<SubscriptionBillingManager2> {
    private final Provider<TelemetryReporter> telemetryLoggerProvider;
    private final Provider<PurchaseTokenStore> premiumSubscriptionProvider;

    public TrackerFactory(Provider<TelemetryReporter> telemetryProvider, Provider<PurchaseTokenStore> purchaseTokenProvider) {
        this.telemetryLoggerProvider = telemetryProvider;
        this.premiumSubscriptionProvider = purchaseTokenProvider;
    }

    @Override
    public SubscriptionBillingManager2 get() {
        // Resolves both providers on every call, so each get returns a newly constructed manager.
        return newInstance(
            telemetryLoggerProvider.get(),
            premiumSubscriptionProvider.get()
        );
    }

    /**
     * Only stores the providers; nothing is resolved until get is called.
     */
    public static TrackerFactory create(Provider<TelemetryReporter> telemetryProvider, Provider<PurchaseTokenStore> purchaseTokenProvider) {
        return new TrackerFactory(telemetryProvider, purchaseTokenProvider);
    }

    /**
     * Builds a manager straight from supplied instances, without going through any provider.
     */
    public static SubscriptionBillingManager2 newInstance(TelemetryReporter telemetryReporter, PurchaseTokenStore purchaseTokenStore) {
        return new SubscriptionBillingManager2(telemetryReporter, purchaseTokenStore);
    }
}
