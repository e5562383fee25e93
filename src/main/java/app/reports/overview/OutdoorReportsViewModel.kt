/*
 * Builds the outdoor reports overview for one location and turns taps on its tiles into detail
 * content. loadReports runs the pollen, air quality, UV and bug loaders at the same time on the IO
 * dispatcher. Each loader returns a tile model or null, and the non-null tiles are gathered into
 * one store that is posted to reports. The pollen, air quality and UV loaders also keep their
 * latest column in a field, and the UV loader also keeps the daily maximum. The open methods read
 * these fields back when a tile is clicked, so the detail they post only has data after a load has
 * filled the field for that product.
 */
package app.reports.overview

import analytics.EventParams
import analytics2.AnalyticsHelper
import analytics3.AnalyticsTracker
import analytics3.SingleClickTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.airquality.AirQualityRepository
import app.bugs.BugForecastManager
import app.conversion2.OverviewTestClickInteractor
import app.core.DispatcherProvider
import app.model.WeatherReportContent
import app.pollen.PollenInteractor
import app.serialization.CountryResolver
import app.telemetry2.TelemetrySource
import app.text.IgnoreCaseMatcher
import app.time.LocationRegions
import app.ui.system.SingleLiveEvent
import app.uv.UvContentManager
import app.weather.feed.PollenIndexMapper
import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.features.ads.model.AdProduct
import com.rensavel.android.features.location.model.LocationModel
import com.rensavel.android.features.reports.airquality.model.AirQualityObservationModel
import com.rensavel.android.features.reports.common.model.ReportBarColumn
import com.rensavel.android.features.reports.model.OutdoorReportsModel
import com.rensavel.android.features.reports.pollen.model.PollenObservation
import com.rensavel.android.features.reports.uv.model.UvDailyMaxModel
import com.rensavel.android.features.reports.uv.model.UvObservationModel
import com.rensavel.weathereyeandroid.unified.model.report.AirQualityReportType
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import outdoor.OutdoorReportsStore
import reports.ReportBarColumnFactory

/**
 * pollenSpeciesIndexToColourComputer defaults to a mapper built on the same pollenInteractor that
 * the pollen loader uses.
 */
