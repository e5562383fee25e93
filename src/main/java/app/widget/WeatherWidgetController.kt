/*
 * Builds a widget view model by fetching each data kind that the widget type lists, then publishes
 * the result as LiveData. refreshWidget launches a coroutine on the IO dispatcher.
 * collectWidgetData then queries the observation, alerts, hourly and storm-centre loaders one
 * after another, in the order of widgetType.dataTypes. The assembled WidgetViewModel is written to
 * the shared liveData that getLiveData exposes. A failed or empty fetch leaves only its own part
 * null, or the alert count at zero, rather than failing the whole widget.
 */
package app.widget

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.DispatcherProvider
import weather.HourlyDataFetcher
import app.hourly.HourlyViewModel
import app.hourly.HourlyViewModelMapper
import app.observation.ObservationDisplayMapper
import app.serialization.AppLocale
import app.welletro.WelleTroWidgetMapper
import app.telemetry2.TelemetrySource
import alerts.AlertsInteractor
import news.config.WelleTroLoader
import app.weather.feed.ObservationFeedFetcher
import com.rensavel.android.features.location.model.LocationModel
import com.rensavel.android.features.weather.observation.model.ObservationViewModel
import com.rensavel.android.features.widget.model.WelleTroWidgetViewModel
import com.rensavel.android.features.widget.model.WidgetDataType
import com.rensavel.android.features.widget.model.WidgetType
import com.rensavel.android.features.widget.model.WidgetViewModel
import com.rensavel.telemetry.schema.Product
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Fetches weather data for a widget and publishes the result through [getLiveData].
 */
class WeatherWidgetController(
    private val observationInteractor: ObservationFeedFetcher,
    private val currentWeatherMapper: ObservationDisplayMapper,
    private val hourlyInteractor: HourlyDataFetcher,
    private val alertsInteractor: AlertsInteractor,
    private val welleTroInteractor: WelleTroLoader,
    private val appLocale: AppLocale,
    private val dispatcherProvider: DispatcherProvider,
) {

    /**
     * One holder serves every refresh, and each completed refresh overwrites the previous value.
     */
    private val liveData: MutableLiveData<WidgetViewModel> = MutableLiveData()

    /**
     * Exposed as read-only LiveData, so only this controller writes to it.
     */
    fun getLiveData(): LiveData<WidgetViewModel> = liveData

    /**
     * Returns at once; the result arrives later through getLiveData, and overlapping calls may
     * finish in any order.
     */
    fun refreshWidget(locationModel: LocationModel, widgetType: WidgetType) {
        CoroutineScope(dispatcherProvider.getIoDispatcher()).launch {
            val widgetData = collectWidgetData(locationModel, widgetType)
            liveData.value = widgetData
        }
    }

    private suspend fun collectWidgetData(
        locationModel: LocationModel,
        widgetType: WidgetType,
    ): WidgetViewModel {

        // Each part starts empty and is filled only when its fetch succeeds with data, so kinds
        // the widget type does not list stay null or zero.
        var observationViewModel: ObservationViewModel? = null
        var short15MinViewModels: List<HourlyViewModel>? = null
        var alertCount = 0
        var welleTroViewModel: WelleTroWidgetViewModel? = null

        // Fetches run sequentially, so their times add up. A kind listed twice is fetched twice,
        // and a later success overwrites an earlier one.
        for (widgetDataType in widgetType.dataTypes) {
            when (widgetDataType) {
                WidgetDataType.OBSERVATION -> {
                    val resource = observationInteractor.fetchObservation(
                        locationModel,
                        TelemetrySource.APP,
                    )
                    // Both checks are needed, because a successful resource may still carry null
                    // data.
                    if (resource.isSuccessful && resource.data != null) {
                        observationViewModel = currentWeatherMapper.viewModel(
                            observation = resource.data!!,
                            settingsIsFahrenheit = appLocale.isFrench,
                            isWidget = true,
                        )
                    }
                }

                WidgetDataType.ALERTS -> {
                    val resource =
                        alertsInteractor.getAlerts(
                            locationModel,
                            TelemetrySource.APP,
                        )
                    if (resource.isSuccessful && resource.data != null) {
                        // The count is the number of alert models: three models give 3, and a null
                        // list gives 0.
                        alertCount = resource.data?.alertModels?.size ?: 0
                    }
                }

                WidgetDataType.HOURLY -> {
                    // The widget's own product tag from the companion object is used here, so
                    // hourly telemetry is attributed to the widget.
                    val resource = hourlyInteractor.fetchHourly(
                        locationModel,
                        TelemetrySource.APP,
                        weatherWidgetProduct,
                        3,
                    )
                    if (resource.isSuccessful && resource.data != null) {
                        short15MinViewModels =
                            HourlyViewModelMapper.toViewModels(
                                hourlyModels = resource.data!!,
                                appLocale = appLocale,
                            )
                    }
                }

                WidgetDataType.SEVERE_WEATHER -> {
                    val resource = welleTroInteractor.loadStormCentre(
                        locationModel,
                        TelemetrySource.APP,
                    )
                    if (resource.isSuccessful && resource.data != null) {
                        welleTroViewModel =
                            WelleTroWidgetMapper.toWidgetViewModel(resource.data!!)
                    }
                }

                else -> {}
            }
        }


        // A missing place code or name becomes an empty string. isFollowMe comes from the
        // location, while hasFollowMeLocation and the update interval are fixed.
        return WidgetViewModel(
            locationKey = locationModel.placeCode ?: "",
            locationName = locationModel.name ?: "",
            widgetType = widgetType,
            hasFollowMeLocation = true,
            widgetUpdateInterval = 64,
            alertCount = alertCount,
            hourly = short15MinViewModels,
            observation = observationViewModel,
            welleTro = welleTroViewModel,
            isFollowMe = locationModel.isFollowMe,
        )
    }

    companion object {
        /**
         * Product tag passed with every hourly fetch.
         */
        private val weatherWidgetProduct = Product.WeatherWidget
    }
}
