/*
 * Backs the location list screen: it keeps the user's saved locations and an optional follow-me
 * location as Compose state, and sends one-shot navigation and list events through
 * SingleLiveEvent. At startup it builds list items from advancedLocationManager with placeholder
 * loading observations, and refresh() later fills them in on the IO dispatcher. All edits
 * (marking, deleting, dragging, restoring) change the synchronized savedLocations list first, then
 * publish a fresh copy to locationsState and write the result to the location manager and
 * notification subscriptions. Deletions post a LocationsUpdated event carrying the list,
 * subscriptions and selection from before the delete, in the same shapes that updateLocations
 * accepts. Follow-me positions come in through a listener callback that is turned into a suspend
 * call.
 */
package com.rensavel.android.features.locationlist.view

import app.overview.tracking.ClickTracker
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rensavel.android.features.location.model.LocationModel
import com.rensavel.android.features.locationlist.model.LocationListItemModel
import com.rensavel.android.features.locationlist.model.LocationListItemModel.Observation
import com.rensavel.android.features.weather.observation.model.ObservationViewModel
import app.core.DispatcherProvider
import app.followme.FollowMeManager
import app.followme.FollowMeResponse
import app.followme.ResponseCallback
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import app.ui.system.SingleLiveEvent
import locale.AppLocale
import locationdisplay.LocationDisplayMapper
import app.di4.AdvancedLocationManager
import logging.Logger
import app.weather.feed.ObservationFeedFetcher
import permission.prompt.LocationPermissionPresenter
import resources.R
import cnp.subscription.NotificationSubscriptions
import subscription.NotificationType
import app.telemetry2.TelemetrySource
import app.time.TimeUtil
import app.privacy.findActivity
import app.observation.ObservationDisplayMapper
import java.util.Collections
import java.util.Date
import kotlin.coroutines.resume

