/*
 * Decides whether a 14-day forecast list should show an inline prompt to turn on rain or snow
 * notifications, builds that prompt cell and handles its toggle and close actions.
 * updateInContextCnp is the entry point. It checks region, list length, a remote-config flag, a
 * 14-day dismiss cooldown and location permission, then finds the first day after index 0 with
 * snow or rain and fetches the subscription status for both types in the background. The chosen
 * cell goes out through LiveData. Later taps come back through the callbacks built here, which
 * write subscriptions, store the dismiss time in shared preferences and post to cnpEvents,
 * snowEnabled or notificationPermission.
 */
package app.cnp4

import analytics3.SingleClickTracker
import analytics3.SingleViewTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics3.RemoteConfigManager
import app.core.DispatcherProvider
import app.core.TimeProvider
import app.core.prefs.SharedPrefsStore
import app.permissions2.LocationPermissionChecker
import app.permissions2.NotificationPermissionChecker
import app.time.isNorthAmerican
import app.ui.cells.CellType
import app.ui.system.SingleLiveEvent
import cnp.subscription.NotificationSubscriptions
import com.rensavel.android.common.configuration.model.Cnp2RemoteConfig
import com.rensavel.android.features.cnp.model.NotificationType
import com.rensavel.android.features.location.model.LocationModel
import com.rensavel.android.features.weather.longterm.model.InContextCnpCellViewModel
import com.rensavel.android.features.weather.longterm.model.LongTermCellViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class InContextCnpPresenter(
    private val cnpSubscriptionInteractor: NotificationSubscriptions,
    private val locationPermissionInteractor: LocationPermissionChecker,
    private val notificationPermissionInteractor: NotificationPermissionChecker,
    private val appSharedPreferences: SharedPrefsStore,
    private val timeProvider: TimeProvider,
    private val clickEventNoCounter: SingleClickTracker,
    private val viewEventNoCounter: SingleViewTracker,
    private val dispatcherProvider: DispatcherProvider,
    private val remoteConfigInteractor: RemoteConfigManager
) {
    companion object {
        /**
         * Fourteen days, or 1,209,600,000 ms. After a close, the prompt stays hidden until this
         * much time has passed since the stored dismiss time.
         */
        private val DISMISS_PERIOD_MILLIS = TimeUnit.DAYS.toMillis(14)
    }

    /**
     * Emits the new toggle state paired with RAIN_TOGGLE or SNOW_TOGGLE each time a toggle is
     * applied while notification permission is granted.
     */
    private val cnpEventsData: MutableLiveData<Pair<Boolean, CellType>> = MutableLiveData()
    val cnpEvents: LiveData<Pair<Boolean, CellType>>
        get() = cnpEventsData

    /**
     * Carries the prompt cell built by updateInContextCnp, whether it is the rain or the snow
     * cell.
     */
    private val rainEnabledData: SingleLiveEvent<InContextCnpCellViewModel> = SingleLiveEvent()
    val rainEnabled: LiveData<InContextCnpCellViewModel>
        get() = rainEnabledData

    private val snowEnabledData: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val snowEnabled: LiveData<Boolean>
        get() = snowEnabledData

    /**
     * True when a toggle was tapped without notification permission, so the view can ask for it;
     * false after a toggle has been applied.
     */
    private val notificationPermissionData: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val notificationPermission: LiveData<Boolean>
        get() = notificationPermissionData

    /**
     * A follow-me location is checked by notification type alone, a saved one by its place code.
     * updateInContextCnp reads true as already enabled and then offers no prompt.
     */
    private suspend fun fetchRainStatus(locationModel: LocationModel): Boolean {
        return if (locationModel.isFollowMe) {
            cnpSubscriptionInteractor.isSubscribed(NotificationType.RAIN)
        } else {
            cnpSubscriptionInteractor.updateSubscription(locationModel.placeCode ?: "", NotificationType.RAIN)
        }
    }

    private suspend fun fetchSnowStatus(locationModel: LocationModel): Boolean {
        return if (locationModel.isFollowMe) {
            cnpSubscriptionInteractor.isSubscribed(NotificationType.SNOW)
        } else {
            cnpSubscriptionInteractor.updateSubscription(locationModel.placeCode ?: "", NotificationType.SNOW)
        }
    }

    /**
     * Writes the rain choice to the follow-me or the per-place subscription store. Only turning it
     * on is tracked as a click.
     */
    private fun setRainEnabled(
        locationModel: LocationModel,
        isChecked: Boolean
    ) {
        if (locationModel.isFollowMe) {
            cnpSubscriptionInteractor.setNotificationEnabled(NotificationType.RAIN, isChecked)
        } else {
            cnpSubscriptionInteractor.setSubscriptionEnabled(
                locationModel.placeCode ?: "",
                NotificationType.RAIN,
                isChecked
            )
        }

        if (isChecked) {
            clickEventNoCounter.trackClick("14DayInlineRainYes", "14Days")
        }
    }

    private fun setSnowEnabled(
        locationModel: LocationModel,
        isChecked: Boolean
    ) {
        if (locationModel.isFollowMe) {
            cnpSubscriptionInteractor.setNotificationEnabled(NotificationType.SNOW, isChecked)
        } else {
            cnpSubscriptionInteractor.setSubscriptionEnabled(
                locationModel.placeCode ?: "",
                NotificationType.SNOW,
                isChecked
            )
        }

        if (isChecked) {
            clickEventNoCounter.trackClick("14DayInlineSnowYes", "14Days")
        }
    }

    /**
     * Both dismiss handlers post true on snowEnabled and store the current time under the key that
     * shouldShowInContextCnp reads, so closing either prompt hides both for the cooldown.
     */
    private fun setDismissTimeForSnow() {
        snowEnabledData.postValue(true)
        appSharedPreferences.putLong("LongTermDetailPresenter.dismissInContextCnpViewTime", timeProvider.getCurrentTimeInMillis())
        clickEventNoCounter.trackClick("14DayInlineSnowClosed", "14Days")
    }

    private fun setDismissTimeForRain() {
        snowEnabledData.postValue(true)
        appSharedPreferences.putLong("LongTermDetailPresenter.dismissInContextCnpViewTime", timeProvider.getCurrentTimeInMillis())
        clickEventNoCounter.trackClick("14DayInlineRainClosed", "14Days")
    }

    /**
     * Logs a view event as soon as the cell is built, then wires its toggle and close callbacks
     * back to this presenter.
     */
    private fun createRainCellViewModel(locationModel: LocationModel, index: Int): InContextCnpCellViewModel {
        viewEventNoCounter.trackView("14Days", "14DayInlineRainView")
        return InContextCnpCellViewModel(
            CellType.RAIN_IN_CONTEXT,
            index,
            { button, isChecked ->
                if (!notificationPermissionInteractor.isNotificationPermissionGranted()) {
                    notificationPermissionData.postValue(true)
                    button.isChecked = false
                } else {
                    setRainEnabled(locationModel, isChecked)
                    cnpEventsData.postValue(Pair(isChecked, CellType.RAIN_TOGGLE))
                    notificationPermissionData.postValue(false)
                }
            },
            {
                setDismissTimeForRain()
            }
        )
    }

    private fun createSnowCellViewModel(locationModel: LocationModel, index: Int): InContextCnpCellViewModel {
        viewEventNoCounter.trackView("14Days", "14DayInlineSnowView")
        return InContextCnpCellViewModel(
            CellType.SNOW_IN_CONTEXT,
            index,
            { button, isChecked ->
                if (!notificationPermissionInteractor.isNotificationPermissionGranted()) {
                    notificationPermissionData.postValue(true)
                    button.isChecked = false
                } else {
                    setSnowEnabled(locationModel, isChecked)
                    cnpEventsData.postValue(Pair(isChecked, CellType.SNOW_TOGGLE))
                    notificationPermissionData.postValue(false)
                }
            },
            {
                setDismissTimeForSnow()
            }
        )
    }

    /**
     * Returns false when the remote flag is off. Otherwise the cooldown must have passed; with no
     * stored time the default of 0 makes the difference far larger than 14 days. A saved location
     * always passes the location check, while a follow-me one needs background or foreground
     * location permission.
     */
    private fun shouldShowInContextCnp(locationModel: LocationModel): Boolean {
        val remoteConfig = remoteConfigInteractor.getConfig(Cnp2RemoteConfig::class)
        if (!remoteConfig.isPrecipIccvEnabled) return false
        val dismissTime = appSharedPreferences.getLong("LongTermDetailPresenter.dismissInContextCnpViewTime", 0L)
        val dismissTimeQualifies =
            (timeProvider.getCurrentTimeInMillis() - dismissTime) >= DISMISS_PERIOD_MILLIS
        val followMeWithLocation =
            !locationModel.isFollowMe || locationPermissionInteractor.hasBackgroundOrForegroundLocation()
        return dismissTimeQualifies && followMeWithLocation
    }

    fun updateInContextCnp(
        locationModel: LocationModel,
        longTermViewModels: List<LongTermCellViewModel>
    ) {
        // Non-North-American locations, lists of one day or fewer and a failed show check all stop
        // here before any lookup starts.
        if (!locationModel.isNorthAmerican() ||
            longTermViewModels.size <= 1 ||
            !shouldShowInContextCnp(locationModel)
        ) {
            return
        }

        // Day 0 is skipped, and null values count as 0. indexOfFirst gives -1 when no later day
        // qualifies, which the +1 turns into 0. For example, snowValue [0.0, 0.0, 2.5] gives index
        // 1 after drop(1), so firstSnowDayIndex is 2, the day's position in the full list.
        val firstSnowDayIndex =
            longTermViewModels.drop(1).indexOfFirst { (it.snowValue ?: 0.0) > 0.0 } + 1
        val firstRainDayIndex =
            longTermViewModels.drop(1).indexOfFirst { (it.rainValue ?: 0.0) > 0.0 } + 1
        val anySnow = firstSnowDayIndex > 0
        val anyRain = firstRainDayIndex > 0
        if (!anySnow && !anyRain) {
            return
        }

        // Runs on the IO dispatcher in a new scope, so results go out with postValue. Both status
        // lookups start at once and run concurrently.
        CoroutineScope(dispatcherProvider.ioDispatcher).launch {
            val snowStatusJob = async { fetchSnowStatus(locationModel) }
            val rainStatusJob = async { fetchRainStatus(locationModel) }
            // The snow prompt takes precedence; rain is only offered when snow is not shown
            if (firstSnowDayIndex > 0 && !snowStatusJob.await()) {
                // The cell index is one past the day's list position; for example, day 2 gives 3.
                rainEnabledData.postValue(createSnowCellViewModel(locationModel, firstSnowDayIndex + 1))
            } else if (firstRainDayIndex > 0 && !rainStatusJob.await()) {
                // Reached when no later day has snow or snow is already enabled. Only in this
                // branch is the rain status awaited.
                rainEnabledData.postValue(createRainCellViewModel(locationModel, firstRainDayIndex + 1))
            }
        }
    }

}
