/*
 * Searches locations by coordinates or by text, and reads a postal code from the platform
 * Geocoder. Coordinate searches first turn latitude and longitude into strings with
 * CoordinateFormatter.formatPair before calling LocationSearchApi. textSearch and nearbySearch go
 * through the inherited callWithErrorHandling with a new SystemElapsedTimer. followMeSearch
 * instead catches errors itself and hands the raw response to toResult. reverseGeocodePostalCode
 * returns a plain String rather than a Resource.
 */
package app.location.search2

import android.app.Application
import android.location.Address
import android.location.Geocoder
import app.core.log.Logger2
import app.network3.Resource
import app.network3.SafeApiCall
import app.time.CoordinateFormatter
import app.timing.SystemElapsedTimer
import com.rensavel.android.common.data.api.LocationSearchApi
import com.rensavel.android.features.locationsearch.model.LocationSearchResultModel
import java.util.Locale

class LocationSearchRepository(
    private val appContext: Application,
    private val locationSearchApi: LocationSearchApi,
) : SafeApiCall() {

    companion object { private val TAG: String = LocationSearchRepository::class.java.simpleName }

    suspend fun followMeSearch(lat: Double, lon: Double, language: String): Resource<LocationSearchResultModel> =
        try {
            val (latStr, lonStr) = CoordinateFormatter.formatPair(lat, lon)
            toResult(locationSearchApi.getFollowMeSearchResult(language, latStr, lonStr))
        } catch (e: Throwable) {
            Resource.error(e)
        }

    suspend fun reverseGeocodePostalCode(lat: Double, lon: Double, language: String): String {
        return try {
            val geocoder = Geocoder(appContext, Locale(language))
            // Asks for at most one address, and the returned list may be null.
            val addresses: MutableList<Address>? = geocoder.getFromLocation(lat, lon, 1)
            val postal = addresses?.let {
                if (it.isNotEmpty()) {
                    Logger2.instance.debug(TAG, "Fetched Geocoder location: ${it[0]}")
                    it[0].postalCode
                } else ""
            }
            // An empty list yields "" from the branch above. A null list, or a first address with
            // no postal code, yields null, which falls back to "" here.
            postal ?: ""
        } catch (_: Exception) {
            Logger2.instance.debug(TAG, "Couldn't fetch Geocoder Location")
            ""
        }
    }

    suspend fun textSearch(
        query: String,
        apiKey: String,
        lat: Double?,
        lon: Double?,
        language: String?,
    ): Resource<LocationSearchResultModel> =
        callWithErrorHandling(SystemElapsedTimer()) {
            // Coordinates are sent only when both are present. If either is null, the two-argument
            // overload is used, and language is dropped as well.
            if (lat != null && lon != null) {
                val (latStr, lonStr) = CoordinateFormatter.formatPair(lat, lon)
                locationSearchApi.getTextSearchResults(query, apiKey, latStr, lonStr, language)
            } else {
                locationSearchApi.getTextSearchResults(query, apiKey)
            }
        }

    suspend fun nearbySearch(lat: Double, lon: Double, language: String): Resource<LocationSearchResultModel> =
        callWithErrorHandling(SystemElapsedTimer()) {
            val (latStr, lonStr) = CoordinateFormatter.formatPair(lat, lon)
            locationSearchApi.getNearbySearchResults(language, latStr, lonStr)
        }
}
