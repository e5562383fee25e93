/*
 * Runs a follow-me mode whose on and enabling flags live in user settings, turning PositionManager
 * callbacks into FollowMeResponse states for registered callbacks. A position with a successful
 * status goes on an IO coroutine to CurrentLocationFetcher, and the returned LocationModel is
 * stored in FollowMeProvider and broadcast through onLocationResponse. Settings are re-read on
 * every check rather than cached.
 */
package app.followme

import android.app.Application
import android.content.Context
import android.location.Location
import android.os.PowerManager
import app.core.DispatcherProvider
import app.core.log.Logger2
import app.core.prefs.SharedPrefsStore
import app.core2.ErrorReporter
import app.errors.ReasonException
import app.location.background.FollowMeProvider
import app.location.current.CurrentLocationFetcher
import app.settings4.UserSettingsHolder
import app.telemetry2.TelemetrySource
import com.rensavel.android.features.location.model.LocationModel
import com.rensavel.android.features.settings.model.UserSettingModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Collections

class FollowMeManager(
    private val appContext: Application,
    sharedPrefsStore: SharedPrefsStore?,
    private val positionManager: PositionManager,
    private val userSettingRepository: UserSettingsHolder,
    private val mFollowMeRepository: FollowMeProvider,
    private val crashReporter: ErrorReporter,
    private val currentLocationInteractor: CurrentLocationFetcher,
    private val dispatcherProvider: DispatcherProvider
) {
    /**
     * The list has its own lock, and callbacks are delivered from a snapshot of it. The same
     * listener can be added more than once, and it then hears each response that many times.
     */
    private val listeners = Collections.synchronizedList(mutableListOf<ResponseCallback>())
    private var responseListener: ResponseCallback? = null
    private var stateListener: ActionCallback? = null

    /**
     * This runs after the fields above are initialised, so the listener list already exists if
     * checkFollowMeState ends in disableFollowMe and notifies.
     */
    init {
        positionManager.setFollowMeManager(this)
        checkFollowMeState()
    }

    /**
     * Acts only while follow-me is on. A result with a location is forwarded only for
     * PositionSuccess. A result without a location is reported as Timeout when its status is
     * PositionTimeout, and otherwise as Updating or OnSettingsDisabled, depending on isUpdating.
     */
    fun onPositionChanged(positionResult: PositionResult?) {
        if (!isFollowMe2() || positionResult == null) return

        val location = positionResult.location
        location?.let {
            if (positionResult.status == PositionResult.PositionStatus.PositionSuccess) {
                updateLocation(it)
            }
        } ?: run {
            notifyListeners(resolveState(null, positionResult.status == PositionResult.PositionStatus.PositionTimeout))
        }
    }

    /**
     * Registers the listener first, then answers from the stored follow-me location: a stored
     * location yields Success, and no stored location falls through to resolveState's settings
     * checks.
     */
    fun getStateAndListen(listener: ResponseCallback?): FollowMeResponse {
        addListener(listener)
        return resolveState(mFollowMeRepository.getFollowMeLocation2(), false)
    }

    /**
     * When follow-me is on and permission is missing, follow-me is turned off. With permission but
     * neither power save nor active updates, any collected position errors are joined with leading
     * spaces and recorded; for example, two entries a and b give " a b".
     */
    fun checkFollowMeState() {
        if (!isFollowMe2()) {
            positionManager.startUpdates()
        } else if (isPowerSaveEnabled() || (isLocationEnabled() && isPositionAvailable())) {
            positionManager.isPositionEnabled()
        } else if (!isPositionAvailable()) {
            disableFollowMe()
        } else if (positionManager.positions.isNotEmpty()) {
            val message = StringBuilder()
            for (positionError in positionManager.positions) {
                message.append(" ").append(positionError)
            }
            crashReporter.recordException(ReasonException(message.toString()))
        }
    }

    fun setLocationPaused(stopping: Boolean) {
        if (!isFollowMe2()) return
        positionManager.setPositionEnabled(stopping)
    }

    fun resumeLocationUpdates() {
        if (!isFollowMe2()) return
        positionManager.requestCurrentLocation()
    }

    fun isFollowMe2(): Boolean = getUserSettings().isFollowMe

    fun isEnablingFollowMe2(): Boolean = getUserSettings().isEnablingFollowMe

    /**
     * Each settings change fetches the model, changes it and writes it back. This one sets only
     * the enabling flag, which enableFollowMe or disableFollowMe later clears.
     */
    fun startEnabling() {
        Logger2.getInstance().debug("FollowMeManager", "enabling")
        val settings = getUserSettings()
        settings.isEnablingFollowMe = true
        userSettingRepository.setUserSettings(settings)
    }

    /**
     * The flags are saved before PositionManager is touched, so later callbacks already see
     * follow-me as on. The immediate notice therefore resolves to Updating or OnSettingsDisabled.
     */
    fun enableFollowMe() {
        val settings = getUserSettings()
        settings.isFollowMe = true
        settings.isEnablingFollowMe = false
        userSettingRepository.setUserSettings(settings)
        positionManager.useLastKnownLocation()
        if (!positionManager.isPositionEnabled()) notifyListeners(resolveState(null, false))
        stateListener?.onAccept()
    }

    private fun getUserSettings(): UserSettingModel = userSettingRepository.userSettings

    /**
     * The flag is cleared first, so the final broadcast carries no location and resolves to
     * SettingsDenied, SettingsDisabled or Disabled.
     */
    fun disableFollowMe() {
        val postSettings = getUserSettings()
        postSettings.isFollowMe = false
        postSettings.isEnablingFollowMe = false
        userSettingRepository.setUserSettings(postSettings)
        positionManager.startUpdates()
        positionManager.stopPositionUpdates()
        mFollowMeRepository.clear()
        stateListener?.onDismiss()
        notifyListeners(resolveState(null, false))
    }

    fun isPositionAvailable(): Boolean {
        return positionManager.hasPermission()
    }

    fun isLocationEnabled(): Boolean {
        return positionManager.isUpdating()
    }

    private fun isPowerSaveEnabled(): Boolean = (appContext.getSystemService(Context.POWER_SERVICE) as PowerManager).isPowerSaveMode

    /**
     * Checks run in priority order: a location always wins as Success; with follow-me on, a
     * timeout beats the update state; with follow-me off, missing permission beats updates being
     * off. For example, follow-me off, permission granted and not updating gives SettingsDisabled.
     */
    private fun resolveState(lastFollowMeLocation: LocationModel?, timeout: Boolean): FollowMeResponse {
        return when {
            lastFollowMeLocation != null -> FollowMeResponse(lastFollowMeLocation, FollowMeResult.Success)
            isFollowMe2() -> {
                if (timeout) {
                    FollowMeResponse(null, FollowMeResult.Timeout)
                } else if (isLocationEnabled()) {
                    FollowMeResponse(null, FollowMeResult.Updating)
                } else {
                    FollowMeResponse(null, FollowMeResult.OnSettingsDisabled)
                }
            }
            !positionManager.hasPermission() -> FollowMeResponse(null, FollowMeResult.SettingsDenied)
            !isLocationEnabled() -> FollowMeResponse(null, FollowMeResult.SettingsDisabled)
            else -> FollowMeResponse(null, FollowMeResult.Disabled)
        }
    }

    fun addListener(listener: ResponseCallback?) {
        listener?.let {
            listeners.add(it)
        }
    }

    fun setResponseListener(listener: ResponseCallback?) {
        responseListener = listener
    }

    fun setStateListener(listener: ActionCallback?) {
        stateListener = listener
    }

    fun removeListener(listener: ResponseCallback?) {
        listener?.let {
            listeners.remove(it)
        }
    }

    /**
     * The flag is checked again because this runs after an asynchronous fetch, so a response that
     * arrives after disableFollowMe is dropped. A null result reports SearchError carrying the
     * previously stored location instead of replacing it.
     */
    fun onLocationResponse(result: LocationModel?, latitude: Double?, longitude: Double?) {
        if (!isFollowMe2()) return

        result?.let {
            Logger2.getInstance().debug(TAG, "FollowMeManager onResponse Success")
            mFollowMeRepository.updateFollowMe(it, latitude, longitude)
            notifyListeners(FollowMeResponse(it, FollowMeResult.Success))
        } ?: broadcastFollowMeError(mFollowMeRepository.getFollowMeLocation2())
    }

    private fun broadcastFollowMeError(oldFollowMeLocation: LocationModel?) {
        Logger2.getInstance().debug(TAG, "broadcastFollowMeError() called with: oldFollowMeLocation = [$oldFollowMeLocation]")
        val response = FollowMeResponse(oldFollowMeLocation, FollowMeResult.SearchError)
        notifyListeners(response)
    }

    /**
     * Each call launches on a fresh IO scope. Only a successful response with data is passed on,
     * on the default dispatcher; other outcomes notify nobody.
     */
    private fun updateLocation(location: Location) {
        CoroutineScope(dispatcherProvider.ioDispatcher).launch {
            val response = currentLocationInteractor.fetchLocationFromPlatform(location, TelemetrySource.APP)

            if (response.isSuccessful() && response.data != null) {
                withContext(dispatcherProvider.defaultDispatcher) {
                    onLocationResponse(response.data, location.latitude, location.longitude)
                }
            }
        }
    }

    private fun notifyListeners(response: FollowMeResponse) {
        // copy under the list's lock so callbacks can add or remove listeners
        val snapshot = listeners?.let { synchronized(it) { ArrayList(it) } }
        snapshot?.forEach { listener ->
            listener.onResponse(response)
        }
        // The single response listener hears every broadcast after the list listeners, outside the
        // list's lock.
        responseListener?.onResponse(response)
    }

    companion object {
        private val TAG = FollowMeManager::class.java.simpleName
    }
}
