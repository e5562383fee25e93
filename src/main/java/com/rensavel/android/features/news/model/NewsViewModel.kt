/*
 * Loads news for the current location and turns it into screen items for a phone list or a tablet
 * grid, exposing the result as Compose state. Each fetch cancels the one before it, clears the
 * article cache, maps the fetched models to UI models and stores them for rebuilding. An
 * orientation change on a tablet re-lays out the cached articles, or starts a fresh fetch if none
 * are cached. LiveData flags report when loading has finished and whether the list should scroll
 * to the top.
 */
package com.rensavel.android.features.news.model

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.DispatcherProvider
import app.di4.AdvancedLocationManager
import app.news.NewsScreenBuilder
import newsui.NewsUiModel
import app.network3.Resource
import com.rensavel.android.common.ads.view.PublisherAdViewLayout
import com.rensavel.android.features.ads.model.AdProduct
import com.rensavel.android.features.ads.model.AdViewSize
import com.rensavel.android.features.media.model.NewsListModel
import ads2.AdPresenter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class NewsViewModel(
    private val newsInteractor: NewsScreenBuilder,
    private val advancedLocationManager: AdvancedLocationManager,
    private val dispatcher: DispatcherProvider,
    private val adPresenter: AdPresenter,
    val isTablet: Boolean,
) : ViewModel() {

    /**
     * Holds the fetch in progress so that a new fetch can cancel it and only one result is
     * applied.
     */
    private var refreshJob: Job? = null

    val title = "The wonderful world of news.  You were there."

    var newsScreenViewState by mutableStateOf<NewsViewState>(NewsViewState.None)
        private set

    /**
     * The setter reacts to every assignment, even when the value is unchanged.
     */
    var isLandscapeOrientation: Boolean = false
        set(value) {
            field = value
            onOrientationChange()
        }

    private val mutableDoneLoading = MutableLiveData(false)
    private val _scrollToTop = MutableLiveData(false)

    private val cachedNewsArticles = mutableListOf<NewsUiModel>()

    init {
        fetchNews()
    }

    private fun fetchNews() {
        // Cancelling first stops an older fetch from overwriting the state after a newer one
        // starts.
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch(dispatcher.ioDispatcher) {
            // With no location the fetch stops here, so the view state and the done-loading flag
            // are left unchanged.
            val currentLocation = getCurrentLocation() ?: return@launch

            // The cache is cleared before the request, so an orientation change during a fetch
            // sees no articles and restarts the fetch.
            cachedNewsArticles.clear()

            val fetchNewsResource: Resource<NewsListModel> = newsInteractor.fetchNews(currentLocation)

            val newsListModel = fetchNewsResource.data

            if (newsListModel != null) {
                // An empty list is shown as an error rather than as an empty screen.
                if (newsListModel.newsList.isEmpty()) {
                    newsScreenViewState = NewsViewState.Error(Exception("error retrieving playlist"))
                } else {
                    // Only the first article is marked primary; a missing thumbnail or title
                    // becomes an empty string, so a list of three gives primary flags true, false,
                    // false.
                    val stubUiNewsArticles = newsListModel.newsList
                        .mapIndexed { index, newsModel ->
                            NewsUiModel(
                                id = newsModel.id,
                                isPrimary = index == 0,
                                thumbnailUrl = newsModel.thumbnailUrl ?: "",
                                title = newsModel.title ?: "",
                                getDataOnDemand = newsModel
                            )
                        }
                    cachedNewsArticles.addAll(stubUiNewsArticles)
                    newsScreenViewState = NewsViewState.Success(prepareScreenItems(stubUiNewsArticles))
                }
                mutableDoneLoading.value = true
            } else {
                // When there is neither data nor an error, the view state stays as it was but
                // loading is still reported as done.
                fetchNewsResource.error?.let {
                    newsScreenViewState = NewsViewState.Error(it as Exception)
                }
                mutableDoneLoading.value = true
            }
        }
    }

    private fun onOrientationChange() {
        // orientation change is only applicable to tablets
        if (!isTablet) return

        // news hasn't been loaded yet
        if (cachedNewsArticles.isEmpty()) {
            refresh()
        } else {
            // Rebuilding from the cache lets the grid pick up the new column count without a
            // network call.
            newsScreenViewState = NewsViewState.Success(prepareScreenItems(cachedNewsArticles))
        }
    }

    /**
     * Ads-disabled is read again on every build, so a rebuild reflects the current ad setting.
     */
    private fun prepareScreenItems(newsArticles: List<NewsUiModel>): List<NewsScreenItem> {
        return if (isTablet) {
            newsInteractor.buildGridLayout(
                newsArticleList = newsArticles,
                adsDisabled = adPresenter.isAdsDisabled(),
                numberOfColumnsInGrid = NewsDesignSystem.getNumberOfColumnsInGrid(
                    isTablet = true,
                    isLandscapeOrientation = isLandscapeOrientation
                )
            )
        } else {
            newsInteractor.buildNewsScreenItems(newsArticles, adPresenter.isAdsDisabled())
        }
    }

    fun getCurrentLocation() = advancedLocationManager.currentLocation

    fun getDoneLoadingLiveData(): LiveData<Boolean> {
        return mutableDoneLoading
    }

    fun loadAd(adView: PublisherAdViewLayout) {
        // No ad is requested while the location is unknown; tablets ask for a leaderboard and
        // phones for a box.
        getCurrentLocation()?.let {
            adPresenter.refreshAdMinimal(
                adView,
                it,
                AdProduct.News,
                if (isTablet) AdViewSize.LEADERBOARD else AdViewSize.BOX
            )
        }
    }

    fun refresh() {
        fetchNews()
    }

    fun getScrollToTop(): LiveData<Boolean> {
        return _scrollToTop
    }

    fun updateScrollToTop(shouldScroll: Boolean) {
        _scrollToTop.value = shouldScroll
    }
}
