/*
 * Turns a new device position into alert notifications in the background. onPositionReceived skips
 * a position whose place code matches the one stored in shared preferences, stores the new code,
 * then on an IO-dispatcher coroutine reads the two PSA subscription flags and stops if both are
 * off. Otherwise loadAndShowAlerts fetches notification alerts through the inherited getAlerts
 * with the background source and passes the data to showAlerts, which filters alerts by category
 * and subscription and hands each remaining one to the push dispatcher.
 */
package alerts

import alert.repository.AlertRepository
import app.core.DispatcherProvider
import app.core.TimeProvider
import app.core.log.Logger2
import app.core.prefs.SharedPrefsStore
import app.location.PositionResolver
import app.serialization.CountryResolver
import app.telemetry2.TelemetryReporter
import app.useragent.UserAgentProvider
import cnp.subscription.NotificationSubscriptions
import com.rensavel.android.common.pushnotification.model.PushNotificationModel
import com.rensavel.android.features.alerts.model.AlertsModel
import com.rensavel.android.features.alerts.model.WeatherCategory
import com.rensavel.android.features.cnp.model.NotificationType
import com.rensavel.android.features.location.model.LocationModel
import features.alerts.PushNotificationDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.telemetry2.TelemetrySource

class BackgroundAlertsInteractor(
    alertsRepository: AlertRepository,
    telemetryLogger: TelemetryReporter,
    appLocale: CountryResolver,
    private val dispatcherProvider: DispatcherProvider,
    private val cnpSubscriptionInteractor: NotificationSubscriptions,
    private val notificationPresenter: PushNotificationDispatcher,
    private val timeProvider: TimeProvider,
    private val appSharedPreferences: SharedPrefsStore,
    userAgentProvider: UserAgentProvider,
    positionInteractor: PositionResolver
) : AlertsInteractor(alertsRepository, telemetryLogger, appLocale, userAgentProvider, positionInteractor) {

    companion object {
        private val TAG = BackgroundAlertsInteractor::class.java.simpleName
    }

    /**
     * A failed resource, or a successful one with null data, produces no notifications, and
     * nothing is retried.
     */
    private suspend fun loadAndShowAlerts(locationModel: LocationModel, weatherEnabled: Boolean, nonWeatherEnabled: Boolean) {
        val resource = getAlerts(
            locationModel,
            TelemetrySource.BACKGROUND,
            true
        )
        if (!resource.isSuccessful()) {
            return
        }

        resource.data?.let {
            showAlerts(it, locationModel, weatherEnabled, nonWeatherEnabled)
        }
    }

    private fun getLastPlaceCode(): String? {
        return appSharedPreferences.getString(KEY_LAST_PLACE_CODE, null)
    }

    private fun setLastPlaceCode(placeCode: String?) {
        appSharedPreferences.putString(KEY_LAST_PLACE_CODE, placeCode)
    }

    private fun showAlerts(alertsModel: AlertsModel, locationModel: LocationModel, weatherEnabled: Boolean, nonWeatherEnabled: Boolean) {
        val placeCode = locationModel.placeCode
        // Without a place code nothing is shown, even though the fetch has already happened.
        if (placeCode.isNullOrEmpty()) {
            return
        }

        // Iterates a copy of the alert list; an alert missing its title or content ID is skipped,
        // since those fill the notification's title and id.
        alertsModel.alertModels?.toList()?.forEach {
            if (it.title == null || it.contentID == null) {
                return@forEach
            }
            // With a category, the value becomes "PSA-" followed by the category and the matching
            // subscription flag is checked; with no category it is null, sent as an empty string,
            // and no subscription check applies.
            var category: String? = "PSA-"

            if (it.category != null) {
                category += it.category
                if (it.category == WeatherCategory.WEATHER && !weatherEnabled) {
                    return@forEach
                } else if (it.category == WeatherCategory.NONWEATHER && !nonWeatherEnabled) {
                    return@forEach
                }
            } else {
                category = null
            }

            Logger2.instance.debug(TAG, "showing alert with id ${it.id}" +
                "and contentID ${it.contentID}")

            // Missing optional fields fall back to an empty condition and body and a "warning"
            // type; receivedAt is the current UTC time.
            val notificationModel = PushNotificationModel(
                condition = it.condition ?: "",
                locationCode = placeCode,
                id = it.contentID,
                body = it.description ?: "",
                type = it.type ?: "warning",
                title = it.title,
                source = it.source?.text,
                sourceSentAt = it.issuedTime?.utc,
                receivedAt = timeProvider.formatNowUtc(),
                notificationType = category ?: ""
            )

            notificationPresenter.handleAlertNotification(notificationModel)
        }
    }

    fun onPositionReceived(locationModel: LocationModel) {
        val lastPlaceCode = getLastPlaceCode()
        // A null stored code never matches, so the first position always proceeds, and so does a
        // position whose own place code is null.
        if (lastPlaceCode != null && lastPlaceCode == locationModel.placeCode) {
            return
        }
        // The code is saved before the fetch, so if the fetch fails, a later position with the
        // same place code is skipped and not retried.
        setLastPlaceCode(locationModel.placeCode)

        // A new scope is created on each call and its job is not kept, so nothing here can cancel
        // it.
        CoroutineScope(dispatcherProvider.ioDispatcher).launch {
            val weatherEnabled =
                cnpSubscriptionInteractor.isSubscribed(NotificationType.PSA)
            val nonWeatherEnabled =
                cnpSubscriptionInteractor.isSubscribed(NotificationType.PSA_NON_WEATHER)
            if (!weatherEnabled && !nonWeatherEnabled) {
                Logger2.instance.debug(TAG, "newPositionReceived: isSubscribed = false")
                return@launch
            }

            loadAndShowAlerts(locationModel, weatherEnabled, nonWeatherEnabled)
        }
    }
}

private const val KEY_LAST_PLACE_CODE = "BackgroundAlertsInteractor::lastPlaceCode"
