/*
 * Keeps each home-screen widget's settings and cached weather in a DAO-backed row and fills that
 * row from the observation, hourly, alerts and severe-weather fetchers. refreshAllWidgets and
 * refreshWidgetById resolve a widget's location, then loadWidgetData fetches every data type that
 * the widget's type lists and writes the results into the row as JSON strings or counts. Each load
 * is bracketed by two update broadcasts to the type's provider class, the first flagged as
 * refreshing. getWidgetViewModel reads the row back, dropping data older than the remote-config
 * expiry and decoding the JSON. Adding and deleting widgets run on the IO dispatcher and schedule
 * or cancel the periodic work depending on whether any rows remain.
 */
package app.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import app.core.DispatcherProvider
import app.core.TimeProvider
import app.core.log.Logger2
import hourlymapper.toViewModels
import app.di4.AdvancedLocationManager
import app.observation.ObservationDisplayMapper
import severeweatherwidget.toWidgetViewModel
import util.getSimpleClassName
import app.telemetry2.TelemetrySource
import app.time.ModelJsonCodec
import app.ui.system.SingleLiveEvent
import app.weather.feed.ObservationFeedFetcher
import app.widget.work.WidgetWorkScheduler
import alerts.AlertsInteractor
import locale.AppLocale
import com.rensavel.android.common.configuration.model.WidgetRemoteConfig
import com.rensavel.android.features.location.model.LocationModel
import com.rensavel.android.features.weather.hourly.model.HourlyViewModel
import com.rensavel.android.features.weather.observation.model.ObservationViewModel
import com.rensavel.android.features.widget.model.WelleTroWidgetViewModel
import com.rensavel.android.features.widget.model.WidgetDataType
import com.rensavel.android.features.widget.model.WidgetModel
import com.rensavel.android.features.widget.model.WidgetModelDao
import com.rensavel.android.features.widget.model.WidgetType
import com.rensavel.android.features.widget.model.WidgetViewModel
import com.rensavel.telemetry.schema.Product
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import java.util.concurrent.TimeUnit
import weather.HourlyDataFetcher
import news.config.WelleTroLoader

/**
 * remoteConfigInteractor is not kept as a field; it is read once, at construction, to fix the
 * expiry window.
 */
