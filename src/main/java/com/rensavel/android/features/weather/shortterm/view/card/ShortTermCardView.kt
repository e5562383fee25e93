/*
 * Shows short-term forecast periods as a grid inside an overview card. If the presenter reports an
 * error code, the grid is replaced by an error message. The card inflates its layout, sets up the
 * grid and sets its texts when it is constructed. onResume attaches the two lazily created
 * observers to the presenter's LiveData, and onPause removes them, so every resume should be
 * matched by a pause. A tap on the overlay waits briefly, then posts a detail event and records
 * the click in analytics.
 */
package com.rensavel.android.features.weather.shortterm.view.card

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config4.ConfigResources
import app.conversion2.OverviewTestClickInteractor
import app.followme.AnalyticsLogger
import app.model.WeatherDetailEvent
import app.text.IgnoreCaseMatcher
import views.inflateView
import app.weather.view.LocationCard
import analytics3.SingleClickTracker
import analytics3.SingleViewTracker
import com.bumptech.glide.RequestManager
import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.features.location.model.LocationModel
import com.rensavel.android.features.weather.shortterm.model.ShortTermViewModel
import com.rensavel.weathereyeandroid.unified.model.weatherdetail.WeatherDetailEventType
import org.greenrobot.eventbus.EventBus
import galrelin.GalreLinComputer
import shortterm.ShortTermForecastViewModel

class ShortTermCardView(
    parent: ViewGroup,
    private val resourceOverrider: ConfigResources,
    private val shortTermPresenter: ShortTermForecastViewModel,
    private val firebaseManager: AnalyticsLogger,
    private val lifecycleOwner: LifecycleOwner,
    private val viewEventNoCounter: SingleViewTracker,
    private val clickEventNoCounter: SingleClickTracker,
    galreLinComputer: GalreLinComputer,
    requestManager: RequestManager,
    overviewTestClickInteractor: OverviewTestClickInteractor
) : LocationCard() {

    /**
     * Makes the view-tracking event fire once per card instance, no matter how often the card is
     * resumed.
     */
    private var viewTracked = false

    private val cardView: View =
        inflateView(R.layout.short_term_card, parent, false)

    /**
     * The adapter and the grid layout manager share this value, so they always agree on the number
     * of columns.
     */
    private val spanCount =
        resourceOverrider.getIntegerResource(R.integer.short_term_card_span)

    private val errorTextView: TextView =
        cardView.findViewById(R.id.short_term_error_text_view)

    private val shortTermAdapter =
        ShortTermPeriodAdapter(parent.context, spanCount, requestManager, galreLinComputer)

    private val recyclerView: RecyclerView =
        cardView.findViewById<RecyclerView>(R.id.short_term_periods_recycler_view).apply {
            layoutManager = GridLayoutManager(parent.context, spanCount)
            // Stops the grid from taking part in nested scrolling with its scrolling parent.
            isNestedScrollingEnabled = false
            adapter = shortTermAdapter
        }

    /**
     * Captures the card itself so the companion helpers can read its payload and trackers.
     */
    private val overlayClickListener = View.OnClickListener {
        onOverviewViewClick(this, overviewTestClickInteractor, it)
    }

    // Shows the error text in place of the periods list while an error is reported
    private val errorObserver: Observer<Int?> by lazy {
        object : Observer<Int?> {
            override fun onChanged(errorCode: Int?) {
                // A non-null value is used as a string resource id. For example, a code that
                // resolves to a message shows that text and hides the grid. A null value clears
                // the error and shows the grid again.
                errorCode?.let {
                    errorTextView.visibility = View.VISIBLE
                    errorTextView.text = resourceOverrider.getStringResource(it)
                    recyclerView.visibility = View.GONE
                } ?: run {
                    errorTextView.visibility = View.GONE
                    recyclerView.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Built lazily as a single instance, so observe and removeObserver always receive the same
     * object.
     */
    private val modelsObserver: Observer<List<ShortTermViewModel>> by lazy {
        object : Observer<List<ShortTermViewModel>> {
            override fun onChanged(models: List<ShortTermViewModel>) {
                shortTermAdapter.setModels(models)
            }
        }
    }

    /**
     * Arguments are ignored; the card's data arrives only through the presenter's LiveData.
     */
    override fun bindArgs(context: Context, args: Map<*, *>) {}

    override fun getView(): View = cardView

    init {
        cardView.findViewById<View>(R.id.card_overlay)
            .setOnClickListener(overlayClickListener)

        cardView.findViewById<TextView>(R.id.card_title_text_view).text =
            resourceOverrider.getStringResource(R.string.short_term_card_title)

        cardView.findViewById<TextView>(R.id.card_more_text_view).text =
            resourceOverrider.getStringResource(R.string.card_action_more)
    }

    override fun onResume() {

        if (!viewTracked) {
            viewEventNoCounter.trackCounted("overview7DaysExtendedModuleView", "overview")
            viewTracked = true
        }

        // A newly active LiveData observer receives the latest value, so each resume refreshes
        // both the grid and the error state.
        shortTermPresenter.forecasts.observe(lifecycleOwner, modelsObserver)
        shortTermPresenter.reviewRequest.observe(lifecycleOwner, errorObserver)
    }

    override fun onPause() {
        // Removing the same instances here lets the next onResume register them again without
        // duplicates.
        shortTermPresenter.forecasts.removeObserver(modelsObserver)
        shortTermPresenter.reviewRequest.removeObserver(errorObserver)
    }

    override fun onRefresh() {}

    companion object {
        private fun onOverviewViewClick(
            view: ShortTermCardView,
            overviewTestClickInteractor: OverviewTestClickInteractor,
            v: View
        ) {
            // Defers opening the details by 100 ms on the tapped view's message queue instead of
            // opening them inside the click callback.
            v.postDelayed({ openShortTermDetails(view, overviewTestClickInteractor) }, 100)
        }

        private fun openShortTermDetails(
            view: ShortTermCardView,
            overviewTestClickInteractor: OverviewTestClickInteractor
        ) {
            val eventBus = EventBus.getDefault()
            // The cast allows a null payload, which gives a matcher over a null search code. A
            // payload of any other type makes the cast throw.
            val model = view.payload as LocationModel?

            val evt = WeatherDetailEvent(
                WeatherDetailEventType.WEATHER_DETAIL_EVENT_SHORT_TERM,
                IgnoreCaseMatcher(model?.searchCode),
                true
            )

            // The detail event is posted first, then the two analytics calls are made, and the
            // interactor is notified last.
            eventBus.post(evt)

            view.firebaseManager.logEvent(
                "bl_shortTermCardClick", null
            )

            view.clickEventNoCounter.trackCounted("overview7DaysExtendedModuleTap", "overview")

            overviewTestClickInteractor.onClick()
        }
    }
}
