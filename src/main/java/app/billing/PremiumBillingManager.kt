/*
 * Manages the ad-free subscription through a billing client that connects as soon as the manager
 * is constructed. After a successful setup it queries existing subscription purchases, stores
 * whether the user is paid in preferences and a crash-report key, and acknowledges unacknowledged
 * purchases. Purchase updates from the client arrive in onPurchasesUpdated and become
 * PurchaseResult values on a shared flow that callers read through getSubscriptions. A
 * feature-support check chooses which of two billing data sources supplies product details and
 * purchase flow parameters. Background work is launched in new coroutines on the IO dispatcher.
 */
package app.billing

import android.app.Activity
import ads.premium.billing.BillingDataSource
import app.billing.PurchaseFlow.PurchaseResult
import app.core.DispatcherProvider
import app.core.log.Logger2
import app.core.prefs.SharedPrefsStore
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import prefs.ext.isPremium
import prefs.ext.setPremium

class PremiumBillingManager(
    billingBuilder: BillingClient.Builder,
    private val appSharedPreferences: SharedPrefsStore,
    private val premiumSubscriptionTokenRepository: PurchaseTokenStore,
    private val dispatcherProvider: DispatcherProvider,
    private val oldSubscriptionApiDataSource: BillingDataSource,
    private val newSubscriptionApiDataSource: BillingDataSource,
) : PurchaseFlow,
    PurchasesUpdatedListener {
  companion object {
    private val TAG = PremiumBillingManager::class.simpleName
  }

  /**
   * Created on first access, which is the connect call from init; the manager registers itself as
   * listener, so results of launched billing flows reach onPurchasesUpdated.
   */
  private val billingClient: BillingClient by lazy {
    billingBuilder.enablePendingPurchases()
        .setListener(this)
        .build()
  }
  /**
   * With no replay or buffer, emit suspends until active collectors take the value, and a result
   * emitted while nobody collects is dropped.
   */
  private val purchaseStateFlow = MutableSharedFlow<PurchaseFlow.PurchaseResult>()
  /**
   * Read-only view returned by getSubscriptions, so callers can collect but not emit.
   */
  private val stateFlow: SharedFlow<PurchaseFlow.PurchaseResult> = purchaseStateFlow

  /**
   * Runs after the fields above are initialized, so the flow already exists before any connection
   * callback can emit into it.
   */
  init {
    connect()
  }

  /**
   * Acknowledges the purchase
   *
   * @param purchaseToken token to acknowledge
   */
  private fun acknowledgePurchase2(purchaseToken: String) {
    val acknowledgePurchaseParams =
      AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken)
        .build()
    // The acknowledgement completes asynchronously, and its result is only logged.
    billingClient.acknowledgePurchase(
      acknowledgePurchaseParams
    ) { result -> logAcknowledgeResult(result) }
  }

  private fun logAcknowledgeResult(result: BillingResult) {
    Logger2.getInstance()
      .debug(TAG, "acknowledgePurchase: responseCode = ${result.responseCode}, debugMessage = ${result.debugMessage}")
  }

  /**
   * Get a list of purchases and see which are not acknowledged
   *
   * @param purchases list of purchases to check
   */
  private fun acknowledgeUnacknowledged(purchases: List<Purchase>) {
    // Filters on acknowledgement alone, so every unacknowledged purchase in the list is sent,
    // whatever its product or purchase state.
    purchases.filter { !it.isAcknowledged }
      .forEach { item: Purchase ->
        acknowledgePurchase2(item.purchaseToken)
      }
  }

  private suspend fun refreshSubscriptionStatusIfNeeded() {
    if (!isReady()) {
      CoroutineScope(dispatcherProvider.ioDispatcher)
        .launch {
          oldSubscriptionApiDataSource.queryPurchases(billingClient, isReady())
        }
    }
  }

  /**
   * Emits PurchaseResult.SUCCESS state if paid subscription ID present in subscriptions
   * Sets subscription purchase flag in app preferences
   * @param purchases: list of purchases given by the billing client
   */
  private fun handlePurchases(purchases: List<Purchase>) {
    // Only the first purchase whose products include subscription_ad_free counts; if none matches,
    // purchase is null and isPaid is false.
    val purchase = purchases.firstOrNull {
      it.products.contains("subscription_ad_free")
    }
    // For a pending ad-free purchase the state is not PURCHASED, so isPaid is false, no result is
    // emitted and no token is saved.
    val isPaid = purchase?.purchaseState == Purchase.PurchaseState.PURCHASED

    if (isPaid) {
      emitState(PurchaseResult.SUCCESS)

      purchase?.let {
        premiumSubscriptionTokenRepository.saveToken(it.purchaseToken)
      }
    }
    // Runs on both outcomes, so an update without a purchased ad-free item clears a previously
    // stored premium flag.
    setPaidUserFlag(isPaid)

    acknowledgeUnacknowledged(purchases)
  }

  /**
   * Sets the paid flag from the ad-free subscription's state; an empty list or one without that
   * product clears the flag, while a failed query leaves it untouched.
   */
  private suspend fun queryExistingPurchases() {
    val queryPurchasesParams =
      QueryPurchasesParams.newBuilder().setProductType(BillingClient.SkuType.SUBS).build()

    // Suspending extension of the billing client, so this waits for the query result instead of
    // taking a callback.
    val result = billingClient.queryPurchasesAsync(queryPurchasesParams)
    val responseCode = result.billingResult.responseCode
    val purchaseList = result.purchasesList
    if (responseCode != BillingClient.BillingResponseCode.OK) {
// Keep the stored flag when the query fails.
      return
    }

    Logger2.getInstance()
      .debug(TAG, "queryPurchases: responseCode = $responseCode, debugMessage = ${result.billingResult.debugMessage}, purchaseList = $purchaseList")
    if (purchaseList.isEmpty()) {
      setPaidUserFlag(false)
      return
    }

    val existingPurchases =
      purchaseList.firstOrNull { purchase: Purchase ->
        purchase.products.contains("subscription_ad_free")
      }
    if (existingPurchases == null) {
      setPaidUserFlag(false)
      return
    }

    if (existingPurchases.purchaseState == Purchase.PurchaseState.PURCHASED) {
      setPaidUserFlag(true)
      premiumSubscriptionTokenRepository.saveToken(existingPurchases.purchaseToken)
    } else {
      setPaidUserFlag(false)
    }
    /**
     * acknowledge purchases if not done
     */
    acknowledgeUnacknowledged(purchaseList)
  }

  /**
   * Keeps the preference and the crash-report key paid_user in step; the key receives the text
   * true or false.
   */
  private fun setPaidUserFlag(isPaid: Boolean) {
    appSharedPreferences.setPremium(isPaid)
    FirebaseCrashlytics.getInstance().setCustomKey("paid_user", isPaid.toString())
  }

  private fun connect() {
    billingClient.startConnection(object : BillingClientStateListener {
      override fun onBillingServiceDisconnected() {
        Logger2.getInstance()
          .debug(TAG, "startConnection onBillingServiceDisconnected")
      }

      override fun onBillingSetupFinished(result: BillingResult) {
        Logger2.getInstance()
          .debug(
            TAG,
            "startConnection onBillingSetupFinished: responseCode = ${result.responseCode}",
          )
        val responseCode = result.responseCode
        // On a non-OK setup nothing is queried, and the stored flag keeps its last value.
        if (responseCode != BillingClient.BillingResponseCode.OK) {
          return
        }

        CoroutineScope(dispatcherProvider.ioDispatcher)
          .launch {
// Query Play Store for existing subscriptions.
            launch {
              queryExistingPurchases()
            }
            val response = billingClient.isFeatureSupported("fff")
            if (response.responseCode == BillingClient.BillingResponseCode.OK) {
              newSubscriptionApiDataSource.queryPurchases(billingClient, isReady())
            } else {
              refreshSubscriptionStatusIfNeeded()
            }
          }
      }
    })
  }

  /**
   * Each call launches a separate coroutine, so the relative order of two quick emissions is not
   * guaranteed.
   */
  private fun emitState(state: PurchaseFlow.PurchaseResult) {
    CoroutineScope(dispatcherProvider.ioDispatcher).launch {
      purchaseStateFlow.emit(state)
    }
  }

  override fun getPurchases(): Flow<ProductDetails?> {
    // Picks the data source with the same feature check that launchPurchase uses.
    return if (isSubscriptionSupported()) {
      newSubscriptionApiDataSource.productDetailsFlow()
    } else {
      oldSubscriptionApiDataSource.productDetailsFlow()
    }
  }

  override fun getSubscriptions(): SharedFlow<PurchaseFlow.PurchaseResult> {
    return stateFlow
  }

  override fun isReady(): Boolean {
// The stored premium flag is read, but the manager always reports ready.
    appSharedPreferences.isPremium()
    return true
  }

  override fun launchPurchase(activity: Activity) {
    val response = billingClient.isFeatureSupported("fff")
    val flowParams = if (response.responseCode == BillingClient.BillingResponseCode.OK) {
      newSubscriptionApiDataSource.buildFlowParams()
    } else {
      oldSubscriptionApiDataSource.buildFlowParams()
    }
    // When the chosen data source returns null parameters, no billing flow starts and no result is
    // emitted.
    if (flowParams != null) {
      billingClient.launchBillingFlow(
        activity,
        flowParams,
      )
    }
  }

  override fun onPurchasesUpdated(
    result: BillingResult,
    list: MutableList<Purchase>?,
  ) {
    Logger2.getInstance()
      .debug(TAG, "onPurchasesUpdated: response = ${result.responseCode}, purchases = $list")
    // Cancellation emits CANCELLED, OK with a list goes through handlePurchases, and every other
    // code, including OK with a null list, emits ERROR.
    when (result.responseCode) {
      BillingClient.BillingResponseCode.USER_CANCELED -> emitState(PurchaseResult.CANCELLED)
      BillingClient.BillingResponseCode.OK -> when {
        list != null -> handlePurchases(list)
        else -> emitState(PurchaseResult.ERROR)
      }

      BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
        // Treated as success without saving a token or acknowledging anything.
        setPaidUserFlag(true)
        emitState(PurchaseResult.SUCCESS)
      }

      else -> emitState(PurchaseResult.ERROR)
    }
  }

  fun isSubscriptionSupported(): Boolean {
    // Asks the client on every call rather than caching the answer.
    val response = billingClient.isFeatureSupported("fff")
    return response.responseCode == BillingClient.BillingResponseCode.OK
  }
}
