/*
 * Backs a screen that lists the user's locations with per-type notification subscriptions and
 * manages the location and notification permissions they depend on. Locations load on the IO
 * dispatcher. They are filtered and mapped to UI models, published as Compose state, and then each
 * location's subscriptions load in its own coroutine. Subscription toggles need notification
 * permission; without it the change is parked in pendingNotification until
 * flushPendingNotification finds the permission granted. Permission requests reach the UI as
 * Action events. The synchronized locationUiModelList is the shared working copy, and each state
 * post that changes locations publishes an immutable snapshot of it.
 */
package com.rensavel.android.features.cnp.ui

import android.app.Activity
import android.content.DialogInterface
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cnp.CnpViewState
import com.rensavel.android.common.configuration.model.Cnp2RemoteConfig
import com.rensavel.android.common.permission.model.DefaultAlwaysAllowViewModel
import com.rensavel.android.features.cnp.model.CnpLocationUiModel
import com.rensavel.android.features.cnp.model.NotificationType
import com.rensavel.android.features.cnp.model.toUiModel
import app.core.DispatcherProvider
import app.ui.system.SingleLiveEvent
import app.followme.FollowMeManager
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.di4.AdvancedLocationManager
import permission.prompt.LocationPermissionPresenter
import permission.prompt.NotificationPermissionPresenter
import app.permissions2.BackgroundLabelProvider
import app.permissions2.LocationPermissionChecker
import app.time.LocationRegions
import app.analytics3.RemoteConfigManager
import cnp.subscription.NotificationSubscriptions
import java.util.ArrayList
import java.util.Collections

