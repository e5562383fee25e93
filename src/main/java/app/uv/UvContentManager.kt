/*
 * Caches per-locale UV static content and fetches daily-max and observation UV data for a
 * location, reporting each fetched resource to telemetry. getUvColor and getCachedStaticContent
 * read only the cache, so they yield 0 and null until loadStaticContent has succeeded for the
 * current normalized locale.
 */
package app.uv

import android.graphics.Color
import app.location.PositionResolver
import app.network3.Resource
import app.serialization.CountryResolver
import app.telemetry2.TelemetryReporter
import app.telemetry2.TelemetrySource
import app.uv2.UvDailyMaxSource
import app.uv2.UvFrontendSource
import app.uv2.UvObservationSource
import com.rensavel.android.features.location.model.LocationModel
import com.rensavel.android.features.reports.uv.model.UvStaticContentModel
import com.rensavel.telemetry.schema.Category
import com.rensavel.telemetry.schema.Event
import java.util.concurrent.ConcurrentHashMap

class UvContentManager(
    private val telemetryLogger: TelemetryReporter,
    private val appLocale: CountryResolver,
    private val diadUvRepository: UvObservationSource,
    private val diadUvDailyMaxRepository: UvDailyMaxSource,
    private val uvStaticContentRepository: UvFrontendSource,
    private val positionInteractor: PositionResolver
) {
    /**
     * Keyed by normalized locale; after a locale change nothing resolves until loadStaticContent
     * runs again.
     */
    private val staticContentCache = ConcurrentHashMap<String, UvStaticContentModel>()

    /**
     * Fetches the Static Content and saves it in the cache.
     */
    suspend fun loadStaticContent(
        locationModel: LocationModel,
        telemetrySource: TelemetrySource
    ) {
        val countryCode = appLocale.normalizedLocale
        // Skips the network entirely when this locale is already cached; telemetry is only
        // reported for calls that actually fetch.
        if (!staticContentCache.containsKey(countryCode)) {
            val resource = uvStaticContentRepository.fetchFrontendData(countryCode)
            this.telemetryLogger.reportResource(Category.FrontendService, Event.Uv, resource, locationModel.placeCode, telemetrySource)
            // Failed or empty results are not cached, so the next call for the same locale fetches
            // again.
            if (resource.isSuccessful) {
                resource.data?.let { staticContentCache[countryCode] = it }
            }
        }
    }

    fun getUvColor(uvIndex: Int?): Int {
        if (uvIndex == null) return 0
        // E.g. 14 is clamped to 11, while 7 stays 7.
        val uvToUse = if (uvIndex <= 11) {
            uvIndex
        } else {
            11
        }
        // Any missing step (no content for the locale, no levels, no entry at this index, no hex
        // code) yields a color of 0.
        val colorCode = staticContentCache[appLocale.normalizedLocale]?.uvLevels?.get(uvToUse)?.colorHexCode

        return if (colorCode != null) {
            Color.parseColor(colorCode)
        } else {
            0
        }
    }

    fun getCachedStaticContent() : UvStaticContentModel? {
        return staticContentCache[appLocale.normalizedLocale]
    }

    /**
     * Fetches the Daily Max UV.
    */
    suspend fun fetchDailyMaxUv(
        locationModel: LocationModel,
        telemetrySource: TelemetrySource
    ): Resource<*> {
        val position = positionInteractor.resolve(locationModel)
        val countryCode = appLocale.normalizedLocale
        // Passes the position pair's first and second values, then the locale; the resource is
        // reported as ExternalData and returned whether or not it succeeded.
        val resource = diadUvDailyMaxRepository.fetchDailyMax(position.first, position.second, countryCode)
        this.telemetryLogger.reportResource(
            Category.ExternalData,
            Event.Uv,
            resource,
            locationModel.placeCode,
            telemetrySource
        )
        return resource
    }

    /**
     * Fetches the UV Reports.
     */
    suspend fun fetchUvReports(locationModel: LocationModel, telemetrySource: TelemetrySource): Resource<*> {
        val position = positionInteractor.resolve(locationModel)
        val countryCode = appLocale.normalizedLocale

        // Same flow as fetchDailyMaxUv, but against the observation source.
        val resource = diadUvRepository.fetchObservation(position.first, position.second, countryCode)
        this.telemetryLogger.reportResource(
            Category.ExternalData,
            Event.Uv,
            resource,
            locationModel.placeCode,
            telemetrySource
        )
        return resource
    }
}
