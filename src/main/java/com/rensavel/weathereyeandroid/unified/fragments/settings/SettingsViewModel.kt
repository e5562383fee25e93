/*
 * Backs the settings screen. The init block builds the starting SettingsState from the
 * notification, follow-me, animation, autoplay, language and location sources, and onEvent sends
 * each UI event to a handler that changes one of those sources and publishes a new copy of the
 * state. Toggles that need a permission post a one-shot SettingsNavigation event and set a flag,
 * so a later ReapplyHomeLock event or a resumeLocationPermission call can finish the toggle.
 * Temperature edits change only the local userSettingModel and locations copies, and commitChanges
 * writes them back.
 */
package com.rensavel.weathereyeandroid.unified.fragments.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.animation.AnimationsManager
import app.followme.FollowMeManager
import app.location.LocationRepository
import app.notification.ongoing.OnGoingNotificationPresenter
import app.settings.composables.DropDownItem
import app.settings2.ArticleVideoAutoPlaySettings
import app.settings3.SettingItemsBuilder
import app.settings3.SettingsState
import app.settings4.UserSettingsInteractor
import app.ui.system.SingleLiveEvent

import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.common.model.BaseText.Res
import com.rensavel.android.features.location.model.LocationModel
import com.rensavel.android.features.settings.model.Temperature
import com.rensavel.android.features.settings.model.UserSettingModel
import com.rensavel.weathereyeandroid.unified.fragments.settings.model.SettingItem.DropDownSetting
import com.rensavel.weathereyeandroid.unified.fragments.settings.model.SettingItem.SettingType
import com.rensavel.weathereyeandroid.unified.fragments.settings.model.SettingItem.SettingType.ALL_LOCATIONS
import com.rensavel.weathereyeandroid.unified.fragments.settings.model.SettingItem.SettingType.APP_LANGUAGE
import com.rensavel.weathereyeandroid.unified.fragments.settings.model.SettingItem.SettingType.AUTO_PLAY
import com.rensavel.weathereyeandroid.unified.fragments.settings.model.SettingItem.SettingType.CURRENT_LOCATION
import com.rensavel.weathereyeandroid.unified.fragments.settings.model.SettingItem.SettingType.HOME_AND_LOCK
import com.rensavel.weathereyeandroid.unified.fragments.settings.model.SettingItem.SettingType.WEATHER_ANIMATION
import com.rensavel.weathereyeandroid.unified.fragments.settings.model.SettingItem.SwitchSetting

import app.language.PerAppLanguageRepository

import app.collections.LocationSettingsState
import app.collections.SettingItemMap
import app.collections.dropDownItemsOf
import app.collections.settingItemMapOf
import app.collections.toSettingItemMap

import permission.prompt.LocationPermissionPresenter
import permission.prompt.NotificationPermissionPresenter

import java.util.Locale

