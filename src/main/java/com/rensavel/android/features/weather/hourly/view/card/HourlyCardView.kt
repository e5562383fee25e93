/*
 * Builds an overview card that shows hourly forecast models in a grid. The models and any error
 * come from the presenter's LiveData. The card observes that data from onAttach until onDetach: an
 * error id hides the grid and shows the message instead, and a null id brings the grid back. A tap
 * on the overlay, after a short delay, posts a detail event on the default EventBus and records an
 * analytics event. onConfigure reads the "isTablet" argument and, for tablets, resizes the footer
 * and the grid so together they fit a fixed card height.
 */
package com.rensavel.android.features.weather.hourly.view.card

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.google.android.gms.ads.AdSize
import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.features.weather.hourly.model.HourlyViewModel
import com.rensavel.weathereyeandroid.unified.model.weatherdetail.WeatherDetailEventType
import b8.ResourceOverrider
import ek.Card
import fk.GalreLinComputer
import g9.inflateLayout
import jg.HourlyPresenter
import nj.toPx
import org.greenrobot.eventbus.EventBus
import rb.SearchCodeParam
import rj.WeatherDetailEvent
import wi.AnalyticsTracker

class HourlyCardView(
    parent: ViewGroup,
    private val resourceOverrider: ResourceOverrider,
    private val hourlyPresenter: HourlyPresenter,
    private val firebaseManager: AnalyticsTracker,
    private val lifecycleOwner: LifecycleOwner,
    private val galreLinComputer: GalreLinComputer,
    requestManager: RequestManager,
) : Card() {
    companion object {
        // Delay before the card click is handled, so the click feedback can show first
        private const val CLICK_DELAY_MS = 100L
    }

    /**
     * Only onConfigure sets this; until then the card keeps the layout sizes as inflated.
     */
    private var isTablet: Boolean = false
    private val rootView =
        inflateLayout(R.layout.hourly_card, parent, false)
    /**
     * The adapter and the GridLayoutManager share this value, so the adapter's layout and the
     * grid's column count stay in step.
     */
    private val spanCount = resourceOverrider.integer(R.integer.hourly_card_span)

    private val errorMessageView = rootView.findViewById<TextView>(R.id.hourly_card_error_message)
    private val adapter = HourlyCardAdapter(spanCount, requestManager, galreLinComputer)
    private val recyclerView =
        rootView.findViewById<RecyclerView>(R.id.recycler_view_hourly).apply {
            layoutManager = GridLayoutManager(parent.context, spanCount)
            isNestedScrollingEnabled = false
            // The label is required because inside apply, a bare `adapter` would refer to the
            // RecyclerView's own property.
            adapter = this@HourlyCardView.adapter
        }

    private val cardClickListener =
        View.OnClickListener { view ->
            scheduleCardClick(view)
        }

    /**
     * Lazy keeps one Observer instance, so removeObserver in onDetach gets the same object that
     * onAttach registered.
     */
    private val modelsObserver: Lazy<Observer<List<HourlyViewModel>>> =
        lazy {
            Observer { models ->
                adapter.setData(models)
            }
        }

    private val errorObserver: Lazy<Observer<Int?>> =
        lazy {
            // A non-null value is a string resource id resolved through resourceOverrider.
            Observer { errorStringId ->
                if (errorStringId != null) {
                    errorMessageView.visibility = View.VISIBLE
                    errorMessageView.text = resourceOverrider.string(errorStringId)
                    recyclerView.visibility = View.GONE
                } else {
                    errorMessageView.visibility = View.GONE
                    recyclerView.visibility = View.VISIBLE
                }
            }
        }

    init {
        rootView.findViewById<View>(R.id.card_overlay).setOnClickListener(cardClickListener)
        rootView.findViewById<TextView>(R.id.card_title_text_view).text =
            resourceOverrider.string(R.string.hourly_card_title)
        rootView.findViewById<TextView>(R.id.card_more_text_view).text =
            resourceOverrider.string(R.string.card_action_more)
    }

    private fun postDetailEvent() {
        EventBus.getDefault().post(
            WeatherDetailEvent(
                eventType = WeatherDetailEventType.WEATHER_DETAIL_EVENT_HOURLY,
                locationParams = SearchCodeParam(currentLocation()?.searchCode),
                scrollToTop = true,
            ),
        )
        firebaseManager.recordEvent("bl_hourlyCardClick", null)
    }

    private fun scheduleCardClick(view: View) {
        // The event is posted through the tapped view's message queue instead of synchronously
        // inside the click callback.
        view.postDelayed({ postDetailEvent() }, CLICK_DELAY_MS)
    }

    override fun getView(): View = rootView

    private fun applyTabletLayout() {
        if (isTablet) {
            val resources = rootView.resources
            val cardFooterHeight = resources.getDimensionPixelSize(R.dimen.tablet_overview_card_footer_height)
            val hourlyCardFooterView = rootView.findViewById<View>(R.id.hourly_card_footer)
            val footerLayoutParams = hourlyCardFooterView.layoutParams
            footerLayoutParams.height = cardFooterHeight
            hourlyCardFooterView.layoutParams = footerLayoutParams

            val recyclerViewHourly = rootView.findViewById<View>(R.id.recycler_view_hourly)
            val recyclerViewParams = recyclerViewHourly.layoutParams
            // AdSize.MEDIUM_RECTANGLE is 250 high, so 249 goes through toPx. The grid then takes
            // that height minus the footer height, so grid plus footer add up to cardHeight.
            val cardHeight: Int =
                (AdSize.MEDIUM_RECTANGLE.height - 1)
                    .toPx()
            recyclerViewParams.height = (cardHeight - cardFooterHeight)
            recyclerViewHourly.layoutParams = recyclerViewParams
        }
    }

    override fun onAttach() {
        // Observing with lifecycleOwner means updates arrive only while that owner is at least
        // started.
        hourlyPresenter.hourlyModels().observe(lifecycleOwner, modelsObserver.value)
        hourlyPresenter.errorMessageId().observe(lifecycleOwner, errorObserver.value)
    }

    override fun onDetach() {
        hourlyPresenter.hourlyModels().removeObserver(modelsObserver.value)
        hourlyPresenter.errorMessageId().removeObserver(errorObserver.value)
    }

    override fun onConfigure(
        context: Context,
        args: Map<String, String?>,
    ) {
        // A missing key, a null value or any text other than "true" (case-insensitive) gives
        // false.
        isTablet = args["isTablet"]?.toBoolean() ?: false
        applyTabletLayout()
    }

    override fun onRelease() {
    }
}
