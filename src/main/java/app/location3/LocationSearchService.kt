/*
 * Resolves user input into location models through remote search repositories and reports each raw
 * search result to telemetry before mapping it. Place-code and friendly-URL lookups return a
 * single location, while text and nearby searches return the mapper's full nested lists. Text
 * search adds the follow-me location, if any, to the query. Nearby search first resumes follow-me
 * updates, then takes the device's last known fix from the fused location client, falling back to
 * the follow-me location. Failed or empty results become an error Resource with a message-less
 * Throwable.
 */
package app.location3

import android.annotation.SuppressLint
import android.app.Application
import app.followme.FollowMeManager
import app.location.search2.LocationLookupRepository
import app.location.search2.LocationSearchRepository
import app.core.DispatcherProvider
import app.network3.Resource
import app.serialization.AppLocale
import app.telemetry2.TelemetryReporter
import app.telemetry2.TelemetrySource
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.rensavel.android.features.location.model.LocationModel
import com.rensavel.android.features.locationsearch.model.LocationModelMapper
import com.rensavel.telemetry.schema.Category
import com.rensavel.telemetry.schema.Event
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.withContext

open class LocationSearchService(
    private val followMeManager: FollowMeManager,
    private val locationSearchRepository: LocationSearchRepository,
    private val placeCodeSearchRepository: LocationLookupRepository,
    private val telemetryLogger: TelemetryReporter,
    private val appLocale: AppLocale,
    private val appContext: Application,
    private val dispatcherProvider: DispatcherProvider
) {

    /**
     * Created on first use, which happens only when a nearby search requests the last known
     * location.
     */
    private val fusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(appContext)
    }
    /**
     * Returns the follow-me location when follow-me is enabled
     * @return current location or null
     */
    private fun findCurrentLocation(): LocationModel? {
        // When follow-me is off, no state is read and the result is null.
        return if (followMeManager.isFollowMe2()) {
            followMeManager.getStateAndListen(null).locationModel
        } else {
            null
        }
    }

    /**
     * Suspends until the fused client's last-location task completes. One of the two listeners
     * resumes the continuation with the GMS fix, or else with the follow-me location, or with two
     * nulls when neither exists. The missing-permission lint check is suppressed, so this method
     * does not verify location permission itself.
     */
    @SuppressLint("MissingPermission")
    private suspend fun requestLastLocation(): Pair<Double?, Double?> =
        suspendCoroutine { cont ->
            fusedLocationClient.lastLocation
                .addOnSuccessListener { location ->
                    if (location != null) {
                        cont.resume(Pair(location.latitude, location.longitude))
                    } else {
                        // Fallback to follow-me cache if GMS has no last known location
                        cont.resume(Pair(findCurrentLocation()?.latitude, findCurrentLocation()?.longitude))
                    }
                }
                .addOnFailureListener {
                    // If current location call fails, we try to find last/cached location
                    cont.resume(Pair(findCurrentLocation()?.latitude, findCurrentLocation()?.longitude))
                }
        }

    /**
     * The raw lookup result is reported to telemetry whatever its outcome. Then only the first
     * location of the first mapped group is kept. A failed lookup or an empty mapping becomes an
     * error with a message-less Throwable, so the original cause is not passed on.
     */
    suspend fun searchByPlaceCode(placeCode: String): Resource<LocationModel> {
        val localizedLanguageCode = appLocale.normalizedLocale
        val dataCodeLocationSearchResultModel =
            placeCodeSearchRepository.placeCodeSearch(placeCode, localizedLanguageCode)
        this.telemetryLogger.reportResource(
            Category.LocationSearch,
            Event.Placecode,
            dataCodeLocationSearchResultModel,
            null,
            TelemetrySource.APP
        )
        val locationModel = dataCodeLocationSearchResultModel.data?.let {
            LocationModelMapper.convertToLocationModels(it).firstOrNull()?.firstOrNull()
        }
        return if (locationModel != null) {
            Resource.success(locationModel)
        } else {
            Resource.error(Throwable())
        }
    }

    /**
     * Same flow as searchByPlaceCode, but it resolves a friendly URL and reports under the
     * FriendlyURL event.
     */
    suspend fun searchByFriendlyUrl(friendlyUrl: String): Resource<LocationModel> {
        val localizedLanguageCode = appLocale.normalizedLocale
        val dataCodeLocationSearchResultModel =
            placeCodeSearchRepository.friendlyUrlSearch(friendlyUrl, localizedLanguageCode)
        this.telemetryLogger.reportResource(
            Category.LocationSearch,
            Event.FriendlyURL,
            dataCodeLocationSearchResultModel,
            null,
            TelemetrySource.APP
        )
        val locationModel = dataCodeLocationSearchResultModel.data?.let {
            LocationModelMapper.convertToLocationModels(it).firstOrNull()?.firstOrNull()
        }
        return if (locationModel != null) {
            Resource.success(locationModel)
        } else {
            Resource.error(Throwable())
        }
    }

    suspend fun searchByText(text: String): Resource<List<List<LocationModel>>> {
        val localizedLanguageCode = appLocale.normalizedLocale
        // findCurrentLocation is called once per field. With follow-me off, all three values are
        // null and the text search is sent without coordinates or country code.
        val currentLatitude = findCurrentLocation()?.latitude
        val currentLongitude = findCurrentLocation()?.longitude
        val currentCountryCode = findCurrentLocation()?.countryCode
        val locationSearchResultModel = locationSearchRepository.textSearch(text, localizedLanguageCode,currentLatitude,currentLongitude,currentCountryCode)
        this.telemetryLogger.reportResource(
            Category.LocationSearch,
            Event.Text,
            locationSearchResultModel,
            null,
            TelemetrySource.APP
        )
        // All mapped groups are returned here, unlike the single-place lookups that keep only the
        // first entry.
        return if (locationSearchResultModel.data != null) {
            Resource.success(
                LocationModelMapper.convertToLocationModels(locationSearchResultModel.data)
            )
        } else {
            Resource.error(Throwable())
        }
    }

    /**
     * Returns null instead of an error Resource when no coordinates are available, so callers must
     * handle both outcomes.
     */
    suspend fun findNearbyLocations(): Resource<List<List<LocationModel>>>? {
        // Follow-me location updates are resumed on every call, before the last known position is
        // read.
        followMeManager.resumeLocationUpdates()
        val (lat, lon) = requestLastLocation()
        if (lat == null || lon == null) {
            return null
        }

        // The search, the telemetry report and the mapping run on the IO dispatcher. The block's
        // last expression becomes the returned Resource.
        return withContext(dispatcherProvider.ioDispatcher) {
            val localizedLanguageCode = appLocale.normalizedLocale
            val locationSearchResultModel =
                locationSearchRepository.nearbySearch(
                    lat,
                    lon,
                    localizedLanguageCode
                )
            // The label is needed because inside withContext a plain this refers to the
            // CoroutineScope receiver, not the service.
            this@LocationSearchService.telemetryLogger.reportResource(
                Category.LocationSearch,
                Event.Nearby,
                locationSearchResultModel,
                null,
                TelemetrySource.APP
            )
            if (locationSearchResultModel.data != null) {
                Resource.success(
                    LocationModelMapper.convertToLocationModels(locationSearchResultModel.data)
                )
            } else {
                Resource.error(Throwable())
            }
        }
    }
}
