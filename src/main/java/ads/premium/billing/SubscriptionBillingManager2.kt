/*
 * Fetches the ad-free subscription's details from Play Billing and publishes its SKU and price
 * through productDetailsFlow. Unless told to skip, it then reads the subscription purchase history
 * to decide whether the locally stored purchase token should be dropped. queryPurchases is the
 * entry point and stops early on a failed or empty SKU query, so the history check runs only after
 * details have been emitted. checkPurchaseExpiry can also be called on its own. It clears the
 * token held in the shared PurchaseTokenStore and sends an expiry telemetry event when that token
 * matches the first ad-free record in the history.
 */
package ads.premium.billing

import app.billing.PurchaseTokenStore
import app.core.log.Logger2
import app.telemetry2.TelemetryReporter
import app.telemetry2.TelemetrySource
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.queryPurchaseHistory
import com.android.billingclient.api.querySkuDetails
import com.rensavel.android.common.premium.model.PremiumProductDetails
import com.rensavel.telemetry.schema.Category
import com.rensavel.telemetry.schema.Cause
import com.rensavel.telemetry.schema.Event
import com.rensavel.telemetry.schema.Level
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SubscriptionBillingManager2(
    private val telemetryLogger: TelemetryReporter,
    private val premiumSubscriptionTokenRepository: PurchaseTokenStore,
) : BillingDataSource {

    companion object {
        private val TAG: String? = SubscriptionBillingManager2::class.simpleName
        private const val AD_FREE_SKU_ID = "subscription_ad_free"
        /**
         * Product type string passed both to the SKU details query and to queryPurchaseHistory.
         */
        private const val SUBS = "subs"
    }

    private var skuDetails: SkuDetails? = null

    /**
     * Starts as null, so collectors see no product until a successful query emits one; later
     * failed queries leave the last emitted value in place.
     */
    private val mutableProductDetails = MutableStateFlow<PremiumProductDetails?>(null)
    override val productDetailsFlow: StateFlow<PremiumProductDetails?> = mutableProductDetails

    override suspend fun queryPurchases(billingClient: BillingClient, skipExpiryCheck: Boolean) {
        val queryParams = SkuDetailsParams.newBuilder()
            .setSkusList(listOf(AD_FREE_SKU_ID))
            .setType(SUBS)
            .build()

        val skuDetailsResult = billingClient.querySkuDetails(queryParams)
        val responseCode = skuDetailsResult.billingResult.responseCode
        Logger2.getInstance().debug(
            TAG,
            "querySubscriptions: responseCode = $responseCode," +
                    " debugMessage = ${skuDetailsResult.billingResult.debugMessage}, " +
                    "productDetails = ${skuDetailsResult.skuDetailsList}"
        )

        // Any non-OK code ends the call after logging, skipping both the emit and the expiry
        // check.
        if (responseCode != BillingClient.BillingResponseCode.OK) {
            return
        }

        // Because emit returns Unit, the let block never yields null, and the elvis return fires
        // only when the list is null or empty. For example, an OK response with an empty list
        // emits nothing and never reaches the expiry check. Only the first SKU in the list is
        // used.
        skuDetailsResult.skuDetailsList?.firstOrNull()?.let { productDetails ->
            val details = PremiumProductDetails(productDetails.sku, productDetails.price)
            mutableProductDetails.emit(details)
        } ?: return

        if (skipExpiryCheck) {
            return
        }

        checkPurchaseExpiry(billingClient)
    }

    override fun buildFlowParams(): BillingFlowParams? = skuDetails?.let {
        BillingFlowParams.newBuilder()
            .setSkuDetails(it)
            .build()
    }

    suspend fun checkPurchaseExpiry(billingClient: BillingClient) {
        val history = billingClient.queryPurchaseHistory(SUBS)
        val responseCode: Int = history.billingResult.responseCode
        // Unlike the SKU query, a failed history query returns before the debug log, so nothing is
        // logged for it.
        if (responseCode != BillingClient.BillingResponseCode.OK) {
            return
        }
        Logger2.getInstance().debug(
            TAG,
            "queryPurchaseHistory: responseCode = $responseCode, " +
                    "debugMessage = ${history.billingResult.debugMessage}, " +
                    "purchaseList = ${history.purchaseHistoryRecordList}"
        )

        // Only the first record whose skus contain the ad-free id is considered; records for other
        // products are skipped.
        history.purchaseHistoryRecordList?.firstOrNull { record ->
            record.skus.contains(AD_FREE_SKU_ID)
        }?.let {
            // A different or absent stored token leaves the store untouched and sends no
            // telemetry.
            if (premiumSubscriptionTokenRepository.token == it.purchaseToken) {
                premiumSubscriptionTokenRepository.clearToken()
                Logger2.getInstance().debug(TAG, "queryPurchaseHistory: cleared previous purchase token")
                telemetryLogger.send(
                    category = Category.InAppPurchase,
                    event = Event.RemoveAds,
                    cause = Cause.SubscriptionExpired,
                    level = Level.Info,
                    subject = "User subscription got expired.",
                    source = TelemetrySource.APP,
                )
            }
        }
    }

}
