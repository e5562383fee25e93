package app.billing;

import android.app.Activity;


public interface PurchaseFlow {
    kotlinx.coroutines.flow.SharedFlow getSubscriptions();

    kotlinx.coroutines.flow.Flow getPurchases();

    boolean isReady();

    void launchPurchase(Activity activity);

    /**
     * The three outcomes a purchase attempt can end in.
     */
    public enum PurchaseResult {
        SUCCESS,
        CANCELLED,
        ERROR,
    }
}