class CnpLocationViewModel(
    private val advancedLocationManager: AdvancedLocationManager,
    private val cnpSubscriptionInteractor: NotificationSubscriptions,
    private val followMeManager: FollowMeManager,
    private val locationPermissionPresenter: LocationPermissionPresenter,
    private val locationPermissionInteractor: LocationPermissionChecker,
    private val permissionLabelProvider: BackgroundLabelProvider,
    private val dispatcherProvider: DispatcherProvider,
    private val notificationPermissionPresenter: NotificationPermissionPresenter,
    private val remoteConfigInteractor: RemoteConfigManager
) : ViewModel() {

    /**
     * Backed by Compose mutableStateOf, so composables reading this field recompose whenever
     * postState assigns a new value.
     */
    val state: CnpViewState
        get() = viewState.value
    val events: LiveData<Action> get() = eventsLiveData

    private val viewState = mutableStateOf(CnpViewState())
    private val eventsLiveData = SingleLiveEvent<Action>()
    /**
     * Written from IO coroutines in loadLocations and refreshSubscriptions and from public methods
     * called by the UI, hence the synchronized wrapper.
     */
    private val locationUiModelList = Collections.synchronizedList(ArrayList<CnpLocationUiModel>())

    /**
     * Resolved once, on the first refreshState call, and reused after that.
     */
    private val permissionLabel: String by lazy { permissionLabelProvider.getBackgroundLocationLabel() }
    /**
     * Read from remote config once per ViewModel; later config changes are not picked up until a
     * new instance is created.
     */
    private val imminentPrecipEnabled: Boolean by lazy {
        remoteConfigInteractor
            .getConfigByKClass(Cnp2RemoteConfig::class)
            .isImminentPrecipEnabled
    }

    // Subscription change waiting for the notification permission to be granted.
    private var pendingNotification: Pair<NotificationType, CnpLocationUiModel>? = null

    /**
     * loadLocations only launches a coroutine and returns, so refreshState posts its permission
     * flags without waiting for the list.
     */
    init {
        loadLocations()
        refreshState()
    }

    private fun refreshState() {
        // Both flags are false whenever follow-me is off, whatever the permission state.
        val shouldShowPreciseLocationCallout = followMeManager.isFollowMe2() && !locationPermissionPresenter.isRationaleRequired()
        val isLocationAlwaysOnEnabled = followMeManager.isFollowMe2() && locationPermissionPresenter.isBackgroundGranted()

        // Copying the current state keeps the locations and subscriptions already posted.
        postState(
            state.copy(
                showPreciseLocationCallout = shouldShowPreciseLocationCallout,
                isLocationAlwaysOnEnabled = isLocationAlwaysOnEnabled,
                backgroundPermissionLabel = permissionLabel
            )
        )
    }

    sealed class Action {
        object Empty : Action()
        class RequestPermissions(val permissions: Array<String>) : Action()
    }

    private fun emitEmptyIfNoLocations() {
        if (locationUiModelList.isEmpty()) {
            eventsLiveData.call(Action.Empty)
        }
    }

    /**
     * Matching uses ==, so the model must equal an entry currently in the list; otherwise the
     * store is updated but the displayed list is unchanged. Example: PSA set to false on an entry
     * holding {PSA=true} yields {PSA=false}, and other types and entries are left untouched.
     */
    private fun applySubscriptionChange(type: NotificationType, enabled: Boolean, model: CnpLocationUiModel) {
        // The key rule here must stay identical to loadSubscriptions and toggleSubscription, or
        // reads and writes would target different subscription records.
        val locationKey = if (model.isFollowMe) "followMe" else model.placeCode
        cnpSubscriptionInteractor.setSubscriptionEnabled(locationKey, type, enabled)
        val updatedList = locationUiModelList.map { current ->
            if (current == model) {
                val newMap = model.subscriptions.toMutableMap()
                newMap[type] = enabled
                current.copy(subscriptions = newMap.toImmutableMap())
            } else {
                current
            }
        }
        // Replaced in place rather than reassigned, so every coroutine keeps working on the same
        // list instance.
        locationUiModelList.clear()
        locationUiModelList.addAll(updatedList)
        postState(state.copy(locations = locationUiModelList.toImmutableList()))
    }

    private fun loadLocations() {
        viewModelScope.launch(dispatcherProvider.ioDispatcher) {
            // The follow-me flag on each UI model comes from equality with this value.
            val followMeLocation = advancedLocationManager.getCurrentLocation()
            // Drops locations outside North America, and drops the follow-me location unless fine
            // location is granted; mapNotNull then drops any model toUiModel cannot convert.
            val list = advancedLocationManager.locationModelList
                .filter { locationModel ->
                    LocationRegions.isNorthAmerican(locationModel) &&
                            (!locationModel.isFollowMe || locationPermissionPresenter.isFineLocationGranted())
                }
                .mapNotNull { locationModel ->
                    locationModel.toUiModel(locationModel == followMeLocation)
                }

            locationUiModelList.clear()
            locationUiModelList.addAll(list)
            // The empty check runs after the list is filled, so Action.Empty fires only when
            // filtering left nothing.
            withContext(dispatcherProvider.defaultDispatcher) {
                emitEmptyIfNoLocations()
                postState(
                    state.copy(
                        locations = locationUiModelList.toImmutableList(),
                        shouldShowImminentPrecip = imminentPrecipEnabled
                    )
                )
            }
            // Runs after the list is populated, so subscriptions are fetched only for the
            // locations that survived filtering.
            refreshSubscriptions()
        }
    }

    private suspend fun loadSubscriptions(model: CnpLocationUiModel): Map<NotificationType, Boolean> {
        val locationKey = if (model.isFollowMe) "followMe" else model.placeCode
        return cnpSubscriptionInteractor.getSubscriptions(locationKey)
    }

    /**
     * Each location gets its own coroutine, and each one posts the whole list when it finishes.
     * The screen therefore fills in subscriptions one location at a time, in whatever order the
     * loads complete.
     */
    private fun refreshSubscriptions() {
        locationUiModelList
            .forEachIndexed { index, location ->
                viewModelScope.launch(dispatcherProvider.ioDispatcher) {
                    val subscriptions = loadSubscriptions(location)
                    // Writes by index, so each coroutine updates only its own entry with the
                    // freshly loaded map.
                    locationUiModelList[index] = location.copy(subscriptions = subscriptions.toImmutableMap())
                    withContext(dispatcherProvider.defaultDispatcher) {
                        postState(
                            state.copy(
                                locations = locationUiModelList.toImmutableList(),
                                shouldShowImminentPrecip = imminentPrecipEnabled
                            )
                        )
                    }
                }
            }
    }

    private fun postState(newState: CnpViewState) {
        viewState.value = newState
    }

    /**
     * Opens the app's system settings instead of showing a runtime permission prompt.
     */
    fun requestLocationPermission(activity: Activity) {
        locationPermissionPresenter.openAppSettings(activity)
    }

    /**
     * The parked change is always applied with enabled = true. If the permission is still missing,
     * it stays parked so a later call can apply it.
     */
    fun flushPendingNotification() {
        pendingNotification?.let { (type, locationUiModel) ->
            if (notificationPermissionPresenter.hasNotificationPermission()) {
                applySubscriptionChange(type, true, locationUiModel)
                pendingNotification = null
            }
        }
    }

    private fun requestLocationPermissions() {
        eventsLiveData.call(Action.RequestPermissions(locationPermissionInteractor.getRequiredPermissions()))
    }

    /**
     * On the rationale path the dialog's Allow button leads to the same RequestPermissions event
     * as the direct path.
     */
    fun checkPermissionsAndPrompt(activity: Activity) {
        if (locationPermissionInteractor.shouldShowBackgroundRationale(activity)) {
            showPermissionDialog(activity)
        } else {
            requestLocationPermissions()
        }
    }

    /**
     * With fine location, follow-me is enabled if needed and PSA is switched on for the follow-me
     * entry. Without it, follow-me is disabled and its entry is removed. Both paths then re-check
     * for an empty list and recompute the permission flags.
     */
    fun updateFollowMeState() {
        val hasFineLocation = locationPermissionPresenter.isFineLocationGranted()
        if (hasFineLocation) {
            if (!followMeManager.isFollowMe2()) {
                followMeManager.enableFollowMe()
            }

            followMeManager.setLocationPaused(true)
            locationUiModelList.firstOrNull { it.isFollowMe }
                ?.let { followMeLocation ->
                    applySubscriptionChange(NotificationType.PSA, true, followMeLocation)
                }
        } else {
            followMeManager.disableFollowMe()
            // Yields -1 when no follow-me entry exists, so nothing is removed or posted in that
            // case.
            val followMeIndex = locationUiModelList.firstOrNull { it.isFollowMe }?.let { followMeLocation ->
                locationUiModelList.indexOf(followMeLocation)
            } ?: -1
            val shouldRemove = followMeIndex >= 0
            if (shouldRemove && locationUiModelList.isNotEmpty()) {
                locationUiModelList.removeAt(followMeIndex)
                postState(state.copy(locations = locationUiModelList.toImmutableList()))
            }
        }
        emitEmptyIfNoLocations()
        refreshState()
    }

    /**
     * The unused Int keeps the signature compatible with the dialog listener it is passed as.
     */
    private fun onPermissionDialogAllow(di: DialogInterface, @Suppress("UNUSED_PARAMETER") i: Int) {
        requestLocationPermissions()
        di.dismiss()
    }

    private fun onPermissionDialogDismiss(di: DialogInterface, @Suppress("UNUSED_PARAMETER") i: Int) {
        di.dismiss()
    }

    private fun showPermissionDialog(activity: Activity) {
        locationPermissionPresenter.showPermissionDialog(
            activity = activity,
            permissionViewModel = DefaultAlwaysAllowViewModel(
                context = activity,
                backgroundLabelProvider = permissionLabelProvider
            ),
            positiveLister = ::onPermissionDialogAllow,
            negativeListener = ::onPermissionDialogDismiss
        )
    }

    /**
     * When permission is missing, the requested enabled value is not stored; only the type and
     * location are parked until the flush.
     */
    fun toggleSubscription(activity: Activity, type: NotificationType, enabled: Boolean, location: CnpLocationUiModel) {
        if (notificationPermissionPresenter.hasNotificationPermission()) {
            applySubscriptionChange(type, enabled, location)
        } else {
            pendingNotification = Pair(type, location)
            val locationKey = if (location.isFollowMe) "followMe" else location.placeCode
            notificationPermissionPresenter.showNotificationPermissionDialog(
                activity = activity,
                subscription = Pair(type, locationKey)
            )
        }
    }
}
