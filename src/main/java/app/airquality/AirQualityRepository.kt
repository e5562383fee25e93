/*
 * Loads air quality observations and locale-specific static content, and maps an observation's
 * index value to a display color or at-risk text. Static content is kept in memory by normalized
 * locale and then by report type. Only successful loads are stored. getColor, getAtRiskText and
 * getStaticContent read only this store, so loadStaticContent must succeed for the current locale
 * and report type first; until then they return 0, an empty string or null. Both fetch methods
 * report their result to telemetry before using or returning it.
 */
package app.airquality

import android.graphics.Color
import app.location.PositionResolver
import app.serialization.CountryResolver
import app.telemetry2.TelemetryReporter
import app.telemetry2.TelemetrySource
import com.rensavel.android.features.location.model.LocationModel
import com.rensavel.android.features.reports.airquality.model.AirQualityObservationModel
import com.rensavel.android.features.reports.airquality.model.AirQualityStaticContentModel
import com.rensavel.telemetry.schema.Category
import com.rensavel.telemetry.schema.Event
import com.rensavel.weathereyeandroid.unified.model.report.AirQualityReportType
import data.diad.AirObservationRepository
import data.diad.StaticContentRepository
import app.network3.Resource
import java.util.Locale

class AirQualityRepository(
    private val airQualityObservationRepository: AirObservationRepository,
    private val airQualityStaticContentRepository: StaticContentRepository,
    private val positionInteractor: PositionResolver,
    private val telemetryLogger: TelemetryReporter,
    private val appLocale: CountryResolver,
) {
    /**
     * The outer key is the normalized locale string, so a change of locale needs a fresh load. The
     * inner map holds only successfully loaded content. Nothing in this class ever removes
     * entries.
     */
    private val cacheStaticData:
        // Locale, Report type, Content model
        MutableMap<String, MutableMap<AirQualityReportType, AirQualityStaticContentModel>> =
        mutableMapOf()

    suspend fun loadStaticContent(
        location: LocationModel,
        reportType: AirQualityReportType,
        telemetrySource: TelemetrySource,
    ) {
        val locale = appLocale.normalizedLocale
        // An entry exists only after a successful load, so a failed or empty fetch leaves no entry
        // and the next call fetches again.
        if (cacheStaticData[locale]?.containsKey(reportType) == true) {
            return
        }
        // The inner map is created before the fetch so the set after a success has a map to write
        // into. After a failure the map may stay empty, and the lookups below then fall through to
        // their defaults.
        if (!cacheStaticData.containsKey(locale)) {
            cacheStaticData[locale] = mutableMapOf()
        }
        // The content service receives the report type's string form in lowercase.
        val reportTypeStr = reportType.toString().lowercase(Locale.getDefault())
        val contentRes = airQualityStaticContentRepository.fetchAqFrontendData(
            locale,
            reportTypeStr,
        )
        // Telemetry is logged for every fetch result, failed or successful, before anything is
        // cached.
        telemetryLogger.reportResource(
            Category.FrontendService,
            Event.AirQuality,
            contentRes,
            location.placeCode,
            telemetrySource,
        )
        if (contentRes.isSuccessful) {
            // A successful response with null data stores nothing.
            val staticModel = contentRes.data as AirQualityStaticContentModel?
            staticModel?.let {
                cacheStaticData[locale]?.set(reportType, it)
            }
        }
    }

    /**
     * Returns text only for AQHI. Any missing observation, index value, cached content or color
     * entry gives an empty string.
     */
    fun getAtRiskText(observationModel: AirQualityObservationModel?): String {
        if (observationModel == null) return ""
        val index = observationModel.airQualityObservation?.index ?: return ""
        val value = index.value ?: return ""
        // The integer form of the index value is used as the string key into colorHexCodes.
        var colorCodeKey = value.toInt()
        val locale = appLocale.normalizedLocale
        val reportTypesMap = cacheStaticData[locale] ?: return ""
        val reportType: AirQualityReportType = AirQualityReportType.fromTypeString(
            observationModel.airQualityObservation?.dataType?.value,
        )
        // The cap applies whatever the report type, though only AQHI uses the key. An index of 13
        // looks up "11". Values below the cap pass through unchanged.
        if (colorCodeKey > 11) colorCodeKey = 11

        when (reportType) {
            AirQualityReportType.AQHI -> {
                val data = reportTypesMap[reportType] ?: return ""
                val colorCodeObj = data.colorHexCodes?.get(colorCodeKey.toString()) ?: return ""
                return colorCodeObj.atRiskText ?: ""
            }
            else -> {
                return ""
            }
        }
    }

    /**
     * Returns 0 whenever any piece is missing, so callers cannot tell "no data" from a parsed
     * color of 0.
     */
    fun getColor(observationModel: AirQualityObservationModel?): Int {
        if (observationModel == null) return 0
        val index = observationModel.airQualityObservation?.index ?: return 0
        val value = index.value ?: return 0
        var colorCodeKey = value.toInt()
        val locale = appLocale.normalizedLocale
        val reportTypesMap = cacheStaticData[locale] ?: return 0
        val reportType: AirQualityReportType = AirQualityReportType.fromTypeString(
            observationModel.airQualityObservation?.dataType?.value,
        )
        // The cap depends on the type. For AQHI, 14 becomes key "11". For AQI, 75 becomes key
        // "51". Other types use the value uncapped.
        when (reportType) {
            AirQualityReportType.AQHI -> {
                if (colorCodeKey > 11) colorCodeKey = 11
            }
            AirQualityReportType.AQI -> {
                if (colorCodeKey > 51) colorCodeKey = 51
            }
            else -> {}
        }

        val data = reportTypesMap[reportType] ?: return 0
        val colorCodeObj = data.colorHexCodes?.get(colorCodeKey.toString()) ?: return 0
        val hex = colorCodeObj.code ?: return 0

        // Color.parseColor throws IllegalArgumentException for an unparsable string, and nothing
        // here catches it.
        return Color.parseColor(hex)
    }

    suspend fun fetchObservation(
        location: LocationModel,
        telemetrySource: TelemetrySource,
    ): Resource<*> {
        // The pair's first and second values are passed in that order as the two coordinates of
        // the observation request.
        val coordinates = positionInteractor.resolve(location)
        val observationRes =
            airQualityObservationRepository.fetchAirObservation(
                coordinates.first,
                coordinates.second,
                appLocale.normalizedLocale,
            )
        // The resource is reported to telemetry and then returned as-is, whether it succeeded or
        // failed.
        telemetryLogger.reportResource(
            Category.ExternalData,
            Event.AirQuality,
            observationRes,
            location.placeCode,
            telemetrySource,
        )
        return observationRes
    }

    /**
     * Reads only the cache. Returns null until loadStaticContent has stored content for the
     * current locale and this report type.
     */
    fun getStaticContent(reportType: AirQualityReportType): AirQualityStaticContentModel? {
        val locale = appLocale.normalizedLocale
        val reportTypeMap = cacheStaticData[locale]
        return reportTypeMap?.get(reportType)
    }
}
