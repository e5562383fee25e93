/*
 * Shows a horizontally scrolling card of vacation places inside a staggered grid, turning place
 * and footer clicks into debounced tracking events and presenter calls. The place list and the
 * presenter's URL stream are observed only between onResume and onPause, so updates and navigation
 * are delivered only in that window. List changes refresh the title and the adapter contents, and
 * each emitted URL opens WebViewActivity with that URL.
 */
package app.vacation3

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import analytics2.DebouncedEventTracker
import app.core.log.Logger2
import app.ui.system.SwipeableItemHolder
import app.vacation.list.VacationAdapter
import app.vacation.list.VacationClickListener
import app.vacation4.GetVacationListQuery
import com.bumptech.glide.RequestManager
import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.common.webcontent.view.WebViewActivity

internal class VacationCardViewHolder(
    private val parent: ViewGroup,
    swipeLayoutEnabler: (Boolean) -> Unit,
    private val lifecycleOwner: LifecycleOwner,
    private val vacationListLiveData: LiveData<List<GetVacationListQuery.Place>>,
    private val requestManager: RequestManager,
    private val eventTracker: DebouncedEventTracker,
    private val vacationPresenter: VacationPresenter
) : SwipeableItemHolder(
    parent,
    swipeLayoutEnabler,
    R.layout.secondary_obs_horizontal_scroller_card,
    R.id.secondary_obs_recycler_view
), VacationClickListener {

    private val tag = VacationCardViewHolder::class.java.simpleName
    private val titleView: TextView = cardView.findViewById(R.id.secondary_obs_title)
    /**
     * Built on first use, and registers this holder as its VacationClickListener.
     */
    private val adapter by lazy { VacationAdapter(requestManager).apply {
        setListener(this@VacationCardViewHolder)
    } }
    private val cardsObserver by lazy { VacationCardsObserver() }
    private val urlObserver by lazy { VacationUrlObserver() }

    /**
     * Installs the VacationAdapter here, which the adapter checks in onResume and onPause and the
     * cast in onModelsChanged depend on.
     */
    init {
        setupPadding(false)
        recyclerView.adapter = adapter
        setupRecyclerView()
    }

    override fun onRefresh() {
    }

    override fun onPlaceClicked(place: GetVacationListQuery.Place) {
        Logger2.getInstance().debug(tag, "onVacationCardClick: $place")
        // E.g. a display name of "Paris, Ile-de-France, France" gives "Paris, France" on a city
        // page and "France" on any other page type; names with fewer than two parts skip tracking
        // but still notify the presenter.
        val locationParts = place.locationDisplayName.split(", ")
        if (locationParts.size >= 2) {
            val adjective = if (place.pageType.equals("city", ignoreCase = true)) {
                "${locationParts.first()}, ${locationParts.last()}"
            } else {
                locationParts.last()
            }

            // Produces ids such as "vacationScroller | Paris, France".
            val trackingId = String.format("vacationScroller | %s", adjective)
            eventTracker.trackDebounced(trackingId, "vacation", "clicks")
        }
        vacationPresenter.onVacationSelected(place.urlSlug)
    }

    override fun onFooterClicked() {
        Logger2.getInstance().debug(tag, "onVacationViewMoreClick")
        val trackingId = String.format("vacationScroller | %s", "viewMore")
        eventTracker.trackDebounced(trackingId, "vacation", "clicks")
        vacationPresenter.onViewMoreClicked()
    }


    override fun onResume() {
        if (recyclerView.adapter is VacationAdapter) {
            // Paired with the removals in onPause, so neither observer keeps receiving updates
            // while paused.
            vacationListLiveData.observe(lifecycleOwner, cardsObserver)
            vacationPresenter.urlLiveData.observe(lifecycleOwner, urlObserver)
        }
    }

    override fun onPause() {
        if (recyclerView.adapter is VacationAdapter) {
            vacationListLiveData.removeObserver(cardsObserver)
            vacationPresenter.urlLiveData.removeObserver(urlObserver)
        }
    }

    override fun bindArgs(context: Context, args: Map<*, *>) {
        // Make the card span the full width of the staggered grid.
        (view.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.let {
            it.isFullSpan = true
        }
        super.bindArgs(context, args)
    }

    internal inner class VacationCardsObserver : Observer<List<GetVacationListQuery.Place>> {
        override fun onChanged(places: List<GetVacationListQuery.Place>) {
            onModelsChanged(places)
        }

        fun onModelsChanged(places: List<GetVacationListQuery.Place>) {
            // setupPadding gets true when there are places and false for an empty list, matching
            // the false passed in init.
            val shouldHide = places.isNotEmpty()
            setupPadding(shouldHide)
            titleView.text = recyclerView.resources.getString(R.string.best_time_to_go)

            // Casts rather than checking, relying on init having set a VacationAdapter.
            val currentAdapter = recyclerView.adapter as VacationAdapter
            currentAdapter.setVacations(places)
        }
    }

    internal inner class VacationUrlObserver : Observer<String> {
        override fun onChanged(vacationUrl: String) {
            onUrlChanged(vacationUrl)
        }

        /**
         * Builds the intent from the parent view's context, carrying the URL and a loading layout
         * resource id as string-keyed extras.
         */
        fun onUrlChanged(vacationUrl: String) {
            val intent = Intent(parent.context, WebViewActivity::class.java)
            intent.putExtra("__url_to_load", vacationUrl)
            intent.putExtra("__shmr_layt_to_use", R.layout.vacation_index_page_loading_indicator)
            parent.context.startActivity(intent)
        }
    }
}