class OutdoorReportsViewModel(
    private val bugReportInteractor: BugForecastManager,
    private val uvInteractor: UvContentManager,
    private val pollenInteractor: PollenInteractor,
    private val airQualityInteractor: AirQualityRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val reportsMapper: ReportBarColumnFactory,
    private val appLocale: CountryResolver,
    private val trackingManager: AnalyticsTracker,
    private val clickEventNoCounter: SingleClickTracker,
    private val overviewTestClickInteractor: OverviewTestClickInteractor,
    private val pollenSpeciesIndexToColourComputer: PollenIndexMapper = PollenIndexMapper(pollenInteractor)
) {
    /**
     * This is written with postValue, because the loads finish on a background coroutine rather
     * than the main thread.
     */
    private val reportsLiveData = MutableLiveData<OutdoorReportsStore>()

    val reports: LiveData<OutdoorReportsStore>
        get() = reportsLiveData

    /**
     * This carries the detail content built by the open methods, and the bug content built in
     * onReportClicked, to whatever observes clickthroughEvents.
     */
    private val clickthroughLiveData = SingleLiveEvent<WeatherReportContent>()

    val clickthroughEvents: LiveData<WeatherReportContent>
        get() = clickthroughLiveData

    /**
     * loadUvReport sets this to the new column on success and clears it when either UV fetch
     * fails; openUvReport reads it.
     */
    private var uvColumn: ReportBarColumn? = null
    /**
     * This is only assigned on a successful UV load, so a later failed load leaves the previous
     * daily maximum in place.
     */
    private var uvDailyMax: UvDailyMaxModel? = null

    /**
     * This is only assigned when the pollen load succeeds; a failed load keeps the previous
     * column.
     */
    private var pollenColumn: ReportBarColumn? = null

    /**
     * This is only assigned when the air quality load succeeds; a failed load keeps the previous
     * column.
     */
    private var airQualityColumn: ReportBarColumn? = null

    fun loadReports(location: LocationModel) {
        // Each call starts with an empty store, so reloading replaces the tiles instead of adding
        // to them.
        val store = OutdoorReportsStore()
        // Every call launches its own coroutine, so overlapping calls each post a store, and the
        // one that finishes last is what observers see.
        CoroutineScope(dispatcherProvider.ioDispatcher).launch {
            // The results come back in the order pollen, air quality, UV, bugs. If any loader
            // throws, awaitAll fails and no store is posted for this call.
            awaitAll(
                async { loadPollenReport(location) },
                async { loadAirQualityReport(location) },
                async { loadUvReport(location) },
                async { loadBugReport(location) }
            ).filterNotNull().forEach {
                // Null results are dropped, so a product with no data gets no tile. The tiles that
                // remain are added in the order listed above.
                store.addReport(it)
            }

            reportsLiveData.postValue(store)
        }
    }

    fun onReportClicked(report: OutdoorReportsModel) {
        // The tile's adProduct picks the handler. Bug tiles only post content carrying the product
        // and record no analytics, unlike the other three.
        return when (report.adProduct) {
            AdProduct.ReportsUv -> openUvReport(report.location)
            AdProduct.ReportsPollen -> openPollenReport(report.location)
            AdProduct.ReportsAirQuality -> openAirQualityReport(report.location)
            AdProduct.ReportsBugs -> clickthroughLiveData.postValue(WeatherReportContent(AdProduct.ReportsBugs))

            else -> TODO("Have not yet implemented report clickthrough for ${report.adProduct}")
        }
    }

    private suspend fun loadBugReport(locationModel: LocationModel): OutdoorReportsModel? {
        // Bug reports are only shown for North American locations
        if(!LocationRegions.isNorthAmerican(locationModel)){
            return null
        }

        // The forecast is fetched before the cached content is read.
        val conditionResponse = bugReportInteractor.fetchForecast(locationModel).data
        val content = bugReportInteractor.getCachedContent()

        // The bug tile is hidden if the cached legend is missing or empty, or if the fetch
        // returned no data.
        if (content?.legend == null || content.legend.isEmpty() || conditionResponse == null) return null

        val bugForecast = conditionResponse.bugForecast ?: return null
        // Only the first species is used. An empty forecast list passes a null species to both the
        // colour lookup and the label lookup.
        val species = bugForecast.firstOrNull()

        val activityColor = bugReportInteractor.getActivityColor(species?.species)
        val activityValue = bugReportInteractor.getActivityLabel(species?.species)

        return OutdoorReportsModel(
            locationModel,
            AdProduct.ReportsBugs,
            R.drawable.ic_icon_humidity,
            R.string.report_title_bugs,
            activityColor,
            activityValue
        )
    }

    private suspend fun loadAirQualityReport(locationModel: LocationModel): OutdoorReportsModel? {
        val response = airQualityInteractor.fetchObservation(locationModel, TelemetrySource.APP)
        val model = response.data

        // The report type comes from the observation's data type string. A missing model,
        // observation or type gives UNKNOWN.
        val reportType = model?.airQualityObservation?.dataType?.value
            ?.let { AirQualityReportType.fromTypeString(it) } ?: AirQualityReportType.UNKNOWN

        // A failed response or an unrecognised type hides the air quality tile before any static
        // content is loaded.
        if (!response.isSuccessful || reportType == AirQualityReportType.UNKNOWN) {
            return null
        }

        // Static content is requested for the resolved type, which is why this call has to follow
        // the type check.
        airQualityInteractor.loadStaticContent(locationModel, reportType, TelemetrySource.APP)

        // This point is only reached with a known type, and that already means model is non-null.
        // The check lets model be used as non-null below.
        if (model == null) {
            return null
        }

        val color = airQualityInteractor.getColor(model)

        // The column is kept so that openAirQualityReport can rebuild the detail from it later.
        val column = reportsMapper.createAirQualityColumn(model, color)
        airQualityColumn = column
        // The tile shows an empty value when the observation has no index text.
        val value = model.airQualityObservation?.index?.text ?: ""
        return OutdoorReportsModel(
            locationModel,
            AdProduct.ReportsAirQuality,
            R.drawable.ic_overview_air_quality,
            R.string.report_title_air_quality,
            column.color,
            value
        )
    }

    private suspend fun loadPollenReport(locationModel: LocationModel): OutdoorReportsModel? {
        val response = pollenInteractor.fetchObservation(locationModel, TelemetrySource.APP)
        val index = response.data?.index
        val model = response.data

        // The tile needs a successful response, data and an index. If any one is missing, the tile
        // is omitted.
        if (!response.isSuccessful || index == null || model == null) {
            return null
        }

        pollenInteractor.loadStaticContent(locationModel, TelemetrySource.APP)

        // The raw index value is mapped by the interactor before the column is built, and the tile
        // colour is then taken from that column.
        val mappedIndex = pollenInteractor.mapIndexValue(index.value)

        val column = reportsMapper.createPollenColumn(model, mappedIndex)
        pollenColumn = column

        return OutdoorReportsModel(
            locationModel,
            AdProduct.ReportsPollen,
            R.drawable.ic_icon_humidity,
            R.string.report_title_pollen,
            column.color,
            index.text ?: ""
        )
    }

    private suspend fun loadUvReport(locationModel: LocationModel): OutdoorReportsModel? =
        withContext(dispatcherProvider.ioDispatcher) {
            val uvReportsResponseDeferred = async {
                uvInteractor.fetchUvReports(locationModel, TelemetrySource.APP)
            }
            val uvDailyMaxDeferred = async {
                uvInteractor.fetchDailyMaxUv(locationModel, TelemetrySource.APP)
            }

            val uvReportsResponse = uvReportsResponseDeferred.await()
            val model = uvReportsResponse.data
            val uvDailyMaxResponse = uvDailyMaxDeferred.await()
            val uvMax = uvDailyMaxResponse.data

            // The UV tile needs both responses to succeed with data. If either one fails, the tile
            // is hidden and the cached column is cleared.
            if (!uvReportsResponse.isSuccessful || model == null
                || !uvDailyMaxResponse.isSuccessful || uvMax == null
            ) {
                uvColumn = null
                return@withContext null
            }

            uvInteractor.loadStaticContent(locationModel, TelemetrySource.APP)

            // The colour comes from the current observation's index value. A missing index passes
            // null to getUvColor.
            val obsColour = uvInteractor.getUvColor(model.obs?.index?.value)

            val column = reportsMapper.createUvColumn(model, obsColour)
            uvColumn = column
            uvDailyMax = uvMax
            val value = model.obs?.index?.text ?: ""

            OutdoorReportsModel(
                locationModel,
                AdProduct.ReportsUv,
                R.drawable.ic_overview_uv,
                R.string.report_title_uv,
                column.color,
                value
            )
        }

    fun openUvReport(location: LocationModel) {
        // If no UV column is cached, the observation is null and the detail is built without it.
        val uvObservation = uvColumn?.reportModel as UvObservationModel?
        val observationColor = uvInteractor.getUvColor(uvObservation?.obs?.index?.value)

        // Only the first daily maximum entry is used. When there is none, its colour falls back to
        // 0.
        val maxObservation = uvDailyMax?.uvMaxList?.firstOrNull()
        val maxObservationColor =
            maxObservation?.let { uvInteractor.getUvColor(it.index?.value) } ?: 0

        val data = WeatherReportContent(
            uvObservation,
            uvInteractor.getCachedStaticContent(),
            observationColor,
            uvDailyMax,
            maxObservationColor,
            AdProduct.ReportsUv,
            appLocale.isFrench()
        )
        // Each detail gets a hub context built from the location's search code.
        data.hubContext = IgnoreCaseMatcher(location.searchCode)
        clickthroughLiveData.postValue(data)
        // The detail is posted first. After that come three analytics calls: the page event, the
        // single click tracker and the overview test click.
        trackReport("UV", location)
        clickEventNoCounter.trackClick("overviewUVReport", "overview")
        overviewTestClickInteractor.trackOverviewClick()
    }

    fun openAirQualityReport(locationModel: LocationModel) {
        // The report type is worked out again from the cached observation, not kept from the load.
        val observationModel = airQualityColumn?.reportModel as AirQualityObservationModel?
        val type =
            AirQualityReportType.fromTypeString(observationModel?.airQualityObservation?.dataType?.value)
        // The colour and the at-risk text are both taken from the cached observation, which is
        // null if no column has been stored.
        val color = airQualityInteractor.getColor(observationModel)
        val atRiskObservation = airQualityInteractor.getAtRiskText(observationModel)

        val data = WeatherReportContent(
            airQualityInteractor.getStaticContent(type),
            observationModel,
            color,
            atRiskObservation,
            AdProduct.ReportsAirQuality
        )
        data.hubContext = IgnoreCaseMatcher(locationModel.searchCode)
        clickthroughLiveData.postValue(data)
        trackReport("airQuality", locationModel)
        clickEventNoCounter.trackClick("overviewAQReport", "overview")
        overviewTestClickInteractor.trackOverviewClick()
    }

    private fun openPollenReport(location: LocationModel) {
        // Both index maps fall back to empty maps when no pollen column is cached.
        val observationModel = pollenColumn?.reportModel as PollenObservation?

        val mappedIndexValues = observationModel?.let {
            pollenSpeciesIndexToColourComputer.mapPollenIndexes(it)
        } ?: emptyMap()

        val mappedIndexValuesAlt = observationModel?.let {
            pollenSpeciesIndexToColourComputer.mapPollenIndexesAlt(it)
        } ?: emptyMap()

        val data = WeatherReportContent(
            observationModel,
            pollenInteractor.pollenTypeDetails(),
            mappedIndexValues,
            mappedIndexValuesAlt,
            AdProduct.ReportsPollen
        )
        data.hubContext = IgnoreCaseMatcher(location.searchCode)
        clickthroughLiveData.postValue(data)
        trackReport("pollen", location)
        clickEventNoCounter.trackClick("overviewPollenReport", "overview")
        overviewTestClickInteractor.trackOverviewClick()
    }

    /**
     * This records a details page event carrying the location, a page name joined from the product
     * and "details", the product and a fixed SubProduct of "details".
     */
    private fun trackReport(product: String, location: LocationModel) {
        trackingManager.track(
            EventParams()
                .put("Location", location)
                .put(
                    "PageName",
                    AnalyticsHelper.joinLabel(product, "details", location, false)
                )
                .put("Product", product)
                .put("SubProduct", "details")
        )
    }
}
