/*
 * Loads and publishes current-weather data for one location: `refreshWeather` cancels any fetches
 * still running, marks loading, and starts separate coroutines on the IO dispatcher. These fetch
 * the observation, precipitation, current high/low, optional insights text, sunrise/sunset and
 * yesterday's high/low. Each result reaches observers through `postValue`, so results can arrive
 * in any order. Detail rows from the observation, sun and yesterday feeds are held in three lists.
 * Those lists are merged again each time any of them changes. `cancelCoroutines` ends the scope
 * for good, so no later refresh fetches anything.
 */
package app.observation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.DispatcherProvider
import app.news.events.LocationChangedEvent
import app.review.InAppReviewInteractor
import app.telemetry2.TelemetrySource
import app.ui.system.SingleLiveEvent
import app.weather.feed.DiadHighLowFetcher
import app.weather.feed.ObservationFeedFetcher
import app.weather.feed.SunriseSunsetFeedFetcher
import app.weather.feed.YesterdayHighLowFeedFetcher
import app.weather.insights.WeatherInsightsTextInteractor
import app.weather.precipitation.PrecipitationInteractor
import com.rensavel.android.common.configuration.model.WeatherInsightsTextRemoteConfig
import com.rensavel.android.features.location.model.LocationModel
import com.rensavel.android.features.weather.observation.model.CurrentHighAndLowDataModel
import com.rensavel.android.features.weather.observation.model.DiadSunriseSunsetModel
import com.rensavel.android.features.weather.observation.model.DiadSunriseSunsetWrapper
import com.rensavel.android.features.weather.observation.model.ObservationDetailItemModel
import com.rensavel.android.features.weather.observation.model.ObservationModel
import com.rensavel.android.features.weather.observation.model.YesterdayHighLowDataModel
import com.rensavel.android.features.weather.precipitation.model.PrecipitationMessageModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class CurrentWeatherViewModel(
    private val currentWeatherMapper: ObservationDisplayMapper,
    private val observationInteractor: ObservationFeedFetcher,
    private val sunriseSunsetInteractor: SunriseSunsetFeedFetcher,
    private val precipitationInteractor: PrecipitationInteractor,
    private val yesterdayHighLowInteractor: YesterdayHighLowFeedFetcher,
    private val appLocale: app.serialization.CountryResolver,
    private val trackingManager: analytics3.AnalyticsTracker,
    private val eventBus: org.greenrobot.eventbus.EventBus,
    dispatcherProvider: DispatcherProvider,
    private val inAppReviewInteractor: InAppReviewInteractor,
    private val trackingPackage: app.callbacks.PlaybackCallbacks,
    private val remoteConfigInteractor: app.analytics3.RemoteConfigManager,
    private val currentWeatherHighAndLowInteractor: DiadHighLowFetcher,
    private val witInteractor: WeatherInsightsTextInteractor
) {
    private val _conditionsTitle = MutableLiveData<String>()
    private val visibleDetailItems = MutableLiveData<List<ObservationDetailItemModel>>()
    private val _precipitationMessage = MutableLiveData<PrecipitationMessageModel>()
    private val _observationError = MutableLiveData<Error?>()
    private val _dayNightState = SingleLiveEvent<Error?>()
    private val _loading = MutableLiveData<Boolean>()
    private val _observationModel = MutableLiveData<ObservationModel>()
    private val _sunriseSunset = MutableLiveData<DiadSunriseSunsetModel>()
    private val _yesterdayHighLow = MutableLiveData<YesterdayHighLowDataModel>()
    private val _witText = MutableLiveData<String?>()
    private val dispatcher = dispatcherProvider.ioDispatcher
    /**
     * `CoroutineScope` adds its own `Job` here, which is what lets `cancelChildren` and `cancel`
     * reach every launched fetch.
     */
    private val coroutineScope = CoroutineScope(dispatcher)
    /**
     * These three lists each hold one feed's rows and start empty, so the merged list can be built
     * before every feed has answered. Each is replaced whole, never appended to, and each is
     * written from its own coroutine.
     */
    private var observationItems = listOf<ObservationDetailItemModel>()
    private var sunriseSunsetItems = listOf<ObservationDetailItemModel>()
    private var yesterdayHighLowItems = listOf<ObservationDetailItemModel>()
    private val _currentHighAndLow = MutableLiveData<CurrentHighAndLowDataModel>()


    private fun loadSunriseAndYesterday(location: LocationModel) {
        coroutineScope.launch {
            val sunriseSunsetResponse = sunriseSunsetInteractor.fetchSunriseSunset(location, TelemetrySource.APP)
            // This is null when the data is not a `DiadSunriseSunsetWrapper` or its list is empty;
            // only the first entry is used.
            val sunriseSunsetData =
                (sunriseSunsetResponse.data as? DiadSunriseSunsetWrapper)?.sunriseSunset?.firstOrNull()
            trackingPackage.onError("sunriseSunset")

            // Both the success flag and non-null data are needed; a failure leaves the previous
            // sun rows and value in place.
            if (sunriseSunsetResponse.isSuccessful && sunriseSunsetData != null) {
                _sunriseSunset.postValue(sunriseSunsetData)
                sunriseSunsetItems = currentWeatherMapper.sunItems(sunriseSunsetData, appLocale.isFrench())
                rebuildVisibleItems()
            } else
                inAppReviewInteractor.registerError()
        }
        coroutineScope.launch {
            val yesterdayHighLowResponse =
                yesterdayHighLowInteractor.fetchYesterdayHighLow(location, TelemetrySource.APP)
            // The cast checks only that the data is a `List`, not its element type.
            val data = yesterdayHighLowResponse.data as? List<YesterdayHighLowDataModel>
            trackingPackage.onError("YesterdayHiLo")

            // A successful response with null or empty data does nothing and registers no error.
            if (yesterdayHighLowResponse.isSuccessful) {
                data?.firstOrNull()?.apply {
                    _yesterdayHighLow.postValue(this)
                    // With a null temperature, the model is still posted but the earlier yesterday
                    // rows are kept.
                    temperature?.also {
                        yesterdayHighLowItems = currentWeatherMapper.yesterdayItems(it)
                        rebuildVisibleItems()
                    }
                }
    }else
                inAppReviewInteractor.registerError()
        }}

    /**
     * Concatenates observation, sun and yesterday rows in that order, then keeps only visible
     * ones. For example, 3 observation rows with 1 hidden, 2 sun rows and no yesterday rows post 4
     * items.
     */
    private fun rebuildVisibleItems() {
        val visibleItems =
            listOf(*observationItems.toMutableList().apply {
                addAll(sunriseSunsetItems)
                addAll(yesterdayHighLowItems)
            }.toTypedArray())
                .filter { it.isVisible }

        visibleDetailItems.postValue(visibleItems)
    }

    val observationError: LiveData<Error?>
        get() = _observationError

    val loading: LiveData<Boolean>
        get() = _loading

    val observationModel: LiveData<ObservationModel>
        get() = _observationModel

    val conditionsTitle: LiveData<String>
        get() = _conditionsTitle

    val precipitationMessage: LiveData<PrecipitationMessageModel>
        get() = _precipitationMessage

    val sunriseSunset: LiveData<DiadSunriseSunsetModel>
        get() = _sunriseSunset

    val witText: LiveData<String?>
        get() = _witText

    val yesterdayHighLow: LiveData<YesterdayHighLowDataModel>
        get() = _yesterdayHighLow

    val dayNightState: LiveData<Error?>
        get() = _dayNightState

    val currentHighAndLow: LiveData<CurrentHighAndLowDataModel>
        get() = _currentHighAndLow

    private fun loadCurrentWeather(location: LocationModel) {
        coroutineScope.launch {
            val observationResponse = observationInteractor.fetchObservation(location, TelemetrySource.APP)
            val data = observationResponse.data as? ObservationModel
            // On success the error is posted as null last, which clears any error shown by an
            // earlier failed refresh.
            if (observationResponse.isSuccessful && data != null) {
                _observationModel.postValue(data)
                val (conditions, details) = currentWeatherMapper.displayFor(data, appLocale.isFrench())
                _loading.postValue(false)
                _conditionsTitle.postValue(conditions)
                observationItems = details
                rebuildVisibleItems()

                _observationError.postValue(null)
            } else {
                inAppReviewInteractor.registerError()
                _observationError.postValue(observationResponse.error)
                _loading.postValue(false)
            }
        }
        coroutineScope.launch {
            val precipitationResponse = precipitationInteractor.fetchPrecipitation(location, TelemetrySource.APP)
            val data = precipitationResponse.data as? PrecipitationMessageModel
            // A failed or empty precipitation response is silent and keeps the previous message.
            if (precipitationResponse.isSuccessful && data != null) {
                _precipitationMessage.postValue(data)
            }
        }

        coroutineScope.launch {
            // Whatever the fetch returns is posted unchecked, with no success test.
            _currentHighAndLow.postValue(currentWeatherHighAndLowInteractor.fetchDiadHighAndLow(location, TelemetrySource.APP))
        }
        // The flag is read on the calling thread at each refresh; when it is off, `witText` keeps
        // its last value.
        if (remoteConfigInteractor.getConfigByKClass(WeatherInsightsTextRemoteConfig::class).currentDayWitEnabled) {
            coroutineScope.launch {
                // An empty string is posted as null, so observers see one "no text" state.
                _witText.postValue(witInteractor.fetchWitText(location)?.takeIf { it.isNotEmpty() })
            }
        }
    }

    /**
     * Only broadcasts the new location on the event bus; no weather is fetched here.
     */
    fun postLocationUpdate(locationModel: LocationModel) {
        eventBus.post(LocationChangedEvent(locationModel))
    }

    fun refreshWeather(location: LocationModel) {
        // Stops fetches from the previous refresh so a slow older response cannot overwrite newer
        // data. The three row lists are not reset, so old rows show until new ones arrive.
        coroutineScope.coroutineContext.cancelChildren()
        // Loading is set before the fetches start, so the observation result's later `false` is
        // the final value.
        _loading.postValue(true)
        loadCurrentWeather(location)
        loadSunriseAndYesterday(location)
    }

    fun cancelCoroutines() {
        // After this, `launch` on the scope starts only cancelled coroutines, so `refreshWeather`
        // posts `true` to loading and nothing more.
        coroutineScope.cancel()
    }
}
