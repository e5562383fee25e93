/*
 * Fetches active storm-centre events for a location, records per place code whether a storm centre
 * is enabled, and reports the result to telemetry. Countries outside the supported list are marked
 * disabled and return success(null) early, without telemetry.
 */
package news.config

import com.rensavel.android.features.location.model.LocationModel
import com.rensavel.android.features.welletro.model.WelleTroModel
import com.rensavel.telemetry.schema.Category
import com.rensavel.telemetry.schema.Event
import java.util.Locale
import app.serialization.CountryResolver
import app.network3.Resource
import app.storm.StormCentreRepository
import app.storm.StormCentreTrackingRepository
import app.telemetry2.TelemetryReporter
import app.telemetry2.TelemetrySource

class WelleTroLoader(
    private val welleTroRepository: StormCentreRepository,
    private val welleTroTrackingRepository: StormCentreTrackingRepository,
    private val appLocale: CountryResolver,
    private val telemetryLogger: TelemetryReporter
) {
    suspend fun loadStormCentre(
        locationModel: LocationModel,
        source: TelemetrySource = TelemetrySource.APP
    ): Resource<WelleTroModel?> {
        val locationPlaceCode = locationModel.placeCode
        val locationCountryCode = locationModel.countryCode
        // This error stays the result unless a place code is present. A null country code alone
        // does not prevent the fetch.
        var resourceModel: Resource<WelleTroModel?> =
            Resource.error(Throwable("Location model country code or place code is null"))

        // Checked only when both codes are present. Example: "US" lowercases to "us" and passes,
        // while "GB" becomes "gb" and is disabled.
        if (!locationCountryCode.isNullOrEmpty() && !locationPlaceCode.isNullOrEmpty()) {
            val isCountrySupported = SUPPORTED_COUNTRY_CODES.contains(locationCountryCode.lowercase(Locale.CANADA))
            if (!isCountrySupported) {
                welleTroTrackingRepository.setStormCentreEnabled(locationPlaceCode, false)
                return Resource.success(null)
            }
        }

        if (!locationPlaceCode.isNullOrEmpty()) {
            val latitude = locationModel.latitudeOrNan()
            val longitude = locationModel.longitudeOrNan()

            val languageCode = appLocale.normalizedLocale
            resourceModel = welleTroRepository.fetchActiveStormCentreEvents(latitude, longitude, languageCode)
            // Enabled only when the fetched data holds a stormCentreModel. A result with null data
            // disables it.
            welleTroTrackingRepository.setStormCentreEnabled(locationPlaceCode, resourceModel.data?.stormCentreModel != null)
        }

        telemetryLogger.reportResource(
            Category.CMSData, Event.StormCentre,
            resourceModel, locationModel.placeCode, source
        )
        return resourceModel
    }

    companion object {
        private val SUPPORTED_COUNTRY_CODES = listOf("ca", "us")
    }
}