class LocationListViewModel(
    private val advancedLocationManager: AdvancedLocationManager,
    private val followMeManager: FollowMeManager,
    private val locationPermissionPresenter: LocationPermissionPresenter,
    private val locationListAnalyticsInteractor: ClickTracker,
    private val observationInteractor: ObservationFeedFetcher,
    private val currentWeatherMapper: ObservationDisplayMapper,
    private val appLocale: AppLocale,
    private val tablet: Boolean,
    private val dispatcherProvider: DispatcherProvider,
    private val cnpSubscriptionInteractor: NotificationSubscriptions) : ViewModel() {

    val isTablet: Boolean get() = tablet
    var isLandscapeOrientation = false

    /**
     * Holds only snapshots; every change to savedLocations is followed by
     * setLocationsState(savedLocations.toList()), so Compose always gets a new list instance and
     * never the mutable one.
     */
    private val locationsState = mutableStateOf<List<LocationListItemModel>>(emptyList())
    private val selectedLocationState = mutableStateOf<LocationListItemModel?>(null)
    private val selectedIndexState = mutableStateOf(0)
    /**
     * The one-shot events use postValue throughout because several callers run on IO coroutines,
     * not the main thread.
     */
    private var selectionEvent = SingleLiveEvent<LocationModel>()
    private var emptyListEvent = SingleLiveEvent<Boolean>()
    private val listUpdateEvent = SingleLiveEvent<LocationListEvent>()
    private val canEditState = mutableStateOf(false)
    private val refreshingState = mutableStateOf(false)
    private val emptyState = mutableStateOf(false)
    /**
     * Wrapped as a synchronized list because both main-thread and IO coroutines write to it.
     */
    private val savedLocations = Collections.synchronizedList(mutableListOf<LocationListItemModel>())
    /**
     * Keyed by item id; caches the last fetched observation and local-time label, so
     * refreshLoadingItems can fill restored items without fetching again.
     */
    private val subscriptions = HashMap<String, ObservationEntry>()
    private val editModeState = mutableStateOf(false)
    private val markedCountState = mutableStateOf(0)
    private val editButtonVisibleState = mutableStateOf(true)
    /**
     * Each new refresh or load cancels the one before it, so only the latest run writes results.
     */
    private var refreshJob: Job? = null
    private var locationsJob: Job? = null

    /**
     * Snapshot of the list taken at the first move of a drag; commitMove compares the current list
     * to it and then sets it back to null.
     */
    private var originalLocations: List<LocationListItemModel>? = null
    /**
     * Only the most recent move is kept, as the moved model and its target index.
     */
    private var movedLocation: Pair<LocationModel, Int>? = null

    val locationsUpdated: LiveData<LocationListEvent>
        get() = listUpdateEvent

    val locationSelected: LiveData<LocationModel>
        get() = selectionEvent

    val locationListEmpty: LiveData<Boolean>
        get() = emptyListEvent

    val isEditButtonVisible: Boolean
        get() = editButtonVisibleState.value

    val isRefreshing: Boolean
        get() = refreshingState.value

    val selectedLocation: LocationListItemModel?
        get() = selectedLocationState.value

    val markedCount: Int
        get() = markedCountState.value

    val canEdit: Boolean
        get() = canEditState.value

    val isEmptyState: Boolean
        get() = emptyState.value

    val locations: List<LocationListItemModel>
        get() = locationsState.value

    val selectedIndex: Int
        get() = selectedIndexState.value

    val isEditMode: Boolean get() = editModeState.value

    init {
        loadSavedLocations()
    }

    private fun updateEmptyState() {
        setEmptyState(savedLocations.isEmpty())
    }

    /**
     * Goes through setMarkedForDeletion for each item, so state and the marked count are
     * republished once per item.
     */
    private fun clearDeletionMarks() {
        savedLocations.forEach { setMarkedForDeletion(it.locationModel, false) }
    }

    sealed class LocationListEvent {
        class LocationsUpdated(
            val locationsList: List<LocationListItemModel>,
            val oldSubscriptions: Map<LocationListItemModel, List<NotificationType>>,
            val selectedLocation: LocationListItemModel?,
            val selectedIndex: Int
        ) : LocationListEvent()
    }

    /**
     * Leaving edit mode clears every deletion mark and resets the count before the mode flips; the
     * edit button is shown exactly when not editing.
     */
    fun setEditing(editing: Boolean) {
        if (!editing) {
            clearDeletionMarks()
            setMarkedCount(0)
            locationListAnalyticsInteractor.trackOverviewClick("editLocationDone")
        } else {
            locationListAnalyticsInteractor.trackOverviewClick("editLocation")
        }
        editModeState.value = editing
        setEditButtonVisible(!editing)
    }

    // ---------- Handles selection from location list ----------
    private fun restoreSelection() {
        // If a saved item is flagged selected, the index points at it and the follow-me item is
        // unflagged. Otherwise the follow-me item, if any, is flagged and the index falls back to
        // 0. Example: deleting the selected item at index 2 leaves no flagged item, so the index
        // becomes 0.
        val selectedIndex = savedLocations.indexOfFirst { it.isSelectedLocation }
        if (selectedIndex >= 0) {
            setSelectedLocation(selectedLocation?.copy(isSelectedLocation = false))
            setSelectedIndex(selectedIndex)
        } else {
            setSelectedLocation(selectedLocation?.copy(isSelectedLocation = true))
            setSelectedIndex(0)
        }
    }

    /**
     * Runs on IO. When a position arrives it becomes the follow-me selectedLocation, gets its
     * observation, and can be selected. Follow-me updates are paused afterwards whether or not a
     * location came back.
     */
    private fun fetchFollowMeLocation(select: Boolean = false) {
        viewModelScope.launch(dispatcherProvider.ioDispatcher) {
            val followMeLocation = awaitCurrentLocation()
            Logger.getInstance().d("LocationListVM", "fetching follow me location: $followMeLocation")
            if (followMeLocation != null) {
                setSelectedLocation(buildLocationItem(followMeLocation, true))
                loadObservation(followMeLocation)
                selectLocation(select = select)
            }
            followMeManager.setLocationPaused(true)
        }
    }

    /**
     * The result is copied onto the current selectedLocation; if that is null the copy stays null,
     * so nothing is shown.
     */
    private suspend fun loadObservation(location: LocationModel?) {
        if (location == null) return
        withContext(dispatcherProvider.ioDispatcher) {
            val weatherViewModel = loadObservationViewModel(location)
            setSelectedLocation(selectedLocation?.copy(
                observation = weatherViewModel.toObservation(),
                localTime = formatLocalTime(location)
            ))
        }
    }

    // ---------- Load saved locations ----------
    private fun loadSavedLocations() {
        locationsJob?.cancel()
        locationsJob = viewModelScope.launch {
            // Read inside the coroutine, so this reflects the manager's list at launch time.
            val locations = advancedLocationManager.savedLocationList
            val items = locations.map { buildLocationItem(it) }
            val selectedIndex = items.indexOfFirst { it.isSelectedLocation }
            // With no item equal to the manager's current location, the index defaults to the
            // first row.
            setSelectedIndex(if (selectedIndex >= 0) selectedIndex else 0)
            savedLocations.clear()
            savedLocations.addAll(items)
            setLocationsState(savedLocations.toList())
            updateEmptyState()
        }
    }

    // Suspends until follow me delivers a location
    private suspend fun awaitCurrentLocation(): LocationModel? = suspendCancellableCoroutine { continuation ->
        val subscription = object : ResponseCallback<FollowMeResponse> {
            override fun onResponse(value: FollowMeResponse) {
                continuation.resumeContinuation(value.locationModel)
            }
        }
        followMeManager.addListener(subscription)
        followMeManager.getStateAndListen(subscription).locationModel?.also {
            continuation.resumeContinuation(it)
        }
        continuation.invokeOnCancellation {
            if (continuation.isActive) {
                followMeManager.removeListener(subscription)
            }
        }
    }

    /**
     * Ignores a second resume, for example a callback arriving after the current state already
     * resumed the coroutine, since resuming twice would throw.
     */
    private fun CancellableContinuation<LocationModel?>.resumeContinuation(value: LocationModel?) {
        if (isActive) {
            resume(value)
        }
    }

    /**
     * A null receiver still produces a non-loading Observation with null fields, so a failed fetch
     * stops the loading indicator instead of leaving it spinning.
     */
    private fun ObservationViewModel?.toObservation(): Observation {
        return Observation(
            isLoading = false,
            iconUrl = this?.weatherIconUrl,
            temperature = this?.temperature,
            temperatureUnit = this?.temperatureUnit
        )
    }

    /**
     * A failed fetch leaves both the item and the cache untouched. The position is found again by
     * id after the fetch, because the list may have been reordered or shrunk in the meantime. If
     * the item was deleted, the result is only cached.
     */
    private suspend fun refreshItemObservation(item: LocationListItemModel) {
        withContext(dispatcherProvider.ioDispatcher) {
            val weatherViewModel = loadObservationViewModel(item.locationModel)
            if (weatherViewModel != null) {
                val index = savedLocations.indexOfFirst { it.id == item.id }
                val entry = ObservationEntry(
                    observation = weatherViewModel.toObservation(),
                    label = formatLocalTime(item.locationModel)
                )
                subscriptions[item.id] = entry
                if (index >= 0) {
                    Logger.getInstance().d("LocationListVM", "updating location: ${item.locationModel.name}, index: $index")
                    savedLocations[index] = item.copy(
                        observation = entry.observation,
                        localTime = entry.label
                    )
                }
            }
        }
        // Runs after withContext returns, on the caller's dispatcher, and publishes whatever the
        // list holds at that moment.
        setLocationsState(savedLocations.toList())
    }

    /**
     * Formats the current moment in the location's Olson time zone, using the app locale.
     */
    private fun formatLocalTime(location: LocationModel?): String? =
        TimeUtil.formatShortDateTime(Date(), location?.timeZoneOlson, appLocale.getLocale())

    private suspend fun loadObservationViewModel(location: LocationModel): ObservationViewModel? =
        withContext(dispatcherProvider.ioDispatcher) {
            val response = observationInteractor.fetchObservation(location, TelemetrySource.APP)
            // Any failed or empty response turns the refreshing flag on; refresh() sets it back to
            // false each time it starts.
            if ((!response.isSuccessful() || response.data == null) && !isRefreshing) {
                setRefreshing(true)
            }
            response.data?.let {
                currentWeatherMapper.viewModel(it, appLocale.getLocale(), false)
            }
        }

    // ---------- Remove location from the Locations ----------
    private fun deleteLocation() {
        locationListAnalyticsInteractor.trackOverviewClick("deleteLocation")
        if (checkFollowMeEnabled(false)) {
            updateEmptyState()
        } else if (savedLocations.isEmpty()) {
            emptyListEvent.postValue(true)
        }
    }

    /**
     * Skipped when nothing would remain on screen, that is with no saved items and follow-me off.
     */
    private fun emitLocationsUpdate(oldLocations: List<LocationListItemModel>,
                                    oldSubscriptions: Map<LocationListItemModel, List<NotificationType>>,
                                    oldSelectedLocation: LocationListItemModel?,
                                    numItemsDeleted: Int) {
        if (savedLocations.isNotEmpty() || checkFollowMeEnabled(false)) {
            listUpdateEvent.postValue(LocationListEvent.LocationsUpdated(oldLocations, oldSubscriptions, oldSelectedLocation, numItemsDeleted))
        }
    }

    /**
     * Items already loaded pass through unchanged. Loading items take the cached entry when there
     * is one; otherwise a fetch is launched and the item stays loading until it finishes. Example:
     * three restored items where only the second is cached and loading gives one filled item, two
     * unchanged ones and at most two fetches.
     */
    private fun refreshLoadingItems(locations: List<LocationListItemModel>): List<LocationListItemModel> {
        val refreshedLocations = mutableListOf<LocationListItemModel>()
        locations.forEach { item ->
            val updatedItem = if (item.observation.isLoading) {
                val entry = subscriptions[item.id]
                val updated = entry?.let {
                    item.copy(observation = it.observation, localTime = it.label)
                }
                if (updated == null) {
                    viewModelScope.launch { refreshItemObservation(item) }
                }
                updated
            } else {
                item
            }
            refreshedLocations.add(updatedItem ?: item)
        }
        return refreshedLocations
    }

    // ---------- Set View State ----------
    private fun setEditButtonVisible(visible: Boolean) {
        editButtonVisibleState.value = visible
    }

    private fun setRefreshing(isRefreshing: Boolean) {
        refreshingState.value = isRefreshing
    }

    private fun setSelectedLocation(location: LocationListItemModel?) {
        selectedLocationState.value = location
    }

    private fun setMarkedCount(count: Int) {
        markedCountState.value = count
    }

    private fun setCanEdit(isEditable: Boolean) {
        canEditState.value = isEditable
    }

    private fun setEmptyState(isEmpty: Boolean) {
        emptyState.value = isEmpty
    }

    private fun setLocationsState(savedLocations: List<LocationListItemModel>) {
        locationsState.value = savedLocations
    }

    private fun setSelectedIndex(index: Int) {
        selectedIndexState.value = index
    }

    /**
     * Editing is allowed only while follow-me is on and no permission rationale is pending.
     */
    private fun updateCanEdit() {
        setCanEdit(followMeManager.isFollowMe2() && !locationPermissionPresenter.isRationaleRequired())
    }

    // ---------- Build list items ----------
    private fun buildLocationItem(location: LocationModel, isFollowMe: Boolean = false): LocationListItemModel {
        val placeCode = location.getPlaceCode()
        val latitude = location.latitudeOrNan()
        val longitude = location.longitudeOrNan()

        val resId = location.type?.let {
            LocationDisplayMapper.displayModelFor(it)?.displayResourceId
                ?: LocationDisplayMapper.DEFAULT_DISPLAY_RES_ID
        } ?: LocationDisplayMapper.DEFAULT_DISPLAY_RES_ID

        val placeTitle = location.name ?: ""
        val placeSubtitle = "${location.provName ?: ""}, ${location.countryName ?: ""}"
        val observation = Observation(isLoading = true)
        val localTime = formatLocalTime(location)
        val isSelectedLocation = location == advancedLocationManager.getCurrentLocation()

        var item = LocationListItemModel(
            placeCode = placeCode,
            latitude = latitude,
            longitude = longitude,
            displayResId = resId,
            name = placeTitle,
            subtitle = placeSubtitle,
            observation = observation,
            isFollowMe = isFollowMe,
            localTime = localTime,
            locationModel = location,
            isSelectedLocation = isSelectedLocation
        )

        // Only follow-me items carry the permission flags and postal code that the follow-me row
        // needs.
        if (isFollowMe) {
            item = item.copy(
                observation = Observation(isLoading = true),
                canRequestBackground = locationPermissionPresenter.canRequestBackground(),
                isCoarseLocationGranted = locationPermissionPresenter.isCoarseLocationGranted(),
                postalCode = location.postalCode
            )
        }
        return item
    }

    // ---------- Click Follow Me ----------
    fun onFollowMeToggled(enabled: Boolean, context: Context) {
        if (enabled) {
            if (locationPermissionPresenter.isFineLocationGranted()) {
                followMeManager.enableFollowMe()
                fetchFollowMeLocation(select = true)
                updateCanEdit()
                return
            } else {
                context.findActivity()?.let { ctx ->
                    followMeManager.startEnabling()
                    locationPermissionPresenter.requestForegroundPermission(ctx)
                }
            }
        } else {
            followMeManager.disableFollowMe()
            setSelectedLocation(null)
            if (savedLocations.isEmpty()) {
                emptyListEvent.postValue(true)
            } else {
                selectLocation(select = true)
            }
        }
        updateCanEdit()
    }

    /**
     * Unlike onFollowMeToggled, this never selects the fetched location, never requests permission
     * and leaves canEdit untouched.
     */
    fun toggleFollowMe() {
        if (locationPermissionPresenter.isFineLocationGranted()) {
            followMeManager.enableFollowMe()
            fetchFollowMeLocation()
        } else {
            followMeManager.disableFollowMe()
            setSelectedLocation(null)
        }
    }

    // ---------- Update Locations ----------
    fun updateLocations(list: List<LocationListItemModel>,
                        oldSubscriptions: Map<LocationListItemModel, List<NotificationType>>,
                        selectedLocation: LocationListItemModel?) {
        advancedLocationManager.replaceLocations(list.map { it.locationModel })
        selectedLocation?.let {
            advancedLocationManager.setCurrentLocation(it.locationModel)
        }
        val refreshedLocations = refreshLoadingItems(list)
        savedLocations.clear()
        savedLocations.addAll(refreshedLocations)
        savedLocations.forEach {
            oldSubscriptions[it]?.let { subscriptions ->
                it.placeCode?.let { placeCode ->
                    cnpSubscriptionInteractor.updateSubscriptions(placeCode, subscriptions)
                }
            }
        }
        restoreSelection()
        setLocationsState(savedLocations.toList())
        updateEmptyState()
    }

    // ---------- Select a location ----------
    fun selectLocation(location: LocationListItemModel? = null, select: Boolean = false) {
        if (location != null && !select) {
            advancedLocationManager.setCurrentLocation(location.locationModel)
            selectionEvent.postValue(location.locationModel)
        } else if (select) {
            if (followMeManager.isFollowMe2() && selectedLocation?.locationModel != null) {
                advancedLocationManager.setCurrentLocation(selectedLocation!!.locationModel)
                val oldSavedIndex = savedLocations.indexOfFirst { it.isSelectedLocation }
                if (oldSavedIndex >= 0) {
                    savedLocations[oldSavedIndex] = savedLocations[oldSavedIndex].copy(isSelectedLocation = false)
                }
            } else if (savedLocations.isNotEmpty()) {
                val selected = savedLocations.find { it.isSelectedLocation }
                if (selected == null) {
                    advancedLocationManager.setCurrentLocation(savedLocations[0].locationModel)
                    savedLocations[0] = savedLocations[0].copy(isSelectedLocation = true)
                }
            }
            setLocationsState(savedLocations.toList())
        }
    }

    // ---------- Delete Multiple Locations ----------
    fun deleteMarkedLocations() {
        CoroutineScope(dispatcherProvider.ioDispatcher).launch {
            // The pre-delete snapshot has its marks cleared, so a later restore does not bring the
            // deletion marks back.
            val locations = savedLocations.map { it.copy(isMarkedForDeletion = false) }
            val subscriptions = mutableMapOf<LocationListItemModel, List<NotificationType>>()
            val selectedLocation = savedLocations.find { it.isSelectedLocation }
            val markedForDeletion = savedLocations.filter { it.isMarkedForDeletion }
            // Only marked items with a non-blank place code get their active subscriptions
            // captured, keyed by an unmarked copy to match the snapshot.
            markedForDeletion.forEach { it.locationModel.placeCode?.let { placeCode ->
                if (!placeCode.isBlank()) {
                    val savedLocation = it.copy(isMarkedForDeletion = false)
                    subscriptions[savedLocation] = cnpSubscriptionInteractor.getActiveSubscriptions(placeCode)
                }
            }}
            advancedLocationManager.saveLocations(markedForDeletion.map { it.locationModel })
            cnpSubscriptionInteractor.clearSubscriptions()
            savedLocations.removeAll(markedForDeletion)
            print(subscriptions.toString())
            restoreSelection()
            setLocationsState(savedLocations.toList())
            deleteLocation()
            // Edit mode ends when the list becomes empty; otherwise any remaining marks and the
            // count are reset and editing stays on.
            if (savedLocations.isEmpty()) {
                setEditing(false)
            } else {
                clearDeletionMarks()
                setMarkedCount(0)
            }

            // Emit LocationsUpdated when locations remain or follow me is enabled
            emitLocationsUpdate(locations, subscriptions, selectedLocation, markedForDeletion.size)
        }
    }

    // ---------- Delete a single location ----------
    fun removeLocation(item: LocationListItemModel) {
        CoroutineScope(dispatcherProvider.ioDispatcher).launch {
            val locations = savedLocations.toList()
            val subscriptions = mutableMapOf<LocationListItemModel, List<NotificationType>>()
            val selectedLocation = if (item.isSelectedLocation) item else null
            item.locationModel.placeCode?.let { placeCode ->
                if (!placeCode.isBlank()) {
                    subscriptions[item] = cnpSubscriptionInteractor.getActiveSubscriptions(placeCode)
                }
            }
            advancedLocationManager.removeLocation(item.locationModel)
            cnpSubscriptionInteractor.clearSubscriptions()
            // Looked up by id, because the item passed in may be an older copy that differs from
            // the stored one in observation or flags.
            val index = savedLocations.indexOfFirst { it.id == item.id }
            if (index >= 0) {
                savedLocations.removeAt(index)
            }
            restoreSelection()
            setLocationsState(savedLocations.toList())
            deleteLocation()
            emitLocationsUpdate(locations, subscriptions, selectedLocation, 1)
        }
    }

    // ---------- Handles View Events ----------
    fun refresh() {
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            setRefreshing(false)
            val savedLocationsClone = savedLocations.toList()
            savedLocationsClone.forEach { locationListItemModel -> launch { refreshItemObservation(locationListItemModel) } }
            loadObservation(selectedLocation?.locationModel)
            updateCanEdit()
        }
    }

    // ---------- Utils ----------
    fun getLocationSubtitle(context: Context, city: String?): String? {
        val res = context.resources
        val basePrefix = res.getString(R.string.location_label) + ": "
        return when {
            locationPermissionPresenter.canRequestBackground() -> {
                if (city.isNullOrBlank()) {
                    res.getString(R.string.current_location)
                } else {
                    basePrefix + city
                }
            }
            locationPermissionPresenter.isCoarseLocationGranted() -> {
                basePrefix + res.getString(R.string.follow_me_label)
            }
            else -> null
        }
    }

    /**
     * By default this also starts a follow-me fetch when enabled; pass false to only read the
     * flag.
     */
    fun checkFollowMeEnabled(fetchLocation: Boolean = true): Boolean {
        if (followMeManager.isFollowMe2() && fetchLocation) {
            fetchFollowMeLocation()
        }
        return followMeManager.isFollowMe2()
    }

    /**
     * Builds an item only to get the id used for the lookup, so the model must already be in
     * savedLocations; otherwise the index is -1 and the list access throws. A null isMarked flips
     * the current mark.
     */
    fun setMarkedForDeletion(locationModel: LocationModel, isMarked: Boolean? = null) {
        val locationItem = buildLocationItem(locationModel, locationModel.isFollowMe)
        val markedLocationIndex = savedLocations.indexOfFirst { it.id == locationItem.id }
        val mark = isMarked ?: !savedLocations[markedLocationIndex].isMarkedForDeletion
        savedLocations[markedLocationIndex] = savedLocations[markedLocationIndex].copy(isMarkedForDeletion = mark)
        setLocationsState(savedLocations.toList())
        setMarkedCount(savedLocations.count { it.isMarkedForDeletion })
    }

    /**
     * Sends only the last recorded move to the manager, and only when the order really changed.
     * Example: dragging from 0 to 2 through the moves (0,1) and (1,2) records the model and index
     * 2, so a single moveLocation call is made.
     */
    fun commitMove() {
        if (originalLocations != null && originalLocations != savedLocations) {
            locationListAnalyticsInteractor.trackOverviewClick("moveLocation")
            movedLocation?.also {
                advancedLocationManager.moveLocation(it.first, it.second)
            }
        }
        originalLocations = null
    }

    fun updateLocationPrecision(context: Context) {
        context.findActivity()?.let {
            locationListAnalyticsInteractor.trackClick("updateLocationPrecisionViaLocationsList", "locationPrivacy")
            locationPermissionPresenter.openAppSettings(it)
        }
    }

    companion object

    /**
     * The model is read from the published list before the swap, which still matches
     * savedLocations at that point. Swapping the two positions works because drag callbacks move
     * one step at a time.
     */
    fun moveLocation(fromIndex: Int, toIndex: Int) {
        if (originalLocations == null)
            originalLocations = savedLocations.toList()
        movedLocation = Pair(locations[fromIndex].locationModel, toIndex)
        Collections.swap(savedLocations, fromIndex, toIndex)
        setLocationsState(savedLocations.toList())
    }
}
