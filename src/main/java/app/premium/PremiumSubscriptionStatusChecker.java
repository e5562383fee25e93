/*
 * isSubscribed simply reports PurchaseFlow.isReady. There is no separate subscription lookup here,
 * so its meaning follows whatever isReady reports.
 */
package app.premium;

import app.billing.PurchaseFlow;

import lu.s_2;

public final class PremiumSubscriptionStatusChecker {

    private final PurchaseFlow repository;

    public PremiumSubscriptionStatusChecker(PurchaseFlow premiumSubscriptionRepository) {
        s_2.j(
                premiumSubscriptionRepository, "premiumSubscriptionRepository");
        this.repository = premiumSubscriptionRepository;
    }

    public final boolean isSubscribed() {
        return repository.isReady();
    }
}