class WidgetManager(
    private val observationInteractor: ObservationFeedFetcher,
    private val hourlyInteractor: HourlyDataFetcher,
    private val alertsInteractor: AlertsInteractor,
    private val welleTroInteractor: WelleTroLoader,
    private val appLocale: AppLocale,
    private val widgetModelDao: WidgetModelDao,
    private val dispatcherProvider: DispatcherProvider,
    private val widgetWorkManager: WidgetWorkScheduler,
    private val advancedLocationManager: AdvancedLocationManager,
    private val timeProvider: TimeProvider,
    private val currentWeatherMapper: ObservationDisplayMapper,
    remoteConfigInteractor: WidgetRemoteConfig
) {
    companion object {
        private val PRODUCT = Product.WeatherWidget
    }

    /**
     * One codec both encodes the view models written by the load methods and decodes them in
     * getWidgetViewModel, so the stored JSON format stays consistent.
     */
    private val jsonCodec = ModelJsonCodec.instance.createJson()
    /**
     * Computed once per instance: with dataExpiryHours = 3 this is 10,800,000 ms, and later config
     * changes are not picked up.
     */
    private val dataExpiryMillis = TimeUnit.HOURS.toMillis(remoteConfigInteractor.dataExpiryHours)

    /**
     * Receives the id of each widget created through onWidgetAdded and is exposed read-only by
     * getWidgetUpdates.
     */
    private val updates = SingleLiveEvent<Int>()

    /**
     * Unlike the other data types, a failed response or null data overwrites the stored
     * severe-weather JSON with an empty string instead of keeping the previous value.
     */
    private suspend fun loadWelleTro(model: LocationModel, telemetrySource: TelemetrySource, widgetId: Int) {
        val response = welleTroInteractor.loadStormCentre(model, source = telemetrySource)
        if (response.isSuccessful) {
            response.data?.let { data ->
                widgetModelDao.updateWelleTro(widgetId, jsonCodec.encodeToString(data.toWidgetViewModel()))
            } ?: widgetModelDao.updateWelleTro(widgetId, "")
        } else {
            widgetModelDao.updateWelleTro(widgetId, "")
        }
    }

    private suspend fun loadWidgetData(context: Context, locationModel: LocationModel, widgetId: Int, source: TelemetrySource) {
        Logger2.getInstance().debug(getSimpleClassName(this), "loadData called, source: $source")

        // With no row, a null widgetType or a null dataTypes list, this returns before sending any
        // broadcast.
        val widgetModel = widgetModelDao.getByWidgetId(widgetId)
        val widgetType = widgetModel?.widgetType ?: return
        val dataRequired = widgetType.dataTypes ?: return

        // The first broadcast carries dataRefreshing = true before any fetch starts.
        sendUpdateBroadcast(context, widgetType, widgetId, true)

        // Types are fetched one after another in list order; a failed or empty response only skips
        // that type's write, and the loop continues.
        for (type in dataRequired) {
            when (type) {
                WidgetDataType.ALERTS -> {
                    val response = alertsInteractor.getAlerts(locationModel, source = source)
                    if (response.isSuccessful) {
                        // A null alert list stores 0, while a failed response leaves the previous
                        // count in place.
                        response.data?.let { alerts ->
                            widgetModelDao.updateAlerts(widgetId, alerts.alertModels?.size ?: 0)
                        }
                    }
                }

                WidgetDataType.OBSERVATION -> {
                    val response = observationInteractor.fetchObservation(locationModel, source = source)
                    if (response.isSuccessful) {
                        response.data?.let { observation ->
                            val viewModel = currentWeatherMapper.viewModel(observation, appLocale.isFrench(), isInteractive = true)
                            widgetModelDao.updateObservation(
                                widgetId,
                                jsonCodec.encodeToString(viewModel)
                            )
                        }
                    }
                }

                WidgetDataType.HOURLY -> {
                    val response = hourlyInteractor.fetchHourly(locationModel, source = source, PRODUCT, 3)
                    if (response.isSuccessful) {
                        response.data?.let {
                            val viewModels: List<HourlyViewModel> = it.toViewModels(appLocale)
                            widgetModelDao.updateHourly(widgetId, jsonCodec.encodeToString(viewModels))
                        }
                    }
                }

                WidgetDataType.SEVERE_WEATHER -> loadWelleTro(locationModel, source, widgetId)

                else -> {
                    // NO-OP
                }
            }
        }
        // This closing broadcast (dataRefreshing = false) is sent even when every fetch failed.
        sendUpdateBroadcast(context, widgetType, widgetId)
    }

    /**
     * A fixed widget looks up its placeCode among the saved locations; a follow-me widget uses the
     * current follow-me location. For example, if the saved location was removed, find returns
     * null and the widget is marked deleted without fetching anything.
     */
    private suspend fun refreshWidget(context: Context, widgetModel: WidgetModel, source: TelemetrySource) {
        val locations = advancedLocationManager.locationModelList
        val model: LocationModel? = if (!widgetModel.followMe) {
            locations.find { it.placeCode == widgetModel.placeCode}
        } else {
            advancedLocationManager.followMe
        }
        if (model == null) {
            widgetModel.deleted = true
            // Only the provider is told to update; no data is loaded for a widget without a
            // location.
            sendUpdateBroadcast(context, widgetModel.widgetType, widgetModel.widgetId)
        } else {
            widgetModel.deleted = false
            if (model.isFollowMe) {
                // The follow-me location can change between refreshes, so the row's place code and
                // name are rewritten, with null fields stored as empty strings.
                widgetModelDao.updateLocation(widgetModel.widgetId, model.placeCode ?: "", model.name ?: "")
            }
            loadWidgetData(context, model, widgetModel.widgetId, source)
        }
        // The deleted flag is persisted in both branches, after loading finishes, so a widget
        // whose location returns is un-deleted here.
        widgetModelDao.setDeleted(widgetModel.widgetId, widgetModel.deleted)
    }

    /**
     * Returns silently when the type or its provider class is null, so widgets of unknown type get
     * no broadcast.
     */
    private fun sendUpdateBroadcast(context: Context, type: WidgetType?, widgetId: Int, dataRefreshing: Boolean = false) {
        val widgetClass = type?.providerClass ?: return
        val intent = Intent(context, widgetClass).apply {
            action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widgetId))
            putExtra("_DataRefreshingTWN", dataRefreshing)
        }
        context.sendBroadcast(intent)
    }

    fun getWidgetUpdates(): LiveData<Int> = updates

    /**
     * Rows whose widgetType resolves to null are dropped from the result.
     */
    fun getAllWidgetTypes(): List<WidgetType> = widgetModelDao.listAll().mapNotNull { it.widgetType }

    fun getWidgetViewModel(id: Int): WidgetViewModel? {
        val widgetModel = widgetModelDao.getByWidgetId(id) ?: return null

        // Uses >=, so data is already stale at exactly the boundary: with lastUpdated = 1,000 and
        // expiry = 10,800,000, a current time of 10,801,000 takes this branch.
        if (timeProvider.currentTimeMillis - widgetModel.lastUpdatedTimestamp >= dataExpiryMillis) {
            Logger2.getInstance().debug(getSimpleClassName(this), "Invalid widget data: ${widgetModel.lastUpdatedTimestamp}")
            // Besides building an empty view model, this clears the stored data in the DAO, so the
            // old values are not returned on later calls either.
            widgetModelDao.invalidateData(id)

            return WidgetViewModel(
                placeCode = widgetModel.placeCode,
                locationName = widgetModel.locationName,
                widgetType = widgetModel.widgetType ?: WidgetType.SMALL,
                backgroundEnabled = widgetModel.isBackgroundEnabled,
                transparency = widgetModel.transparencyLevel,
                alertsCount = 0,
                hourlyViewModel = null,
                observationViewModel = null,
                welleTroViewModel = null,
                deleted = widgetModel.deleted,
                followMe = widgetModel.followMe
            )
        }

        val alertsCount: Int = widgetModel.alertCount

        var observationViewModel: ObservationViewModel? = null
        widgetModel.observationViewModelJson?.let {
            // A decode failure is swallowed and leaves the field null, so one bad JSON column does
            // not hide the others.
            try {
                observationViewModel = jsonCodec.decodeFromString(it)
            } catch (e: Exception) { /* NO-OP */ }
        }

        var hourlyViewModels: List<HourlyViewModel>? = null
        widgetModel.hourlyViewModelsJson?.let {
            try {
                hourlyViewModels = jsonCodec.decodeFromString(it)
            } catch (e: Exception) { /* NO-OP */ }
        }

        var welleTroViewModel: WelleTroWidgetViewModel? = null
        widgetModel.welleTroViewModelJson?.let {
            try {
                welleTroViewModel = jsonCodec.decodeFromString(it)
            } catch (e: Exception) { /* NO-OP */ }
        }

        // widgetType falls back to SMALL when the stored type is null.
        return WidgetViewModel(
            placeCode = widgetModel.placeCode,
            locationName = widgetModel.locationName,
            widgetType = widgetModel.widgetType ?: WidgetType.SMALL,
            backgroundEnabled = widgetModel.isBackgroundEnabled,
            transparency = widgetModel.transparencyLevel,
            alertsCount = alertsCount,
            hourlyViewModel = hourlyViewModels ?: listOf(),
            observationViewModel = observationViewModel,
            welleTroViewModel = welleTroViewModel,
            deleted = widgetModel.deleted,
            followMe = widgetModel.followMe,
        )
    }

    /**
     * Clears the cached data and asks the provider to update; nothing is fetched here.
     */
    fun reloadWidget(context: Context, id: Int) {
        val widgetModel = widgetModelDao.getByWidgetId(id) ?: return
        widgetModelDao.invalidateData(id)
        sendUpdateBroadcast(context, widgetModel.widgetType, id)
    }

    suspend fun refreshAllWidgets(context: Context, source: TelemetrySource) {
        val allWidgetViews = widgetModelDao.listAll()
        // With no widget rows left, the periodic work is cancelled instead of refreshing nothing.
        if (allWidgetViews.isEmpty()) {
            widgetWorkManager.cancelWork()
        } else {
            // Widgets are refreshed one after another in the coroutine, so a slow fetch delays
            // every widget after it.
            allWidgetViews.forEach { refreshWidget(context, it, source) }
        }
    }

    suspend fun refreshWidgetById(context: Context, id: Int, source: TelemetrySource) {
        val widgetModel = widgetModelDao.getByWidgetId(id)
        widgetModel?.let { refreshWidget(context, it, source) }
    }

    fun onWidgetRestored(id: Int) {
        Logger2.getInstance().debug(getSimpleClassName(this), "WIDGET Restored: $id")
        // Restoring only reschedules the periodic refresh and loads no data itself.
        widgetWorkManager.schedulePeriodicRefresh()
    }

    fun onWidgetDeleted(id: Int) {
        Logger2.getInstance().debug(getSimpleClassName(this), "WIDGET Deleted: $id")
        // A new scope is created per call and not kept, so this returns before the delete
        // finishes, and nothing cancels the job.
        val scope = CoroutineScope(dispatcherProvider.ioDispatcher)
        scope.launch {
            widgetModelDao.delete(id)
            // The work is cancelled only once the last row has been removed.
            if (widgetModelDao.listAll().isEmpty()) {
                widgetWorkManager.cancelWork()
            }
        }
    }

    fun onWidgetAdded(context: Context, id: Int, widgetType: WidgetType, locationModel: LocationModel, backgroundEnabled: Boolean, transparency: Int) {
        val scope = CoroutineScope(dispatcherProvider.ioDispatcher)
        scope.launch {
            // The row starts with no cached data and zero alerts, with null place code and name
            // stored as empty strings.
            val widgetModel = WidgetModel(
                widgetId = id,
                widgetType = widgetType.id,
                isBackgroundEnabled = backgroundEnabled,
                transparencyLevel = transparency,
                placeCode = locationModel.placeCode ?: "",
                locationName = locationModel.name ?: "",
                alertCount = 0,
                observationViewModelJson = null,
                hourlyViewModelsJson = null,
                welleTroViewModelJson = null,
                followMe = locationModel.isFollowMe,
            )
            widgetModelDao.insert(widgetModel)
            // If no periodic work exists it is only scheduled here; otherwise the new widget is
            // loaded immediately with the on-demand source, since the next periodic run may be far
            // off.
            if (!widgetWorkManager.isWorkScheduled()) {
                widgetWorkManager.schedulePeriodicRefresh()
            } else {
                loadWidgetData(context, locationModel, id, TelemetrySource.WIDGET_ON_DEMAND_REFRESH)
            }
            // Emitted after the insert and after either branch, so observers see the id once the
            // row exists.
            updates.emit(id)
        }
    }
}
