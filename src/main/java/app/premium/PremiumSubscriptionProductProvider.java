/*
 * getProducts returns the repository's getPurchases flow unchanged, so collectors see exactly what
 * PurchaseFlow emits.
 */
package app.premium;

import app.billing.PurchaseFlow;

import lu.s_2;


public final class PremiumSubscriptionProductProvider {

    private final PurchaseFlow repository;

    public PremiumSubscriptionProductProvider(PurchaseFlow premiumSubscriptionRepository) {
        s_2.j(
                premiumSubscriptionRepository, "premiumSubscriptionRepository");
        this.repository = premiumSubscriptionRepository;
    }

    public final kotlinx.coroutines.flow.Flow getProducts() {
        return repository.getPurchases();
    }
}
