package app.followme

import android.location.Location
import app.location.background.LocationCallback2
import app.location.background.LocationTracker
import app.permissions2.LocationPermissionChecker

/**
 * FollowMeManager's access to the device position: it starts and stops LocationTracker's updates, checks the
 * location permission and the location services, and hands each fix that LocationTracker reports on to the
 * FollowMeManager as a PositionResult.
 */
class PositionManager(
    private val positionRepository: LocationTracker,
    private val locationPermissionInteractor: LocationPermissionChecker,
) : LocationCallback2 {
    private var positionEnabled = false

    /** The problems found by the last check of the location services. */
    val positions: List<LocationTracker.LocationProblem>
        get() = positionRepository.locationIssues

    fun setFollowMeManager(followMeManager: FollowMeManager) {
        positionRepository.positionRepository = followMeManager
        positionRepository.locationListener = this
    }

    override fun onLocationResult(followMeManager: FollowMeManager?, location: Location?) {
        followMeManager?.onPositionChanged(PositionResult(location, PositionResult.PositionStatus.PositionSuccess))
    }

    fun startUpdates() {
        positionEnabled = positionRepository.startLocationUpdates(false)
    }

    fun stopPositionUpdates() {
        positionRepository.stopLocationUpdates()
        positionEnabled = false
    }

    fun isPositionEnabled(): Boolean = positionEnabled

    fun setPositionEnabled(enabled: Boolean) {
        if (enabled) startUpdates() else stopPositionUpdates()
    }

    fun requestCurrentLocation() {
        positionRepository.requestCurrentLocation(false)
    }

    fun useLastKnownLocation() {
        positionRepository.requestLastLocation()
    }

    fun hasPermission(): Boolean = locationPermissionInteractor.hasAnyLocationPermission()

    fun isUpdating(): Boolean = positionRepository.checkLocationAvailability()
}
