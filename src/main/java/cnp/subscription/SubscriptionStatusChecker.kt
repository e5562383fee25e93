/*
 * Summarizes notification settings across the user's set-up locations by looking each one up in
 * the local CNP repository, with follow-me locations stored under the fixed key "followMe". One
 * method reduces the locations to a status label and the other to a count of PSA-enabled
 * locations. updateDimension passes such values on to tracking.
 */
package cnp.subscription

import app.cnp.CnpData
import app.cnp2.CnpLocalRepository
import app.cnp2.CnpTrackingRepository
import com.rensavel.android.features.cnp.model.CnpSetUpLocation
import com.rensavel.android.features.cnp.model.NotificationType

class SubscriptionStatusChecker(
    private val cnpLocalRepository: CnpLocalRepository,
    private val cnpTrackingRepository: CnpTrackingRepository,
) {

    companion object

    /**
     * Two flags are OR-ed over all locations, so one location with PSA only and another with any
     * non-PSA type enabled give "Both". An empty list, or no stored rows, gives "None".
     */
    suspend fun getNotificationStatus(setupLocations: List<CnpSetUpLocation>): String {
        var isPSAEnabled = false
        var isCNPEnabled = false

        setupLocations.forEach { setUpLocation ->
            val placeCode = if (setUpLocation.isFollowMe) "followMe" else setUpLocation.placeCode
            // Locations with no stored row are skipped.
            val locationDb: CnpData? = cnpLocalRepository.getLocationsByName(placeCode)
            locationDb?.let {
                // Check PSA status
                if (it.isPsaEnabled) {
                    isPSAEnabled = true
                }
                // Check CNP status (any notification type other than PSA is enabled)
                if (NotificationType.values()
                        .any { type -> type != NotificationType.PSA && type.enabled(it) }
                ) {
                    isCNPEnabled = true
                }
            }
        }

        return when {
            isPSAEnabled && isCNPEnabled -> "Both"
            isPSAEnabled -> "PSA"
            isCNPEnabled -> "CNP"
            else -> "None"
        }
    }

    // Counts the locations that have PSA enabled
    suspend fun countEnabledLocations(setupLocations: List<CnpSetUpLocation>): Int {
        var count = 0

        // Three locations with PSA on, PSA off and no stored row give a count of 1.
        setupLocations.forEach { setUpLocation ->
            val placeCode = if (setUpLocation.isFollowMe) "followMe" else setUpLocation.placeCode
            val locationDb: CnpData? = cnpLocalRepository.getLocationsByName(placeCode)
            locationDb?.let {
                // Increment count if PSA is enabled for this location
                if (it.isPsaEnabled) {
                    count++
                }
            }
        }

        return count
    }

    fun updateDimension(dimension: String, value: String) {
        // Unknown dimension names are ignored, and a non-numeric PSASubscriptions value makes
        // toInt throw NumberFormatException.
        when (dimension) {
            "notificationTypes" -> cnpTrackingRepository.setNotificationTypes(value)
            "PSASubscriptions" -> cnpTrackingRepository.setSubscriptionCount(value.toInt())
        }
    }
}
