/*
 * Backs the ad-free subscription screen by exposing the product price and each purchase outcome as
 * LiveData, reporting whether premium payment is enabled in remote config, and starting the
 * purchase flow. The price comes from the product provider's flow, converted to LiveData.
 * startSubscription collects the expiry provider's PurchaseResult flow on the IO dispatcher and
 * turns each result into a Boolean event on statusLiveData. It then tracks the click and launches
 * the purchase activity.
 */
package app.subscription

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import analytics3.SingleClickTracker
import analytics3.SingleViewTracker
import app.billing.PurchaseFlow.PurchaseResult
import app.core.DispatcherProvider
import app.premium.PremiumSubscriptionActivityHandler
import app.premium.PremiumSubscriptionExpiryProvider
import app.premium.PremiumSubscriptionProductProvider
import app.premium.PremiumSubscriptionStatusChecker
import app.analytics3.RemoteConfigManager
import app.ui.system.SingleLiveEvent
import com.rensavel.android.common.configuration.model.PremiumPaymentRemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class SubscriptionViewModel(
    private val clickEventNoCounter: SingleClickTracker,
    private val viewEventNoCounter: SingleViewTracker,
    private val remoteConfigInteractor: RemoteConfigManager,
    private val purchaseSubscriptionInteractor: PremiumSubscriptionActivityHandler,
    private val getPurchaseStatusInteractor: PremiumSubscriptionExpiryProvider,
    private val dispatcherProvider: DispatcherProvider,
    private val getPremiumProductDetailsInteractor: PremiumSubscriptionProductProvider,
    private val premiumSubscriptionInteractor: PremiumSubscriptionStatusChecker
) {

    val priceLiveData: LiveData<String?>

    init {
        val flow = getPremiumProductDetailsInteractor.products
        val liveData = flow.asLiveData()
        // Null product details yield a null price rather than an error.
        priceLiveData = liveData.map { details -> details?.price }
    }

    private val statusSource = SingleLiveEvent<Boolean>()
    val statusLiveData: LiveData<Boolean> = statusSource

    /**
     * Evaluated on the first isAdFreeAvailable call and cached for the life of this instance, so
     * later remote config changes are not picked up.
     */
    private val premiumAvailable by lazy {
        remoteConfigInteractor
            .getConfigByKClass(
                PremiumPaymentRemoteConfig::class
            )
            .isAvailable()
    }

    fun isAdFreeAvailable(): Boolean = premiumAvailable

    fun isSubscribed(): Boolean = premiumSubscriptionInteractor.isSubscribed()

    fun startSubscription(activity: FragmentActivity) {
        // Each call builds a new scope and collector. Because launch returns at once, the click
        // tracking and purchase flow below run without waiting for any result.
        CoroutineScope(dispatcherProvider.ioDispatcher).launch {
            getPurchaseStatusInteractor.expiry.collect(SubscriptionStatusCollector(statusSource))
        }
        clickEventNoCounter.trackEvent("subscribeAdFree", "subscription")
        purchaseSubscriptionInteractor.launchSubscriptionFlow(activity)
    }

    fun showLandingPage() {
        viewEventNoCounter.trackEvent("subscribeLandingPage", "subscription")
    }

    private class SubscriptionStatusCollector(
        private val statusSource: SingleLiveEvent<Boolean>
    ) : FlowCollector<PurchaseResult> {
        override suspend fun emit(value: PurchaseResult) {
            handleStatus(value)
        }

        private fun handleStatus(status: PurchaseResult) {
            // SUCCESS becomes true and every other PurchaseResult becomes false.
            statusSource.sendEvent(status == PurchaseResult.SUCCESS)
        }
    }
}
