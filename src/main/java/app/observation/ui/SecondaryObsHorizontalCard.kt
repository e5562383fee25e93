/*
 * Shows a horizontally scrolling list of secondary observation cards as one item of an outer
 * staggered grid, and keeps it fed from three LiveData sources. The adapter is created on first
 * use from init and attached to the inner recycler view. onResume turns on adapter tracking and
 * registers three observers that push observation, sunrise/sunset and yesterday high/low models
 * into the adapter. onPause undoes exactly those steps, so the two calls are meant to alternate.
 */
package app.observation.ui

import android.content.Context
import android.view.ViewGroup

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.features.secondaryobs.model.SecondaryObsViewModel
import com.rensavel.android.features.weather.observation.model.DiadSunriseSunsetModel
import com.rensavel.android.features.weather.observation.model.ObservationModel
import com.rensavel.android.features.weather.observation.model.YesterdayHighLowDataModel

import analytics2.DebouncedEventTracker

import app.ui.system.SwipeableItemHolder

class SecondaryObsHorizontalCard(
    parent: ViewGroup,
    swipeLayoutEnabler: (Boolean) -> Unit,
    private val lifecycleOwner: LifecycleOwner,
    private val obsModelLiveData: LiveData<ObservationModel>,
    private val sunriseSunsetLiveData: LiveData<DiadSunriseSunsetModel>,
    private val yesterdayHighLowLiveData: LiveData<YesterdayHighLowDataModel>,
    private val eventTracker: DebouncedEventTracker,
    private val secondaryObsViewModel: SecondaryObsViewModel
) : SwipeableItemHolder(
    parent, swipeLayoutEnabler, R.layout.secondary_obs_horizontal_scroller_card,
    R.id.secondary_obs_recycler_view
) {

    /**
     * Kept as a property because constructor parameters are not visible inside the lazy block; the
     * adapter receives it as the outer RecyclerView, or null when the parent is some other
     * ViewGroup.
     */
    private val parentView = parent

    override fun onRefresh() {}

    private val lazyAdapter: SecondaryObsCardAdapter by lazy {
        SecondaryObsCardAdapter(
            eventTracker, parentView as? RecyclerView, recyclerView, secondaryObsViewModel
        )
    }

    /**
     * Reading lazyAdapter here builds the adapter, so it exists before any observer below can
     * fire.
     */
    init {
        recyclerView.adapter = lazyAdapter
        setupRecyclerView()
    }

    /**
     * Observers are stored in fields so onPause can remove the same instances that onResume
     * registered.
     */
    private val obsModelObserver = Observer<ObservationModel> { obsModel ->
        (recyclerView.adapter as SecondaryObsCardAdapter).updateObservationCards(obsModel)
    }
    private val sunriseSunsetObserver = Observer<DiadSunriseSunsetModel> { sunriseSunset ->
        lazyAdapter.updateSunriseSunset(sunriseSunset)
    }

    private val yesterdayHighLowObserver = Observer<YesterdayHighLowDataModel> { model ->
        lazyAdapter.updateYesterdayHighLow(model)
    }

    /**
     * If the adapter is not a SecondaryObsCardAdapter the safe cast yields null and neither
     * tracking nor any observer is set up.
     */
    override fun onResume() {
        (recyclerView.adapter as? SecondaryObsCardAdapter)?.let {
            it.attachTracking()
            obsModelLiveData.observe(lifecycleOwner, obsModelObserver)
            sunriseSunsetLiveData.observe(lifecycleOwner, sunriseSunsetObserver)
            yesterdayHighLowLiveData.observe(lifecycleOwner, yesterdayHighLowObserver)
        }
    }

    /**
     * Removing the observers stops updates while paused; LiveData delivers its current value again
     * when they are re-added in onResume.
     */
    override fun onPause() {
        (recyclerView.adapter as? SecondaryObsCardAdapter)?.let {
            it.detachTracking()
            obsModelLiveData.removeObserver(obsModelObserver)
            sunriseSunsetLiveData.removeObserver(sunriseSunsetObserver)
            yesterdayHighLowLiveData.removeObserver(yesterdayHighLowObserver)
        }
    }

    // The horizontal scroller spans every column of the staggered grid.
    override fun bindArgs(context: Context,args: Map<Any, Any>) {
        (view?.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.apply {
            // Without full span the scroller would occupy only one column of the outer grid.
            isFullSpan = true
        }
        super.bindArgs(context, args)
    }
}
