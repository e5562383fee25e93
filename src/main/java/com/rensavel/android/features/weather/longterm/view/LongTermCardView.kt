/*
 * Builds the fourteen-day overview card. It inflates the layout, sets up a grid whose column count
 * comes from configuration, and on tap posts a detail event and logs analytics. While started, it
 * observes the view model's cells and primaryError LiveData through ModelsObserver and
 * ErrorTextObserver. Those observers reach back into the card's internal adapter, recycler view,
 * error text and resources. onStop detaches both observers again.
 */
package com.rensavel.android.features.weather.longterm.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.followme.AnalyticsLogger
import app.weather.view.LocationCard
import com.bumptech.glide.RequestManager
import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.features.location.model.LocationModel
import com.rensavel.android.features.weather.longterm.model.LongTermCellViewModel
import com.rensavel.weathereyeandroid.unified.model.weatherdetail.WeatherDetailEventType
import app.config4.ConfigResources
import app.model.WeatherDetailEvent
import app.forecast.LongTermAdapter
import app.conversion2.OverviewTestClickInteractor
import app.cnp4.LongTermViewModel
import org.greenrobot.eventbus.EventBus
import app.text.IgnoreCaseMatcher
import analytics3.SingleClickTracker
import analytics3.SingleViewTracker
import app.privacy.inflateView

class LongTermCardView(
    parent: ViewGroup,
    resourceOverrider: ConfigResources,
    private val longTermPresenter: LongTermViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val firebaseManager: AnalyticsLogger,
    private val viewEventNoCounter: SingleViewTracker,
    private val clickEventNoCounter: SingleClickTracker,
    requestManager: RequestManager,
    overviewTestClickInteractor: OverviewTestClickInteractor
) : LocationCard() {

    private val cardView = inflateView(R.layout.long_term_card, parent, false)
    /**
     * Read once at construction. The same count sets both the grid's columns and the adapter's
     * span, so the two stay in step.
     */
    private val spanCount = resourceOverrider.getIntegerResource(R.integer.long_term_card_span)

    internal val resources: ConfigResources = resourceOverrider
    internal val errorTextView = cardView.findViewById<TextView>(R.id.long_term_error_text_view)
    internal val adapter = LongTermAdapter(spanCount, requestManager)
    /**
     * Internal so that ErrorTextObserver can swap its visibility with the error text.
     */
    internal val recyclerView = cardView.findViewById<RecyclerView>(R.id.recycler_view_14_day).apply {
        layoutManager = GridLayoutManager(parent.context, spanCount)
        isNestedScrollingEnabled = false
        // The this@ qualifier is needed because, inside apply, a bare adapter would refer to the
        // RecyclerView's own property.
        adapter = this@LongTermCardView.adapter
    }

    // Delays opening the detail screen slightly after the tap
    private val clickListener = View.OnClickListener { view ->
        view.postDelayed({ openFourteenDayDetail(this, overviewTestClickInteractor) }, 100L)
    }

    /**
     * Lazy single instances, so the observer objects passed to observe in onStart are the same
     * ones removeObserver gets in onStop.
     */
    private val modelsObserver: Observer<List<LongTermCellViewModel>> by lazy { ModelsObserver(this) }
    private val errorObserver: Observer<Int?> by lazy { ErrorTextObserver(this) }

    /**
     * Limits the view impression to one per card instance, however many times onStart runs.
     */
    private var viewTracked = false

    override fun getView(): View = cardView

    init {
        cardView.apply {
            findViewById<View>(R.id.card_overlay).setOnClickListener(clickListener)
            findViewById<TextView>(R.id.card_title_text_view).text =
                resourceOverrider.getStringResource(R.string.long_term_card_title)
            findViewById<TextView>(R.id.card_more_text_view).text =
                resourceOverrider.getStringResource(R.string.card_action_more)
        }
    }

    override fun onStart() {
        if (viewTracked.not()) {
            viewEventNoCounter.track("overview14DaysModuleView", "overview")
            viewTracked = true
        }
        // Because observation is tied to lifecycleOwner, LiveData delivers only while that owner
        // is at least started. It also hands the latest value to a newly registered observer.
        longTermPresenter.cells.observe(lifecycleOwner, modelsObserver)
        longTermPresenter.primaryError.observe(lifecycleOwner, errorObserver)
    }

    override fun onStop() {
        longTermPresenter.cells.removeObserver(modelsObserver)
        longTermPresenter.primaryError.removeObserver(errorObserver)
    }

    /**
     * Binding and release do nothing; the card's content comes only from the observed LiveData.
     */
    override fun onBind(context: Context, args: Map<*, *>) = Unit
    override fun onRelease() = Unit

    companion object {
        /**
         * Runs 100 ms after the tap, via the click listener's postDelayed. It posts the detail
         * event on the default EventBus, then logs the click to both analytics trackers and runs
         * the test interactor.
         */
        private fun openFourteenDayDetail(
            longTermCardView: LongTermCardView,
            overviewTestClickInteractor: OverviewTestClickInteractor
        ) {
            EventBus.getDefault().post(
                WeatherDetailEvent(
                    type = WeatherDetailEventType.WEATHER_DETAIL_EVENT_14_DAYS,
                    searchCode = IgnoreCaseMatcher((longTermCardView.location as LocationModel?)?.searchCode),
                    openedFromData = true
                )
            )
            longTermCardView.firebaseManager.logEvent("bl_longTermCardClick", null)
            longTermCardView.clickEventNoCounter.track("overview14DaysModuleTap", "overview")
            overviewTestClickInteractor.execute()
        }
    }
}
