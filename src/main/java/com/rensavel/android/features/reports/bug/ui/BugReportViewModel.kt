/*
 * Assembles the bugs report screen for the current location and publishes it as LiveData state for
 * the UI. The init block merges the sponsorship image URI and the internal report state into
 * combinedState, then logs a page view and calls refresh. refresh resets the UI model and state to
 * idle, requests the sponsorship ad, fills in the header, and launches the forecast fetch.
 * backgroundScope is the shared model that each step copies forward. Only loadForecast moves the
 * state to content or error; the sponsorship and header steps republish only when content is
 * already showing. URL opens reach the UI through a one-shot event.
 */
package com.rensavel.android.features.reports.bug.ui

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.TrackingData
import analytics3.AnalyticsTracker
import app.bugs.BugForecastManager
import app.bugs.forecast.BugForecastMapper
import app.serialization.CountryResolver
import ads2.SponsorshipAdLoader
import app.time.TimeUtil
import app.di4.AdvancedLocationManager
import pages.createPageName
import app.ui.system.SingleLiveEvent
import app.privacy.isDarkMode
import bug.report.AdBannerItem
import bug.report.AdBoxItem
import bug.report.BaseItem
import bug.report.BugsReportUiModel
import bug.report.LegendItemModel
import bug.report.ProviderItemModel
import com.rensavel.android.common.ads.view.PublisherAdViewLayout
import com.rensavel.android.features.ads.model.AdProduct
import com.rensavel.android.features.ads.model.AdViewSize
import com.rensavel.android.features.location.model.LocationModel
import com.rensavel.android.features.reports.bugs.model.BugForecast
import com.rensavel.android.features.reports.bugs.model.BugForecastModel
import com.rensavel.android.features.reports.bugs.model.LegendItem
import com.rensavel.android.features.reports.bugs.model.Provider
import ads2.AdPresenter
import java.util.Date
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class BugReportViewModel(
    private val context: Application,
    private val appLocale: CountryResolver,
    private val advancedLocationManager: AdvancedLocationManager,
    private val bugReportInteractor: BugForecastManager,
    private val reportsSponsorshipPresenter: SponsorshipAdLoader,
    private val adPresenter: AdPresenter,
    private val trackingManager: AnalyticsTracker
) : ViewModel() {

    companion object

    /**
     * Model being assembled; every step replaces it with a copy, so fields set earlier (such as
     * adUri) carry into later content states until refresh starts a fresh one.
     */
    private var backgroundScope = BugsReportUiModel()

    /**
     * Starts idle; only loadForecast sets the content or error state.
     */
    private val _bugsUiState = MutableLiveData<BugReportState>(BugReportState.BugReportIdle)

    private val _urlLauncher = SingleLiveEvent<String>()
    val urlEvents: LiveData<String> = _urlLauncher

    /**
     * Makes onStart record the sponsorship impression once per ViewModel instance, however many
     * times the screen restarts.
     */
    private var started = false

    /**
     * A getter, so it returns whatever LiveData the presenter exposes at the moment of access;
     * init subscribes to that once.
     */
    private val _sponsorshipUri: LiveData<String?> get() = reportsSponsorshipPresenter.imageUri

    val combinedState: LiveData<BugReportState>

    init {
        val mediator = MediatorLiveData<BugReportState>()
        // Seeds the mediator with the idle state so observers get a value before either source
        // emits.
        mediator.value = _bugsUiState.value

        // Stores each new sponsorship URI in the model; content is republished with it, while idle
        // or error pass through unchanged, so a URI that arrives early still appears when
        // loadForecast later publishes a copy of backgroundScope.
        mediator.addSource(_sponsorshipUri) { uri ->
            val currentState = mediator.value
            backgroundScope = backgroundScope.copy(adUri = uri)

            mediator.value = if (currentState is BugReportState.BugReportContent) {
                BugReportState.BugReportContent(backgroundScope)
            } else {
                currentState
            }
        }

        // Every internal state change replaces the merged value; content states already carry the
        // latest adUri through backgroundScope.
        mediator.addSource(_bugsUiState) { bugsState ->
            mediator.value = bugsState
        }

        combinedState = mediator
        // Runs after combinedState is assigned, so the idle state set by refresh reaches the
        // mediator.
        trackView()
        refresh()
    }

    private fun trackView() {
        val location = advancedLocationManager.currentLocation
        trackingManager.track(
            TrackingData()
                .put("Location", location)
                .put("PageName", createPageName("bugs", "details", location, false))
                .put("Product", "bugs")
                .put("SubProduct", "details")
        )
    }

    private fun loadAd(adView: PublisherAdViewLayout, size: AdViewSize) {
        val location = advancedLocationManager.currentLocation
        // Without a current location no ad request is made and the view is left as it is.
        if (location != null) {
            adPresenter.refreshAdMinimal(adView, location, AdProduct.ReportsBugs, size)
        }
    }

    fun loadBannerAd(adView: PublisherAdViewLayout) = loadAd(adView, AdViewSize.BANNER)
    fun loadBoxAd(adView: PublisherAdViewLayout) = loadAd(adView, AdViewSize.BOX)

    fun openUrl(url: String) {
        _urlLauncher.postValue(url)
    }

    fun onStop() {
        reportsSponsorshipPresenter.performClick()
    }

    fun onStart() {
        if (started) return
        started = true
        reportsSponsorshipPresenter.recordImpression()
    }

    fun refresh() {
        backgroundScope = BugsReportUiModel()
        _bugsUiState.value = BugReportState.BugReportIdle

        // Without a current location, nothing is loaded and the state stays idle.
        advancedLocationManager.currentLocation?.let { location ->
            loadSponsorship(location)
            applyLocationHeader(location)
            loadForecast(location)
        }
    }

    fun refreshIfNeeded() {
        // Refetches only when the interactor reports a locale change, so returning to the screen
        // otherwise keeps the shown data.
        if (bugReportInteractor.hasLocaleChanged()) {
            refresh()
        }
    }

    private fun loadSponsorship(location: LocationModel) {
        // With ads disabled no sponsorship request is made, so adUri changes only if the presenter
        // emits on its own.
        if (!adPresenter.isAdsDisabled) {
            reportsSponsorshipPresenter.loadAd(
                location = location,
                correlator = adPresenter.correlator,
                product = AdProduct.ReportsBugs,
                isDarkMode = context.resources.isDarkMode(),
            )
        }
    }

    private fun applyLocationHeader(location: LocationModel) {
        // A name X with code Y yields "X, Y".
        val locationName = "${location.name}, ${location.provCode}"
        val currentDate = TimeUtil.instance.formatWeekdayMonthDay(
            date = Date(),
            timeZoneId = location.timeZoneOlson,
            isFrench = appLocale.isFrench(),
        ).orEmpty()

        val currentState = _bugsUiState.value
        backgroundScope = backgroundScope.copy(
            date = currentDate,
            location = locationName
        )

        // During refresh the state is idle, so this only updates the model; the header becomes
        // visible when loadForecast publishes content, which also replaces this date with the
        // forecast's date.
        _bugsUiState.value = if (currentState is BugReportState.BugReportContent) {
            BugReportState.BugReportContent(backgroundScope)
        } else {
            currentState
        }
    }

    private fun loadForecast(location: LocationModel) {
        viewModelScope.launch {
            // Fetches front-end content alongside the forecast; join waits for it to finish
            // without taking its result, because legend, provider and index are read from the
            // cache afterwards.
            val contentRefresh = async() {
                bugReportInteractor.fetchFrontEndContent(location)
            }
            val result = bugReportInteractor.fetchForecast(location)
            contentRefresh.join()

            // A failed or empty result becomes an error state; a null or non-Exception error is
            // replaced with a generic Exception.
            if (!result.isSuccessful || result.data == null) {
                val error = result.error as? Exception
                _bugsUiState.value = BugReportState.BugReportError(
                    error ?: Exception("Error fetching data or data was empty")
                )
                return@launch
            }

            result.data?.let { apiModel ->
                val formattedDate = TimeUtil.instance.formatLongDate(
                    dateString = apiModel.generatedTimestamp?.local ?: "",
                    isFrench = appLocale.isFrench(),
                ).orEmpty()

                val cachedContent = bugReportInteractor.getCachedContent()
                // Without cached content the list gets an empty legend, no provider item and an
                // empty index.
                val legend = cachedContent?.legend ?: emptyList()
                val provider = cachedContent?.provider
                val index = cachedContent?.index ?: emptyMap()

                val listItems = buildItems(apiModel, legend, provider, index)
                val locationName = "${location.name}, ${location.provCode}"
                // The date set here is the forecast's generated time, not the current date from
                // applyLocationHeader.
                backgroundScope = backgroundScope.copy(
                    date = formattedDate,
                    location = locationName,
                    listItems = listItems
                )
                _bugsUiState.value = BugReportState.BugReportContent(backgroundScope)
            }
        }
    }

    // Builds the list items: forecast days, ads, legend and provider
    private fun buildItems(
        apiModel: BugForecastModel,
        legend: List<LegendItem>,
        provider: Provider?,
        index: Map<String, String>
    ): List<BaseItem> {
        // A null forecast list becomes empty; only the first day is flagged isFirst.
        val forecastItems = (apiModel.bugForecast ?: emptyList<BugForecast>())
            .mapIndexed { i, forecastDay ->
                BugForecastMapper.toForecastUiModel(
                    forecastDay,
                    context,
                    isFirst = i == 0,
                    appLocale,
                    backgroundUrl = apiModel.display?.imageUrl ?: "",
                    index = index,
                )
            }

        // Insert the ad banner after the first two forecast items
        val combinedBaseItems = mutableListOf<BaseItem>()
        // With five days the order is day 0, day 1, banner, days 2 to 4; with one day the banner
        // comes before it, and with none it stands alone.
        if (forecastItems.size < 2) {
            if (!adPresenter.isAdsDisabled) combinedBaseItems += AdBannerItem("0")
            combinedBaseItems += forecastItems
        } else {
            combinedBaseItems += forecastItems.subList(0, 2)
            if (!adPresenter.isAdsDisabled) combinedBaseItems += AdBannerItem("0")
            combinedBaseItems += forecastItems.subList(2, forecastItems.size)
        }
        // Append legend
        combinedBaseItems += LegendItemModel("2", legend)
        // Append provider
        if (provider != null) {
            combinedBaseItems += ProviderItemModel(
                id = "3",
                labelText = provider.labelText,
                imageUrl = provider.imageUrl,
                clickUrl = provider.clickUrl
            )
        }
        // The box ad, when ads are enabled, always comes last, after the legend and any provider
        // item.
        if (!adPresenter.isAdsDisabled) combinedBaseItems += AdBoxItem("1")
        return combinedBaseItems
    }
}
