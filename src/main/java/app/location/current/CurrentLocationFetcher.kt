/*
 * Resolves a latitude and longitude into a single LocationModel through the location search
 * repository, and reports the search result to telemetry. A reverse-geocoded postal code is
 * fetched only with precise location permission. When that code is not blank, it replaces the
 * postal code of the first mapped location. fetchLocationFromPlatform just forwards a platform
 * Location's coordinates.
 */
package app.location.current

import android.location.Location
import app.core.log.Logger2
import app.location.search2.LocationSearchRepository
import app.network3.Resource
import app.permissions2.LocationPermissionChecker
import app.serialization.CountryResolver
import app.telemetry2.TelemetryReporter
import app.telemetry2.TelemetrySource
import com.rensavel.android.features.location.model.LocationModel
import com.rensavel.android.features.locationsearch.model.LocationModelMapper
import com.rensavel.android.features.locationsearch.model.LocationSearchResultModel
import com.rensavel.telemetry.schema.Category
import com.rensavel.telemetry.schema.Event
import java.util.NoSuchElementException

class CurrentLocationFetcher(
	private val locationSearchRepository: LocationSearchRepository,
	private val appLocale: CountryResolver,
	private val telemetryLogger: TelemetryReporter,
	private val locationPermissionInteractor: LocationPermissionChecker,
) {

	suspend fun fetchLocation(
		latitude: Double,
		longitude: Double,
		source: TelemetrySource
	): Resource<LocationModel> {
		Logger2.instance.debug(
			TAG,
			"getLocation: lat = $latitude, long = $longitude, from = $source"
		)
		// Stays empty without precise permission, and the blank check below then keeps the
		// mapper's postal code.
		var postalCode = ""
		if (locationPermissionInteractor.hasPreciseLocation()) {
			postalCode = locationSearchRepository.reverseGeocodePostalCode(
				latitude,
				longitude,
				appLocale.normalizedLocale
			)
		}
		val followMeSearchResponse = locationSearchRepository.followMeSearch(
			latitude,
			longitude,
			appLocale.normalizedLocale
		)

		// The response is reported before it is checked, so failed searches are reported too.
		telemetryLogger.reportResource(
			Category.LocationSearch,
			Event.CurrentLocation,
			followMeSearchResponse,
			null,
			source = source,
		)

		if (followMeSearchResponse.data == null) return Resource.error(Throwable())
		// Of the mapped nested lists, only the first element of the first list is used; if either
		// list is empty, the result is an error.
		followMeSearchResponse.data?.let { locationSearchResultModel ->
			val location = LocationModelMapper.convertToLocationModels(locationSearchResultModel)
				.firstOrNull()
				?.firstOrNull()

			return if (location != null) {
				if (postalCode.isNotBlank()) {
					location.postalCode = postalCode
				}
				Resource.success(location)
			} else {
				Resource.error(Throwable())
			}
		} ?: return Resource.error(
			NoSuchElementException("Result was not a ${LocationSearchResultModel::class.java.simpleName}"),
			followMeSearchResponse.response
		)
	}

	suspend fun fetchLocationFromPlatform(locationData: Location, source: TelemetrySource): Resource<LocationModel> = fetchLocation(locationData.latitude, locationData.longitude, source)

	companion object {
		// Tag for fetchLocation's debug output.
		private val TAG = CurrentLocationFetcher::class.java.simpleName
	}

}
