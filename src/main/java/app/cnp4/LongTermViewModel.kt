/*
 * Loads a long-term forecast for a location, turns each daily model into a LongTermCellViewModel
 * and publishes the list through LiveData, along with error codes and a session event. A load runs
 * in a new coroutine on the injected context. When enabled by remote config, it also fetches
 * weather insight cards and writes their text into the cells' day and night conditions. Every
 * load, and every call to the in-context cell, native ad, sponsorship or refresh setters, rebuilds
 * detailItems from the last posted cells. The rebuild places ads, sponsorship and in-context cells
 * at fixed row indexes in a map and fills the remaining indexes with forecast cells. The last
 * in-context cell, sponsorship event and native ad are cached in fields, so any later rebuild
 * reuses them.
 */
package app.cnp4

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics3.RemoteConfigManager
import app.callbacks.PlaybackCallbacks
import app.cards.CardType
import app.core.log.Logger2
import app.insights.WeatherInsightsTextInteractor
import app.longterm.LongTermLoader
import app.network3.NetworkErrors
import app.resources.CellLayout
import app.resources.DrawableRes
import app.resources.ErrorCode
import app.review.InAppReviewInteractor
import app.serialization.CountryResolver
import app.startup2.DeviceSettingsChecker
import app.telemetry2.TelemetrySource
import app.time.TimeUtil
import app.ui.system.SingleLiveEvent
import app.weather.display.ForecastImageUrlBuilder
import app.weather.display.UrlSuffixAppender
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.rensavel.android.common.configuration.model.ForecastAdsRemoteConfig
import com.rensavel.android.common.configuration.model.WeatherInsightsTextRemoteConfig
import com.rensavel.android.common.sponsorshipcontent.model.SponsorshipEventModel
import com.rensavel.android.common.sponsorshipcontent.model.SponsorshipNativeModel
import com.rensavel.android.features.location.model.LocationModel
import com.rensavel.android.features.weather.common.model.ForecastDisplay
import com.rensavel.android.features.weather.common.model.ForecastUnit
import com.rensavel.android.features.weather.common.model.IdentifiableWeatherDetailItem
import com.rensavel.android.features.weather.common.model.WeatherDetailAdViewModel
import com.rensavel.android.features.weather.longterm.model.InContextCnpCellViewModel
import com.rensavel.android.features.weather.longterm.model.LongTermCellViewModel
import com.rensavel.android.features.weather.longterm.model.LongTermModel
import com.rensavel.android.features.weather.longterm.model.LongTermModels
import com.rensavel.android.features.weather.weatherinsightstext.model.WeatherInsightsText
import com.rensavel.telemetry.schema.Product
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds no coroutine scope of its own; loadLongTermForecast builds a throwaway scope from
 * coroutineContext for each call, so overlapping loads are not cancelled, and whichever finishes
 * last posts the final state.
 */
