package app.followme

import app.location.background.SavedLocations
import com.rensavel.android.features.location.model.LocationModel

/**
 * The user's saved locations as AdvancedLocationManager and LocationSyncManager see them, kept in
 * SavedLocations (AppModule.provideStorage builds it over the shared-preferences store).
 */
class PositionStore(private val savedLocations: SavedLocations) {

    @Suppress("UNCHECKED_CAST")
    fun getPositions(): List<LocationModel> = savedLocations.savedLocations as List<LocationModel>

    fun addPosition(location: LocationModel) = savedLocations.addLocation(location)

    fun removePosition(location: LocationModel) = savedLocations.removeLocation(location)

    fun setPositions(locations: List<LocationModel>) = savedLocations.setLocations(locations)

    fun updatePosition(location: LocationModel) = savedLocations.updateLocation(location)

    fun updatePositionAt(location: LocationModel, index: Int) = savedLocations.moveLocation(location, index)
}
