/*
 * Billing contract: a SharedFlow of purchase outcomes, a Flow of ProductDetails, a readiness check
 * and a launch that needs an Activity.
 */
package app.billing;

import android.app.Activity;

import com.android.billingclient.api.ProductDetails;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharedFlow;

public interface PurchaseFlow {
    SharedFlow<PurchaseResult> getSubscriptions();

    Flow<ProductDetails> getPurchases();

    boolean isReady();

    void launchPurchase(Activity activity);

    public enum PurchaseResult {
        SUCCESS,
        CANCELLED,
        ERROR,
    }
}
