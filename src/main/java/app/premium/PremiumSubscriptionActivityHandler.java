/*
 * Starts the purchase flow for the given Activity by handing it to PurchaseFlow.launchPurchase. No
 * other state is kept besides the repository passed to the constructor.
 */
package app.premium;

import android.app.Activity;

import app.billing.PurchaseFlow;

import lu.s_2;

public final class PremiumSubscriptionActivityHandler {

    private final PurchaseFlow repository;

    public PremiumSubscriptionActivityHandler(PurchaseFlow premiumSubscriptionRepository) {
        s_2.j(
                premiumSubscriptionRepository, "premiumSubscriptionRepository");
        this.repository = premiumSubscriptionRepository;
    }

    public final void launchSubscriptionFlow(Activity activity) {
        s_2.j(activity, "activity");
        repository.launchPurchase(activity);
    }
}
