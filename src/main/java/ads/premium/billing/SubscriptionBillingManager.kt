/*
 * Looks up the ad-free subscription product from the store, publishes its id and paid price
 * through a state flow, and keeps the product details so that a purchase flow can be built later.
 * buildFlowParams returns null until queryPurchases has reached the end of its checks at least
 * once. A failed response or a missing field in queryPurchases returns early, so nothing is
 * emitted and any earlier stored details stay. Unless the call is silent, queryPurchases then runs
 * checkExpiredSubscription. That method reads purchase history and, when the stored token equals
 * the token of the matching record, clears it and sends a telemetry event.
 */
package ads.premium.billing

import app.billing.PurchaseTokenStore
import app.core.log.Logger2
import app.telemetry2.TelemetryReporter
import app.telemetry2.TelemetrySource
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchaseHistory
import com.rensavel.android.common.premium.model.PremiumProductDetails
import com.rensavel.telemetry.schema.Category
import com.rensavel.telemetry.schema.Cause
import com.rensavel.telemetry.schema.Event
import com.rensavel.telemetry.schema.Level
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SubscriptionBillingManager(
    private val telemetryLogger: TelemetryReporter,
    premiumSubscriptionTokenRepository: PurchaseTokenStore
) : BillingDataSource {

    private val tokenRepository: PurchaseTokenStore = premiumSubscriptionTokenRepository
    /**
     * Set only at the end of a successful queryPurchases. buildFlowParams reads it, so until then
     * it yields null.
     */
    private var productDetails: ProductDetails? = null

    private val mutablePremiumDetails = MutableStateFlow<PremiumProductDetails?>(null)
    /**
     * Read-only view of the mutable flow. It starts as null and changes only when queryPurchases
     * finds a usable price.
     */
    override val productDetailsFlow: StateFlow<PremiumProductDetails?> = mutablePremiumDetails

    override suspend fun queryPurchases(billingClient: BillingClient, silent: Boolean) {
        // Only the single subscription product is requested, so at most its first result is used
        // below.
        val myProductList: List<QueryProductDetailsParams.Product> = QueryProductDetailsParams.Product.newBuilder()
            .setProductId("subscription_ad_free")
            .setProductType(BillingClient.ProductType.SUBS)
            .build().let(::listOf)
        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(myProductList)
                .build()
        val productDetailsResult = billingClient.queryProductDetails(queryProductDetailsParams)
        Logger2.getInstance().d(
            TAG,
            "querySubscriptions: responseCode = ${productDetailsResult.billingResult.responseCode}, " +
                "debugMessage = ${productDetailsResult.billingResult.debugMessage}, " +
                "productDetails = $productDetailsResult.productDetailsList"
        )
        // A non-OK response ends the query before anything is emitted or stored.
        if (productDetailsResult.billingResult.responseCode != BillingResponseCode.OK) {
            return
        }

        val productDetails = productDetailsResult.productDetailsList?.firstOrNull() ?: return
        val offerDetails = productDetails.subscriptionOfferDetails?.firstOrNull() ?: return
        val pricingPhases = offerDetails.pricingPhases ?: return
        val pricingPhaseList = pricingPhases.pricingPhaseList ?: return
        // Takes the first phase with a nonzero price, which skips free phases. For example, with
        // phases of 0 and 4990000 micros, the second phase's formatted price is the one published.
        val defaultPricingPhase = pricingPhaseList.find { it.priceAmountMicros != 0L } ?: return
        val formattedPrice = defaultPricingPhase.formattedPrice ?: return

        mutablePremiumDetails.emit(
            PremiumProductDetails(
                productDetails.productId,
                formattedPrice
            )
        )
        // Stored after emitting, and only when every lookup above found a value.
        this.productDetails = productDetails

        // A silent call refreshes only the price and skips the purchase-history lookup.
        if (silent) return

        checkExpiredSubscription(billingClient)
    }

    override fun buildFlowParams(): BillingFlowParams? {
        val product = productDetails ?: return null
        val offerDetails = product.subscriptionOfferDetails?.firstOrNull() ?: return null
        // The first offer's token is required by the flow builder. Without it there is nothing to
        // launch, so null is returned.
        val offerToken = offerDetails.offerToken ?: return null

        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(product)
                .setOfferToken(offerToken)
                .build()
        )
        return BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()
    }

    /**
     * Checks whether the subscription is expired and resets associated records.
     *
     * @param billingClient The billing client instance.
     */
    suspend fun checkExpiredSubscription(billingClient: BillingClient) {
        val queryPurchaseHistoryParams =
            QueryPurchaseHistoryParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build()

        // Asks only for subscription purchase history. Any non-OK result ends the check without
        // touching the stored token.
        val purchaseHistoryResult = billingClient.queryPurchaseHistory(queryPurchaseHistoryParams)
        if (purchaseHistoryResult.billingResult.responseCode != BillingResponseCode.OK) {
            return
        }

        Logger2.getInstance().d(
            TAG,
            "queryPurchaseHistory: responseCode = ${purchaseHistoryResult.billingResult.responseCode}, " +
                "debugMessage = ${purchaseHistoryResult.billingResult.debugMessage}, " +
                "purchaseList = $purchaseHistoryResult"
        )
        val purchases = purchaseHistoryResult.purchaseHistoryRecordList
        // Picks the first history record that lists the ad-free product, and ignores any later
        // records.
        val purchase = purchases?.firstOrNull {
            it.products.contains("subscription_ad_free")
        }

        // Only a stored token that matches the found purchase is treated as expired
        if (purchase == null || tokenRepository.getToken() != purchase.purchaseToken) {
            return
        }

        // Clearing happens before telemetry is sent, so the event is reported only after the token
        // is gone.
        tokenRepository.clearToken()
        Logger2.getInstance().d(TAG, "queryPurchaseHistory: cleared previous purchase token")

        telemetryLogger.send(
            category = Category.InAppPurchase,
            event = Event.RemoveAds,
            cause = Cause.SubscriptionExpired,
            level = Level.Info,
            message = "User subscription got expired.",
            source = TelemetrySource.APP,
        )
    }

    companion object {
        /**
         * Class simple name used as the log tag for every message here.
         */
        private val TAG = SubscriptionBillingManager::class.simpleName
    }
}
