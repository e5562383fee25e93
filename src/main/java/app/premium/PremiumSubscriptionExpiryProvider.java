/*
 * Exposes the repository's getSubscriptions SharedFlow under the name getExpiry. The flow is
 * returned as is, with no filtering or mapping.
 */
package app.premium;

import app.billing.PurchaseFlow;

import lu.s_2;


public final class PremiumSubscriptionExpiryProvider {

    private final PurchaseFlow repository;

    public PremiumSubscriptionExpiryProvider(PurchaseFlow premiumSubscriptionRepository) {
        s_2.j(
                premiumSubscriptionRepository, "premiumSubscriptionRepository");
        this.repository = premiumSubscriptionRepository;
    }

    public final kotlinx.coroutines.flow.SharedFlow getExpiry() {
        return repository.getSubscriptions();
    }
}