@Suppress("LongParameterList", "TooManyFunctions")
class LongTermViewModel(
    private val interactor: LongTermLoader,
    private val weatherInsightsTextInteractor: WeatherInsightsTextInteractor,
    private val appLocale: CountryResolver,
    private val coroutineContext: CoroutineContext,
    private val inAppReviewInteractor: InAppReviewInteractor,
    private val trackingPackage: PlaybackCallbacks,
    private val remoteConfigInteractor: RemoteConfigManager,
    private val deviceInfoInteractor: DeviceSettingsChecker
) {

    companion object {
        private val TAG: String = LongTermViewModel::class.java.simpleName
    }

    /**
     * Only markInitialized sets this flag; nothing in this class reads it or sets it back to
     * false.
     */
    val isInitialized: Boolean
        get() = initialized

    private var initialized = false

    /**
     * Read from remote config once, on the first successful load that reaches it; later config
     * changes are not seen by this instance.
     */
    private val weatherInsightsTextConfig: WeatherInsightsTextRemoteConfig by lazy {
        remoteConfigInteractor.getConfigByKClass(WeatherInsightsTextRemoteConfig::class)
    }

    private val longTermAdsOffsets by lazy {
        remoteConfigInteractor.getConfigByKClass(ForecastAdsRemoteConfig::class).longTermOffsets
    }
    /**
     * Computed in the constructor, so on large screens longTermAdsOffsets and isLandscape are read
     * once at construction, while buildListWithAds reads isLandscape again on every rebuild. The
     * phone value 0 is never used, because phones take phoneAdPosition instead.
     */
    private val firstAdPosition: Int =
        if (!deviceInfoInteractor.isLargeScreen) {
            0
        } else if (deviceInfoInteractor.isLandscape) {
            longTermAdsOffsets.firstTabletLandscape
        } else {
            longTermAdsOffsets.firstTabletPortrait
        }
    /**
     * The -1 default is clamped to 3 in buildListWithAds, so a phone that never calls
     * setPhoneAdPosition gets its first ad at row 3.
     */
    private var phoneAdPosition = -1

    /**
     * These three fields cache the latest values passed to the setters, so later rebuilds such as
     * refresh or a finished load can include them again.
     */
    private var inContextCnpCell: InContextCnpCellViewModel? = null

    private var sponsorshipEvent: SponsorshipEventModel? = null

    private var nativeAd: NativeCustomFormatAd? = null

    /**
     * Holds only forecast cells without ads; it is the input to every rebuild and the source of
     * the expansion state kept across loads.
     */
    private val _cells = MutableLiveData<List<LongTermCellViewModel>>()
    val cells: LiveData<List<LongTermCellViewModel>> = _cells

    private val _detailItems = MutableLiveData<List<IdentifiableWeatherDetailItem>>()
    val detailItems: LiveData<List<IdentifiableWeatherDetailItem>> = _detailItems

    /**
     * Posts true on each load that succeeds with data, before the cells are posted.
     */
    private val _sessionEvent = SingleLiveEvent<Boolean>()
    val sessionEvent: LiveData<Boolean>
        get() = _sessionEvent

    /**
     * A posted null clears the error; a successful load clears both error streams.
     */
    private val _primaryError = MutableLiveData<Int>()
    val primaryError: LiveData<Int> = _primaryError

    private val _secondaryError = MutableLiveData<Int>()
    val secondaryError: LiveData<Int> = _secondaryError

    /**
     * Passes no sponsorship event, so row 1 can only be filled by the cached native ad on this
     * path.
     */
    fun refresh(force: Boolean = false) {
        buildListWithAds(_cells.value ?: emptyList(), inContextCnpCell, null, nativeAd, force)
    }

    /**
     * Passes no native ad explicitly, so buildListWithAds falls back to the cached one and also
     * adds the second tablet ad.
     */
    fun setInContextCnpCell(cell: InContextCnpCellViewModel?) {
        inContextCnpCell = cell
        buildListWithAds(_cells.value ?: emptyList(), cell, sponsorshipEvent, null)
    }

    /**
     * Passing the ad explicitly skips the second tablet ad and leaves out the cached sponsorship
     * event; the native ad takes row 1.
     */
    fun setNativeAd(ad: NativeCustomFormatAd?) {
        nativeAd = ad
        buildListWithAds(_cells.value ?: emptyList(), inContextCnpCell, null, ad)
    }

    /**
     * Like setInContextCnpCell, this rebuild uses the cached native ad and adds the second tablet
     * ad; if a native ad is cached, it overwrites this event at row 1.
     */
    fun setSponsorshipEvent(event: SponsorshipEventModel?) {
        sponsorshipEvent = event
        buildListWithAds(_cells.value ?: emptyList(), inContextCnpCell, event, null)
    }

    /**
     * Retrieves the long term forecast for a location.
     *
     * @param locationModel Location in context
     * @param weatherInsightsTextCount Count passed on to the long term request
     * @param telemetryProduct Current product context
     * @param refreshWeatherInsight Flag whether or not to refresh weather insight text cards
     */
    fun loadLongTermForecast(
        locationModel: LocationModel,
        weatherInsightsTextCount: Int? = null,
        telemetryProduct: Product,
        refreshWeatherInsight: Boolean = false
    ) {
        // postValue is used throughout because this block may run off the main thread.
        CoroutineScope(coroutineContext).launch {
            val longTermViewModels: List<LongTermCellViewModel>?
            val insightsCardList: List<WeatherInsightsText>?

            val remoteLongTermModels = interactor.loadLongTermModels(
                locationModel,
                TelemetrySource.APP,
                weatherInsightsTextCount,
                productCode = telemetryProduct
            )
            // Tracking is reported before branching, so it sees failed loads as well as successful
            // ones.
            trackingPackage.onLoaded(CardType.LONG_TERM, remoteLongTermModels)
            Logger2.instance.debug(TAG, "error type: ${remoteLongTermModels.error?.let { it::class }}")

            // A success with null data, or a failure with a null error, posts nothing and leaves
            // the previous cells and errors in place.
            if (remoteLongTermModels.isSuccessful) {
                val longTermModels = remoteLongTermModels.data
                if (longTermModels != null) {
                    _sessionEvent.postValue(true)
                    longTermViewModels = convertToListCellViewModel(longTermModels)
                    Logger2.instance.debug(
                        TAG,
                        "success, longTermViewModels = $longTermViewModels"
                    )

                    // Insights are fetched whenever config enables them, with the config's count
                    // rather than weatherInsightsTextCount, which only goes to the long-term
                    // request.
                    insightsCardList = if (weatherInsightsTextConfig.enabled) {
                        fetchInsightsCards(
                            locationModel = locationModel,
                            count = weatherInsightsTextConfig.weatherInsightsTextCount,
                            source = TelemetrySource.APP,
                            productCode = telemetryProduct
                        )
                    } else {
                        null
                    }

                    // The fetch result is applied only when the caller asks for it and at least
                    // one card came back; the cells are changed in place before they are posted.
                    if (refreshWeatherInsight && insightsCardList?.isNotEmpty() == true) {
                        applyWeatherInsights(
                            longTermViewModels,
                            insightsCardList
                        )
                    }

                    // Preserve expansion state of cells
                    val expandedCells = _cells.value?.filter { it.isExpanded } ?: emptyList()
                    // Expansion is matched by timestamp, and find takes the first match. A cell
                    // whose day has left the forecast loses its state; for example, if yesterday's
                    // expanded cell is gone, only today's match, if any, stays expanded.
                    expandedCells.forEach { old ->
                        val newCell = longTermViewModels.find { it.timestamp == old.timestamp }
                        newCell?.isExpanded = true
                    }

                    _cells.postValue(longTermViewModels)
                    _primaryError.postValue(null)
                    _secondaryError.postValue(null)
                    // The explicit nativeAd argument is null, so the cached native ad and the
                    // second tablet ad come from buildListWithAds' fallback branch.
                    buildListWithAds(longTermViewModels, inContextCnpCell, sponsorshipEvent)
                }
            } else if (remoteLongTermModels.error != null) {
                // Any failed load requests an in-app review before the errors are posted.
                inAppReviewInteractor.requestReview()
                _primaryError.postValue(ErrorCode.LONG_TERM_CNP)
                // The primary error is always the long-term code. The secondary error is NETWORK
                // only for network exceptions and is cleared for every other failure.
                remoteLongTermModels.error?.let { error ->
                    if (NetworkErrors.isNetworkException(error)) {
                        _secondaryError.postValue(ErrorCode.NETWORK)
                    } else {
                        _secondaryError.postValue(null)
                    }
                }
            }
        }
    }

    /**
     * Sets the position of the phone ad.
     *
     * @param position The requested position of the ad; values below 3 are raised to 3.
     */
    fun setPhoneAdPosition(position: Int) {
        // For example, 1 becomes 3 and 5 stays 5.
        phoneAdPosition = if (position < 3) 3 else position
    }

    /*
     * Marks this view model as initialized.
     */
    fun markInitialized() {
        initialized = true
    }

    /**
     * Builds the display list in a map keyed by row index. Ads, sponsorship and in-context entries
     * claim their indexes first, and forecast cells then fill the free indexes from 0 upward. A
     * later write to the same key replaces the earlier entry.
     */
    private fun buildListWithAds(
        cells: List<LongTermCellViewModel>,
        inContextCell: InContextCnpCellViewModel? = null,
        sponsorshipEvent: SponsorshipEventModel? = null,
        nativeAd: NativeCustomFormatAd? = null,
        count: Boolean = false
    ) {
        // With zero or one cell, no ads are inserted and the cells are posted unchanged.
        if (cells.size <= 1) {
            _detailItems.postValue(cells)
            return
        }
        val itemList = mutableMapOf<Int, IdentifiableWeatherDetailItem>()

        val adPosition = if (deviceInfoInteractor.isLargeScreen) {
            firstAdPosition
        } else {
            // Repeats the clamp from setPhoneAdPosition, so the -1 default also lands on row 3.
            if (phoneAdPosition < 3) 3 else phoneAdPosition
        }
        // Only this first ad gets auto reload; the second tablet ad and the bottom banner do not.
        itemList[adPosition] = WeatherDetailAdViewModel(position = adPosition, enableAutoReload = true)
        if (sponsorshipEvent != null) {
            // A native ad, whether passed in or cached, is written to row 1 after this, so it
            // replaces the sponsorship event there.
            itemList[1] = sponsorshipEvent
        }
        // Second tablet ad is only added when no native ad was passed in
        if (nativeAd != null) {
            itemList[1] = SponsorshipNativeModel(nativeAd)
        } else {
            this.nativeAd?.let { itemList[1] = SponsorshipNativeModel(it) }

            // This branch checks only isLandscape, so a phone in landscape also gets an ad at
            // secondTabletLandscape; phones in portrait get no second ad.
            if (deviceInfoInteractor.isLandscape) {
                val longTermDynamicAdPosition = longTermAdsOffsets.secondTabletLandscape
                itemList[longTermDynamicAdPosition] = WeatherDetailAdViewModel(position = longTermDynamicAdPosition)
            } else if (deviceInfoInteractor.isLargeScreen && !deviceInfoInteractor.isLandscape) {
                val longTermDynamicAdPosition = longTermAdsOffsets.secondTabletPortrait
                itemList[longTermDynamicAdPosition] = WeatherDetailAdViewModel(position = longTermDynamicAdPosition)
            }
        }

        // An in-context cell at position 0 leaves the current items unchanged
        if (inContextCell != null) {
            // Returns before anything is posted, so detailItems keeps its previous value.
            if (inContextCell.position == 0) {
                return
            }
            placeAtPosition(itemList, inContextCell)
        }

        // Each cell takes the next index not already claimed. For example, on a phone with
        // sponsorship at 1 and the ad at 3, cells land on rows 0, 2, 4, 5 and so on.
        val cellIterator = cells.listIterator()
        var i = 0
        while (cellIterator.hasNext()) {
            while (itemList[i] != null) {
                i++
            }
            itemList[i] = cellIterator.next()
            i++
        }

        // Add a banner ad as the very last row unless in landscape
        if (!deviceInfoInteractor.isLandscape) {
            // keys.last() is the most recently inserted key. Because at least two cells were just
            // added, that key is the last forecast cell's index.
            val lastPos: Int = itemList.keys.last() + 1
            itemList[lastPos] = WeatherDetailAdViewModel(position = lastPos)
        }

        // Convert map back to list
        _detailItems.postValue(itemList.toMap().map { it.value })
    }

    /**
     * Returns the cards only when the fetch reports success; in every other case it returns null,
     * which callers treat like "no insights".
     */
    private suspend fun fetchInsightsCards(
        locationModel: LocationModel,
        count: Int? = null,
        hoursAgo: Int? = null,
        source: TelemetrySource,
        productCode: Product?
    ): List<WeatherInsightsText>? =
        appLocale.normalizedLocale.let { locale ->
            weatherInsightsTextInteractor
                .fetchInsights(
                    locationModel = locationModel,
                    locale = locale,
                    count = count,
                    hoursAgo = hoursAgo,
                    source = source,
                    productCode = productCode
                ).run {
                    takeIf { isSuccessful }
                        ?.data
                        ?.cards
                }
        }

    /**
     * Scans forward from start for the first card whose timestamp is not before the date, and
     * returns the list size when none is found. A null result from isDateNotBefore counts as
     * false.
     */
    private fun findInsightsIndex(start: Int, date: String, insightsCardList: List<WeatherInsightsText>): Int {
        var index = start
        while (index < insightsCardList.size) {
            if (TimeUtil.instance.isDateNotBefore(insightsCardList[index].timeStamp, date) == true) {
                return index
            }
            index++
        }

        return insightsCardList.size
    }

    /**
     * A null models list gives an empty result; the nullable display and unit are passed on to
     * each builder.
     */
    private fun convertToListCellViewModel(longTermModels: LongTermModels): List<LongTermCellViewModel> {
        return longTermModels.models?.map {
            LongTermCellViewModel.Builder()
                .generalValues(
                    createGeneralValues(
                        it,
                        longTermModels.display?.unit
                    )
                )
                .dayValues(
                    createDayValues(
                        it,
                        longTermModels.display?.unit,
                        longTermModels.display
                    )
                )
                .nightValues(
                    createNightValues(
                        it,
                        longTermModels.display?.unit,
                        longTermModels.display
                    )
                )
                .build()
        }.orEmpty()
    }

    /**
     * Walks the cells and the cards together; the card index only moves forward, so each card is
     * used at most once, and a card dated before a cell is skipped for all later cells too. Month
     * and day are formatted without the French flag, since they are only compared here.
     */
    private fun applyWeatherInsights(
        longTermViewModels: List<LongTermCellViewModel>,
        insightsCardList: List<WeatherInsightsText>
    ) {
        var index = 0
        for (cell in longTermViewModels) {
            val dateFormatted = TimeUtil.instance.formatMonthDay(cell.timestamp, false)
            // The loop stops at the first cell that has no card on or after its date.
            index = findInsightsIndex(index, cell.timestamp, insightsCardList)
            if (index >= insightsCardList.size) {
                break
            }
            if (dateFormatted == TimeUtil.instance.formatMonthDay(insightsCardList.getOrNull(index)?.timeStamp, false)) {
                // A card on the cell's day that is before noon sets the day condition. For
                // example, with cards for Monday 08:00, Monday 18:00 and Tuesday 18:00, Monday
                // gets day and night text, and Tuesday only gets night text.
                if (TimeUtil.instance.isBeforeNoon(insightsCardList.getOrNull(index)?.timeStamp) == true) {
                    insightsCardList.getOrNull(index)?.text?.let {
                        // When provideDebuggingInfo is on, the card's template id is added to the
                        // text in parentheses.
                        cell.dayCondition =
                            it + if (weatherInsightsTextConfig.provideDebuggingInfo) {
                                " (template id: ${insightsCardList.getOrNull(index)?.templateId.orEmpty()})"
                            } else {
                                ""
                            }
                    }
                    index++
                }
            }
            // The night check needs no time-of-day test, so the next card on the same day sets the
            // night condition whether or not a day card was used.
            insightsCardList.getOrNull(index)?.timeStamp.let {
                if (dateFormatted == TimeUtil.instance.formatMonthDay(it, false)) {
                    insightsCardList.getOrNull(index)?.text?.let {
                        cell.nightCondition =
                            it + if (weatherInsightsTextConfig.provideDebuggingInfo) {
                                " (template id: ${insightsCardList.getOrNull(index)?.templateId.orEmpty()})"
                            } else {
                                ""
                            }
                    }
                    index++
                }
            }
        }
    }

    /**
     * Rain and snow text is shown only when the amount is above 0.0. The `!!` operators follow a
     * check that already found day, rain or snow present.
     */
    private fun createDayValues(
        longTermModel: LongTermModel,
        unit: ForecastUnit?,
        display: ForecastDisplay?
    ): LongTermCellViewModel.DayValues =
        LongTermCellViewModel.DayValues(
            icon = ForecastImageUrlBuilder.buildIconUrl(display, longTermModel.day?.weatherCode?.icon),
            fallbackRes = DrawableRes.LONG_TERM_FALLBACK,
            temperature = longTermModel.day?.temperature?.value?.let { "$it\u00B0" } ?: "-",
            feelsLikeTemperature = longTermModel.day?.feelsLike?.toString() ?: "-",
            condition = longTermModel.day?.weatherCode?.text ?: "",
            rain = if (longTermModel.day?.rain?.value.let { it != null && it > 0.0 }) {
                UrlSuffixAppender.appendSuffixUnlessTrace(
                    longTermModel.day!!.rain!!.range,
                    unit?.rain
                )
            } else {
                null
            },
            snow = if (longTermModel.day?.snow?.value.let { it != null && it > 0.0 }) {
                UrlSuffixAppender.appendSuffixUnlessTrace(
                    longTermModel.day!!.snow!!.range,
                    unit?.snow
                )
            } else {
                null
            },
            totalRain = longTermModel.day?.rain?.value,
            totalSnow = longTermModel.day?.snow?.value,
            pop = UrlSuffixAppender.appendSuffixUnlessTrace(longTermModel.day?.pop?.toString(), unit?.pop) ?: "",
            wind = unit?.wind?.let { windUnit ->
                longTermModel.day?.wind?.speed?.let { windSpeed ->
                    longTermModel.day?.wind?.direction?.let { windDirection ->
                        "$windSpeed $windUnit $windDirection"
                    }
                }
            },
            gusts = longTermModel.day?.wind?.gust?.let { windGust ->
                unit?.wind?.let { windUnit ->
                    "$windGust $windUnit"
                }
            },
            sunshineHours = longTermModel.hoursOfSun
        )

    /**
     * Day and date labels use the locale's French flag. Rain and snow follow the same above-zero
     * rule as the day values.
     */
    private fun createGeneralValues(
        longTermModel: LongTermModel,
        unit: ForecastUnit?
    ): LongTermCellViewModel.GeneralValues =
        LongTermCellViewModel.GeneralValues(
            timestamp = longTermModel.time?.local,
            day = TimeUtil.instance.formatShortWeekday(longTermModel.time?.local, appLocale.isFrench),
            date = TimeUtil.instance.formatMonthDay(longTermModel.time?.local, appLocale.isFrench),
            rain = if (longTermModel.rain?.value.let { it != null && it > 0.0 }) {
                UrlSuffixAppender.appendSuffixUnlessTrace(
                    longTermModel.rain!!.range,
                    unit?.rain
                )
            } else {
                null
            },
            snow = if (longTermModel.snow?.value.let { it != null && it > 0.0 }) {
                UrlSuffixAppender.appendSuffixUnlessTrace(
                    longTermModel.snow!!.range,
                    unit?.snow
                )
            } else {
                null
            },
            rainRange = longTermModel.rain?.value,
            snowRange = longTermModel.snow?.value,
            layout = longTermModel.time?.local
                ?.takeIf { TimeUtil.instance.isWeekday(it) == false }
                ?.let { CellLayout.WEEKEND } ?: CellLayout.WEEKDAY
        )

    /**
     * Built the same way as the day values, but without sunshine hours.
     */
    private fun createNightValues(
        longTermModel: LongTermModel,
        unit: ForecastUnit?,
        display: ForecastDisplay?
    ): LongTermCellViewModel.NightValues =
        LongTermCellViewModel.NightValues(
            icon = ForecastImageUrlBuilder.buildIconUrl(display, longTermModel.night?.weatherCode?.icon),
            fallbackRes = DrawableRes.LONG_TERM_FALLBACK,
            temperature = longTermModel.night?.temperature?.value?.let { "$it\u00B0" } ?: "-",
            feelsLikeTemperature = longTermModel.night?.feelsLike?.toString() ?: "-",
            condition = longTermModel.night?.weatherCode?.text ?: "",
            rain = if (longTermModel.night?.rain?.value.let { it != null && it > 0.0 }) {
                UrlSuffixAppender.appendSuffixUnlessTrace(
                    longTermModel.night!!.rain!!.range,
                    unit?.rain
                )
            } else {
                null
            },
            snow = if (longTermModel.night?.snow?.value.let { it != null && it > 0.0 }) {
                UrlSuffixAppender.appendSuffixUnlessTrace(
                    longTermModel.night!!.snow!!.range,
                    unit?.snow
                )
            } else {
                null
            },
            totalRain = longTermModel.night?.rain?.value,
            totalSnow = longTermModel.night?.snow?.value,
            wind = unit?.wind?.let { windUnit ->
                longTermModel.night?.wind?.speed?.let { windSpeed ->
                    longTermModel.night?.wind?.direction?.let { windDirection ->
                        "$windSpeed $windUnit $windDirection"
                    }
                }
            },
            gusts = longTermModel.night?.wind?.gust?.let { windGust ->
                unit?.wind?.let { windUnit ->
                    "$windGust $windUnit"
                }
            },
            pop = UrlSuffixAppender.appendSuffixUnlessTrace(longTermModel.night?.pop?.toString(), unit?.pop) ?: ""
        )

    /**
     * Moves the cell forward from its requested index until the slot is empty and the slot before
     * it is empty or holds a forecast cell. At this point the map holds only ads and sponsorship,
     * so, for example, a request for 2 with sponsorship at 1 and an ad at 3 ends on row 5.
     */
    private fun placeAtPosition(itemList: MutableMap<Int, IdentifiableWeatherDetailItem>, inContextCell: InContextCnpCellViewModel) {
        var adjustedPos = inContextCell.position

        while (!(itemList[adjustedPos] == null && (itemList[adjustedPos - 1] is LongTermCellViewModel || itemList[adjustedPos - 1] == null))) {
            adjustedPos++
        }

        itemList[adjustedPos] = inContextCell
    }
}
