package ads.premium.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;

import java.util.List;

import kotlin.coroutines.Continuation;

import com.android.billingclient.api.ProductDetails;

import kotlinx.coroutines.flow.StateFlow;

/**
 * queryPurchases is a suspend function whose purchase list arrives through the continuation. The
 * flag chooses subscription purchases.
 */
public interface BillingDataSource {

    /**
     * Builds the parameters used to launch the billing flow.
     */
    BillingFlowParams buildFlowParams();

    /**
     * Query Google Play Billing for existing purchases.
     */
    Object queryPurchases(BillingClient billingClient, boolean isSubscription, Continuation<? super List<? extends Purchase>> $completion);

    StateFlow<ProductDetails> productDetailsFlow();

}
