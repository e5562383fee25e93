/*
 * Fetches the bug forecast for a location and keeps front-end display content per locale, then
 * maps species activity levels to a colour and label from that content. Each public call reads the
 * app's normalized locale through getLocale, which also records it so hasLocaleChanged can compare
 * it later. getFrontEndContent must run and succeed before getContents, getActivityColor or
 * getActivityLabel can return cached values; until then those fall back to defaults.
 */
package app.bugs

import android.graphics.Color
import app.bugdata.BugFrontendDataSource
import app.bugdata.BugForecastDataSource
import com.rensavel.android.features.location.model.LocationModel
import com.rensavel.android.features.reports.bugs.model.BugFrontEndContentModel
import com.rensavel.android.features.reports.bugs.model.Species
import com.rensavel.telemetry.schema.Category
import com.rensavel.telemetry.schema.Event
import locale.AppLocale
import app.location.PositionResolver
import app.network3.Resource
import app.telemetry2.TelemetryReporter
import app.telemetry2.TelemetrySource
import resources.styles.ThemeColorIds
import java.util.concurrent.ConcurrentHashMap

class BugForecastManager(
    private val telemetryLogger: TelemetryReporter,
    private val appLocale: AppLocale,
    private val bugReportRepository: BugForecastDataSource,
    private val bugReportFrontEndContentRepository: BugFrontendDataSource,
    private val positionInteractor: PositionResolver
) {
    /**
     * Last locale seen by getLocale; it stays null until the first call, so hasLocaleChanged
     * returns true before any locale has been read.
     */
    private var currentLocale: String? = null
    /**
     * Front-end content keyed by locale string; an entry is added only after a successful fetch
     * with non-null data.
     */
    private val contents = ConcurrentHashMap<String, BugFrontEndContentModel?>()

    suspend fun getBugsForecast(
        locationModel: LocationModel,
        telemetrySource: TelemetrySource = TelemetrySource.APP
    ): Resource<*> {

        val (latitude, longitude) = positionInteractor.resolve(locationModel)
        // The forecast is requested in the current locale, and the telemetry event records the
        // whole result, successful or not.
        val locale = getLocale()
        val result = bugReportRepository.fetchBugForecast(latitude, longitude, locale)

        telemetryLogger.logEvent(
            Category.ExternalData,
            Event.BugsForecast,
            result,
            locationModel.placeCode,
            telemetrySource
        )

        return result
    }

    suspend fun getFrontEndContent(
        locationModel: LocationModel,
        telemetrySource: TelemetrySource = TelemetrySource.APP
    ) {
        val locale = getLocale()

        // A locale already in the cache is never fetched again, so a failed fetch leaves no entry
        // and the next call retries.
        if (!contents.containsKey(locale)) {
            val frontEndContentResponse = bugReportFrontEndContentRepository.fetchBugFrontendData(locale)
            telemetryLogger.logEvent(
                Category.FrontendService,
                Event.BugsForecast,
                frontEndContentResponse,
                locationModel.placeCode,
                telemetrySource
            )
            if (frontEndContentResponse.isSuccessful) {
                frontEndContentResponse.data?.let {
                    contents[locale] = it
                }
            }
        }
    }

    fun getContents(): BugFrontEndContentModel? {
        val locale = getLocale()

        return contents[locale]
    }

    private fun getLocale(): String {
        val locale = appLocale.normalizedLocale
        currentLocale = locale

        return locale
    }

    /**
     * Uses the highest activity value below 4 and ignores null or higher values. For example,
     * values 2, 5 and 3 give 3, and the lookup key is "3"; with no qualifying values the key is
     * "1". A missing entry falls back to the theme colour.
     */
    fun getActivityColor(species: Map<String, Species>?): Int {
        // Dynamically load colors and labels from front end content.
        val activityIndex = species?.values
            ?.filter { it.activity?.value != null && it.activity.value < 4 }
            ?.maxByOrNull { it.activity?.value ?: 0 }?.activity?.value ?: 1

        val colorHex = getContents()?.index?.get(activityIndex.toString())?.colorHexCode
        return colorHex?.let { Color.parseColor(colorHex) } ?: ThemeColorIds.colorTertiary
    }

    fun getActivityLabel(species: Map<String, Species>?): String {
        // Dynamically load colors and labels from front end content.
        val activityIndex = species?.values
            ?.filter { it.activity?.value != null && it.activity.value < 4 }
            ?.maxByOrNull { it.activity?.value ?: 0 }?.activity?.value ?: 1

        // The legend is looked up with the Int index itself, while the colour index above uses its
        // string form.
        val bugActivityModel = getContents()?.legend?.get(activityIndex)

        return bugActivityModel?.labelText ?: "N/A"
    }

    /**
     * Compares the locale recorded by the last manager call against the app's current one, so
     * callers can tell when cached content no longer matches.
     */
    fun hasLocaleChanged(): Boolean {
        return currentLocale != appLocale.normalizedLocale
    }

    companion object {
        const val ACTIVITY_COUNT = 8
    }
}
