package app.location3

import android.app.Application
import app.core.DispatcherProvider
import app.followme.FollowMeManager
import app.followme.PositionStore
import app.location.search2.LocationLookupRepository
import app.location.search2.LocationSearchRepository
import app.serialization.AppLocale
import app.settings4.UserSettingsHolder
import app.telemetry2.TelemetryReporter
import com.rensavel.android.features.location.model.LocationModel

/**
 * Refreshes the saved locations when the app locale changes.
 */
class LocationSyncManager(
    locationSearchRepository: LocationSearchRepository,
    placeCodeSearchRepository: LocationLookupRepository,
    telemetryLogger: TelemetryReporter,
    locationManager: PositionStore,
    followMeManager: FollowMeManager,
    userSettingRepository: UserSettingsHolder,
    appLocale: AppLocale,
    appContext: Application,
    dispatcherProvider: DispatcherProvider,
) : LocationSearchService(
        followMeManager,
        locationSearchRepository,
        placeCodeSearchRepository,
        telemetryLogger,
        appLocale,
        appContext,
        dispatcherProvider,
    ) {
    private val telemetryLogger = telemetryLogger
    private val locationManager = locationManager
    private val userSettingRepository = userSettingRepository
    private val appLocale = appLocale

    /**
     * Detect if the user has changed the preferred language in the OS and update the app's preference.
     * @return true if it was changed, false otherwise.
     */
    private fun updateUserLocale(): Boolean {
        val userSettings = userSettingRepository.getUserSettings()
        // The stored tag is compared with the current app tag, so syncSavedLocations does nothing
        // until the locale actually changes.
        if (userSettings.locale == appLocale.getLocaleTag()) return false
        userSettings.locale = appLocale.getLocaleTag() // Update local
        // The new locale is saved before any location is refreshed. If a refresh fails partway,
        // the next sync sees matching tags and returns early.
        userSettingRepository.setUserSettings(userSettings) // Save to local data
        return true
    }

    /**
     * Search user locations by text/place code and update the location manager with the first result
     */
    private suspend fun saveLocation(location: LocationModel) {
        val postalCode = location.postalCode
        val placeCode = location.placeCode
        var updatedLocation: LocationModel?

        updatedLocation =
            if (!postalCode.isNullOrBlank()) {
                // A postal code takes priority over a place code. Only the first entry of the
                // first result group is used.
                searchByText(postalCode).data?.firstOrNull()?.firstOrNull()
            } else if (!placeCode.isNullOrBlank()) {
                searchByPlaceCode(placeCode).data
            } else {
                null
            }

        // With no result, the stored position is left as it was.
        updatedLocation?.let {
            locationManager.updatePosition(it)
        }
    }

    /**
     * Update the saved locations list with the updated responses from the location search.
     */
    suspend fun syncSavedLocations() {
        // Check if language has changed.
        if (!updateUserLocale()) return

        val locations = this.locationManager.getPositions()

        // Locations are refreshed one after another, and each one waits for its own search.
        for (location in locations) {
            saveLocation(location)
        }
    }
}