class SettingsViewModel(
    private val onGoingNotificationManager: OnGoingNotificationPresenter,
    private val notificationPermissionPresenter: NotificationPermissionPresenter,
    private val followMeManager: FollowMeManager,
    private val locationPermissionPresenter: LocationPermissionPresenter,
    private val animationsManager: AnimationsManager,
    private val userSettingsRepository: UserSettingsInteractor,
    private val locationRepository: LocationRepository,
    private val perAppLanguageRepository: PerAppLanguageRepository,
    private val autoplaySettingInteractor: ArticleVideoAutoPlaySettings,
) : ViewModel() {
    /**
     * One-shot navigation events. SingleLiveEvent is meant to deliver each posted event once, so
     * the screen acts on each permission-denied message a single time.
     */
    fun getMessages(): LiveData<SettingsNavigation> = messageEvents

    fun isPerAppLanguageEnabled() = perAppLanguageRepository.isPerAppLanguageEnabled()

    /**
     * Set when turning on the current-location switch was refused for lack of fine location.
     * resumeLocationPermission does nothing unless it is set.
     */
    private var awaitingLocationPermission = false
    /**
     * Set at the start of every home/lock toggle and cleared only when that toggle completes, so
     * ReapplyHomeLock retries only a toggle that stopped at the notification-permission check.
     */
    private var awaitingHomeLockPermission = false
    /**
     * Set by either temperature handler. commitChanges writes the local copies back only when it
     * is true.
     */
    private var temperatureEdited = false
    /**
     * Holds a default SettingsState until the value posted by init reaches the main thread.
     */
    private val settingsState = MutableLiveData(
        SettingsState()
    )
    private val settingsStateLive: LiveData<SettingsState> get() = settingsState

    private val singleLiveEvent = SingleLiveEvent<SettingsNavigation>()
    private val messageEvents: LiveData<SettingsNavigation> get() = singleLiveEvent

    /**
     * Read once, on first use. The temperature handlers change fields on this same object, and
     * commitChanges hands it back to the repository.
     */
    private val userSettingModel: UserSettingModel by lazy {
        userSettingsRepository.userSettings
    }

    /**
     * Working copy of the saved locations, filled by buildLocationState. The temperature handlers
     * replace it with edited copies, and it is saved only by commitChanges.
     */
    private var locations = listOf<LocationModel>()

    init {
        val switches = buildSwitchSettings()
        val location = buildLocationState()
        val lang = buildLanguageSettings()

        // postValue applies on a later main-thread pass, so settingsState.value still holds the
        // default state straight after construction.
        settingsState.postValue(
            SettingsState(
                generalSettings = switches,
                unitAndMeasurementSettings = lang,
                perLocationSettings = location
            )
        )
    }

    private fun buildSwitchSettings(): SettingItemMap = settingItemMapOf(
        SettingType.HOME_AND_LOCK to SwitchSetting(
            isEnabled = onGoingNotificationManager.isEnabled
        ),
        SettingType.CURRENT_LOCATION to SwitchSetting(
            isEnabled = followMeManager.isFollowMe
        ),
        SettingType.WEATHER_ANIMATION to SwitchSetting(
            isEnabled = animationsManager.isReady(),
        ),
        SettingType.AUTO_PLAY to SwitchSetting(
            isEnabled = autoplaySettingInteractor.isArticleVideoAutoPlayOn()
        )
    )

    /**
     * The selected value is always the English label. The list offers English and French, each
     * carrying its Locale, and that Locale comes back in LocaleOrTemperatureChanged.
     */
    private fun buildLanguageSettings(): SettingItemMap = settingItemMapOf(
        SettingType.APP_LANGUAGE to DropDownSetting(
            selectedValue = Res(R.string.settings_language_en),
            items = dropDownItemsOf(
                DropDownItem(Res(R.string.settings_language_en), Locale.ENGLISH),
                DropDownItem(Res(R.string.settings_language_fr), Locale.FRENCH)
            )
        )
    )

    /**
     * Has a side effect: it also replaces the locations field, so later temperature edits start
     * from the repository's current list.
     */
    private fun buildLocationState(): LocationSettingsState {
        locations = locationRepository.locations
        return SettingItemsBuilder.buildState(
            userSettings = userSettingModel,
            locations = locations,
            isFollowMeEnabled = followMeManager.isFollowMe
        )
    }

    fun getSettingsState(): LiveData<SettingsState> = settingsStateLive

    /**
     * Central entry point for UI events. Toggles and dropdown changes for setting types that have
     * no handler here fall through to Unit.
     */
    fun onEvent(event: SettingsEvent) {
        when (event) {
            is SettingsEvent.SettingToggled -> when (event.setting) {
                CURRENT_LOCATION -> toggleCurrentLocation()
                HOME_AND_LOCK -> toggleHomeAndLock()
                WEATHER_ANIMATION -> toggleWeatherAnimation()
                AUTO_PLAY -> toggleAutoplay()
                else -> Unit
            }

            is SettingsEvent.ShowMessage -> notificationPermissionPresenter.showDialog(
                event.title,
                event.message,
                buttonLabel = event.buttonLabel
            )

            is SettingsEvent.ShowLocationRationale ->
                locationPermissionPresenter.showLocationRationale(event.shouldShowRequestPermissionRationale)

            is SettingsEvent.LocaleOrTemperatureChanged ->
                when (event.source) {
                    // The casts rely on the event's source: APP_LANGUAGE must carry a Locale and
                    // ALL_LOCATIONS a Temperature, or a ClassCastException is thrown.
                    APP_LANGUAGE -> setLanguage(event.newValue as Locale)
                    ALL_LOCATIONS -> applyTemperatureToAll(event.newValue as Temperature)
                    else -> Unit
                }

            is SettingsEvent.TemperatureChanged -> applyTemperatureToLocation(
                event.index,
                event.newValue
            )

            is SettingsEvent.ReapplyHomeLock -> if (awaitingHomeLockPermission) {
                // Runs the home/lock toggle again. It passes the permission check if the
                // permission was granted since the denial; if not, it posts
                // HomeLockPermissionDenied again.
                onEvent(SettingsEvent.SettingToggled(HOME_AND_LOCK))
            }

            else -> Unit
        }
    }

    /**
     * Turns on the current location setting if a location permission request is pending and fine location
     * has been granted since. The permission can be revoked by the end-user manually, so we have to check every time.
     */
    fun resumeLocationPermission() {
        // Nothing to resume unless an earlier toggle was refused for lack of location permission.
        if (!awaitingLocationPermission) return
        // The cast needs generalSettings to hold a CURRENT_LOCATION SwitchSetting; a null map or
        // entry makes the cast throw.
        val settingItems = settingsState.value?.generalSettings
        val currentSetting =
            settingItems?.get(CURRENT_LOCATION) as SwitchSetting

        if (locationPermissionPresenter.isFineLocationGranted() && awaitingLocationPermission) {
            followMeManager.enableFollowMe()
            // updateSwitch flips currentSetting, which was off when the request began, so the
            // switch now shows on to match follow-me.
            updateSwitch(settingItems, CURRENT_LOCATION, currentSetting)
        }
    }

    /**
     * Returns true only when temperature edits were saved, so the caller can tell whether anything
     * changed.
     */
    fun commitChanges(): Boolean {
        if (temperatureEdited) {
            userSettingsRepository.userSettings = userSettingModel
            locationRepository.locations = this.locations
        }

        return temperatureEdited
    }

    /**
     * Flips the animation switch and sets animationsManager.isRefreshing to the new switch value.
     * Example: a switch that was on becomes off and isRefreshing becomes false.
     */
    private fun toggleWeatherAnimation() {
        val updated = settingsState.value?.generalSettings?.toMutableMap()
        val setting = updated?.get(SettingType.WEATHER_ANIMATION) as SwitchSetting
        updated!![SettingType.WEATHER_ANIMATION] = setting.copy(isEnabled = !setting.isEnabled)
        animationsManager.isRefreshing = !setting.isEnabled
        settingsState.postValue(settingsState.value?.copy(generalSettings = updated.toSettingItemMap()))
    }

    private fun toggleHomeAndLock() {
        // Set before the permission check, so an early return leaves it true for a later
        // ReapplyHomeLock.
        awaitingHomeLockPermission = true
        val settingItems = settingsState.value?.generalSettings
        val currentSetting =
            settingItems?.get(HOME_AND_LOCK) as SwitchSetting

        // Only turning the switch on needs notification permission; turning it off always goes
        // through. Example: off and no permission posts HomeLockPermissionDenied and leaves the
        // switch unchanged.
        if (!currentSetting.isEnabled && !notificationPermissionPresenter.hasNotificationPermission()) {
            singleLiveEvent.postValue(SettingsNavigation.HomeLockPermissionDenied)
            return
        } else {
            // The manager is changed first, and the switch state is then flipped to the same new
            // value.
            onGoingNotificationManager.isEnabled = !currentSetting.isEnabled
            updateSwitch(settingItems, HOME_AND_LOCK, currentSetting)
            awaitingHomeLockPermission = false
        }
    }

    private fun toggleCurrentLocation() {
        val settingItems = settingsState.value?.generalSettings
        val currentSetting =
            settingItems?.get(CURRENT_LOCATION) as SwitchSetting

        // As with home/lock, only enabling needs fine location. On denial the flag lets
        // resumeLocationPermission finish the toggle after the user grants access.
        if (!currentSetting.isEnabled && !locationPermissionPresenter.isFineLocationGranted()) {
            awaitingLocationPermission = true
            singleLiveEvent.postValue(SettingsNavigation.LocationPermissionDenied)
        } else {
            if (currentSetting.isEnabled) {
                followMeManager.disableFollowMe()
            } else {
                followMeManager.enableFollowMe()
            }
            updateSwitch(settingItems, CURRENT_LOCATION, currentSetting)
        }
    }

    /**
     * Same flip-and-post pattern as the animation toggle, and the new value is also stored through
     * the autoplay interactor.
     */
    private fun toggleAutoplay() {
        val updated = settingsState.value?.generalSettings?.toMutableMap()
        val setting = updated?.get(AUTO_PLAY) as SwitchSetting
        updated!![SettingType.AUTO_PLAY] = setting.copy(isEnabled = !setting.isEnabled)
        autoplaySettingInteractor.setArticleVideoAutoPlayOn(!setting.isEnabled)
        settingsState.postValue(settingsState.value?.copy(generalSettings = updated.toSettingItemMap()))
    }

    /**
     * Flips the stored switch to the opposite of the currentSetting passed in, not of the map's
     * present entry, and posts a state copy with only generalSettings replaced. A null map leaves
     * the state unchanged.
     */
    private fun updateSwitch(
        settingItems: SettingItemMap?,
        settingType: SettingType,
        currentSetting: SwitchSetting
    ) {
        settingItems?.toMutableMap()?.let { immutableMap ->
            immutableMap[settingType] = currentSetting.copy(isEnabled = !currentSetting.isEnabled)
            settingsState.postValue(
                settingsState.value?.copy(generalSettings = immutableMap.toSettingItemMap())
            )
        }
    }

    private fun setLanguage(newLanguage: Locale) {
        perAppLanguageRepository.setLanguage(newLanguage)
    }

    /**
     * Applies a change in temperature to the specific location (adjusting the local copies of data). Also updates the state.
     * @param index the index of the location - list position -1 means current location
     * @param temperature our new temperature setting
     */
    private fun applyTemperatureToLocation(index: Int, temperature: Temperature) {
        // Marks the edit and clears the apply-to-all flag, because after this change the locations
        // may no longer share one unit.
        temperatureEdited = true
        userSettingModel.settingsTemperatureAppliedToAll = false

        // -1 stands for the current (follow-me) location, whose unit lives in userSettingModel
        // rather than in the list.
        if (index == -1) {
            userSettingModel.followMeTemperatureUnit = temperature
        } else {
            // Only the element at index is copied. Example: for [A, B, C] and index 1, only B gets
            // the new temperature. An index outside the list changes no element, but the edit
            // flags above stay set.
            locations = locations.mapIndexed { i, item ->
                when (i) {
                    index -> item.copy(temperature = temperature)
                    else -> item
                }
            }
        }

        // Update state
        val newState = SettingItemsBuilder.buildState(
            userSettings = userSettingModel,
            locations = locations,
            isFollowMeEnabled = followMeManager.isFollowMe
        )

        // setValue updates the state at once, unlike the toggles, which post; it must run on the
        // main thread.
        settingsState.value = settingsState.value?.copy(
            perLocationSettings = newState
        )
    }

    /**
     * Applies a change in temperature to all locations + current location (adjusting the local copies of data). Also updates the state.
     * @param temperature our new temperature setting
     */
    private fun applyTemperatureToAll(temperature: Temperature) {
        // Sets the global unit, the follow-me unit and the apply-to-all flag together, so every
        // location, including the current one, shows the same unit.
        temperatureEdited = true
        userSettingModel.temperatureUnit = temperature
        userSettingModel.followMeTemperatureUnit = temperature
        userSettingModel.settingsTemperatureAppliedToAll = true

        // Every saved location gets the new temperature. An empty list stays empty, and the
        // follow-me unit still changes.
        locations = locations.map { it.copy(temperature = temperature) }

        // Update state
        val newState = SettingItemsBuilder.buildState(
            userSettings = userSettingModel,
            locations = locations,
            isFollowMeEnabled = followMeManager.isFollowMe
        )

        settingsState.value = settingsState.value?.copy(
            perLocationSettings = newState
        )
    }
}
