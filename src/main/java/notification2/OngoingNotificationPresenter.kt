/*
 * Turns current-weather observations for a location into an ongoing notification. Observations are
 * fetched on a background context, mapped to a CurrentWeatherModel and then to an
 * OnGoingNotificationModel, and the view is either updated or cancelled.
 * refreshCurrentObservations stops the CURRENT_OBSERVATIONS_REFRESH refresh type before fetching
 * and starts it again on the main context once the result has been handled.
 * onGoingNotificationView must be assigned before any observation arrives.
 */
package notification2

import app.config5.RefreshType
import app.notification.OnGoingNotificationMapper
import app.observation.CurrentWeatherMapper
import app.permissions2.LocationPermissionChecker
import app.serialization.CountryResolver
import app.telemetry2.TelemetrySource
import app.weather.feed.ObservationFeedFetcher
import com.rensavel.android.features.location.model.LocationModel
import com.rensavel.android.features.notification.model.OnGoingNotificationModel
import com.rensavel.weathereyeandroid.core.model.data.CurrentWeatherModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import notification.ui.OngoingNotificationView
import kotlin.coroutines.CoroutineContext

open class OngoingNotificationPresenter(
    private val observationInteractor: ObservationFeedFetcher,
    private val onGoingNotificationMapper: OnGoingNotificationMapper,
    private val appLocale: CountryResolver,
    private val coroutineContext: CoroutineContext,
    private val mainThreadCoroutineContext: CoroutineContext,
    private val permissionInteractor: LocationPermissionChecker
) : ObservationListener {

    val observationMapper = CurrentWeatherMapper()
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var onGoingNotificationView: OngoingNotificationView

    override fun onObservationUpdated(
        location: LocationModel,
        currentWeather: CurrentWeatherModel?
    ) {
        // A null observation leaves the current notification unchanged.
        if (currentWeather != null) {
            val onGoingNotificationModel = onGoingNotificationMapper.toNotificationModel(
                currentWeather,
                location,
                appLocale.isFrench()
            )

            updateNotification(location, onGoingNotificationModel)
        }
    }

    private fun updateNotification(
        locationModel: LocationModel,
        onGoingNotificationModel: OnGoingNotificationModel
    ) {
        // A fixed location always updates. A follow-me location updates only with background or
        // foreground location permission and is cancelled otherwise.
        if (!locationModel.isFollowMe || permissionInteractor.hasBackgroundOrForegroundLocation()) {
            onGoingNotificationView.update(onGoingNotificationModel)
        } else {
            onGoingNotificationView.cancel()
        }
    }

    fun refreshCurrentObservations(location: LocationModel) {
        RefreshType.CURRENT_OBSERVATIONS_REFRESH.stop()

        // Each call builds a fresh scope from the injected context for the fetch. The inner launch
        // moves to the main context before touching the view.
        CoroutineScope(coroutineContext).launch {
            val observationResource =
                observationInteractor.fetchObservation(location, TelemetrySource.ONGOING_NOTIFICATION)
            CoroutineScope(mainThreadCoroutineContext).launch {
                if (observationResource.isSuccessful()) {
                    val observation = observationResource.data
                    if (observation != null) {
                        val currentWeather =
                            observationMapper.toCurrentWeather(observation)
                        onObservationUpdated(location, currentWeather)
                    }
                }
                // The refresh is restarted whether the fetch succeeded, failed or returned no
                // data.
                RefreshType.CURRENT_OBSERVATIONS_REFRESH.start()
            }
        }
    }
}
