package app.billing;

import android.app.Activity;

import nx.j0_2;
import nx.z_2;

public interface PurchaseFlow {
    z_2 getSubscriptions();

    j0_2 getPurchases();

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
