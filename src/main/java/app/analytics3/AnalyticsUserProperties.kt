/*
 * Publishes app and user attributes as Firebase Analytics user properties and tags later events
 * with the active A/B experiment. reportUserProperties sets the version, premium, language,
 * random-group and form-factor properties on the calling thread. It starts a background coroutine
 * for the widget property. It ends by calling logExperimentVariant, which reads the remotely
 * configured experiment and then either clears or sets a default event parameter.
 */
package app.analytics3

import android.os.Bundle
import app.billing.PurchaseFlow
import app.core.DispatcherProvider
import random.RandomGroupProvider
import app.serialization.AppLocale
import app.startup2.AppVersionInfo
import com.google.firebase.analytics.FirebaseAnalytics
import com.rensavel.android.common.configuration.model.ExperimentConfig
import com.rensavel.android.features.widget.model.WidgetModelDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AnalyticsUserProperties(
    private val remoteConfigInteractor: RemoteConfigManager,
    private val appVersionProvider: AppVersionInfo,
    private val premiumSubscriptionRepository: PurchaseFlow,
    private val randomGroupProvider: RandomGroupProvider,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val appLocale: AppLocale,
    private val widgetModelDao: WidgetModelDao,
    private val isTablet: Boolean,
    private val dispatcherProvider: DispatcherProvider
) {

    /**
     * Resolved on first access and then cached for the life of this instance, so later remote
     * config changes to the experiment are not seen here.
     */
    private val experimentConfig: ExperimentConfig by lazy {
        remoteConfigInteractor.getConfigByKClass(ExperimentConfig::class)
    }

    private fun logExperimentVariant() {
        val experimentVariant: String?

        if ((experimentConfig.testName.isNullOrBlank() || experimentConfig.testVariant.isNullOrBlank())
        ) {
            val bundle = Bundle()
            bundle.putString(EXPERIMENT_VARIANT, null)
            firebaseAnalytics.setDefaultEventParameters(bundle)
        }

        if (experimentConfig.testName == null || experimentConfig.testVariant == null) {
            return
        } else {
            // For example, testName "promo" and testVariant "b" give "promo_b", which is logged as
            // the event "ab_promo_b" and then attached as a default parameter to later events.
            experimentVariant = "${experimentConfig.testName}_${experimentConfig.testVariant}"
        }
        firebaseAnalytics.logEvent("ab_$experimentVariant", null)

        val bundle = Bundle()
        bundle.putString(EXPERIMENT_VARIANT, experimentVariant)
        firebaseAnalytics.setDefaultEventParameters(bundle)
    }

    fun reportUserProperties() {
        firebaseAnalytics.setUserProperty("version_code", appVersionProvider.buildNumber.toString())
        // The premium flag is the result of isReady(), sent as the string "true" or "false".
        firebaseAnalytics.setUserProperty("premium_user", (premiumSubscriptionRepository.isReady()).toString())
        firebaseAnalytics.setUserProperty("twn_language", appLocale.languageCode)
        firebaseAnalytics.setUserProperty(
            "random_group_number",
            randomGroupProvider.groupNumber.toString()
        )
        // The DAO query runs on the IO dispatcher in a scope that is not kept. This property is
        // set after the method returns, in no fixed order with the others, and cannot be
        // cancelled.
        CoroutineScope(dispatcherProvider.ioDispatcher).launch {
            firebaseAnalytics.setUserProperty(
                "widget_user",
                (widgetModelDao.listAll().isNotEmpty()).toString()
            )
        }

        val deviceFormFactor = if (isTablet) "tablet" else "phone"
        firebaseAnalytics.setUserProperty(
            "device_form_factor",
            deviceFormFactor
        )

        // Called last, so the experiment parameter is applied after every property above except
        // the asynchronous widget one.
        logExperimentVariant()
    }

    companion object {
        private const val EXPERIMENT_VARIANT = "experimentVariant"
    }
}
