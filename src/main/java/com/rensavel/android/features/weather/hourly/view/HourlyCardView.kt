/*
 * Builds the overview's hourly forecast card: it inflates hourly_card and shows hourly models in a
 * grid RecyclerView through HourlyCardAdapter. An error message takes the list's place when the
 * presenter reports one. Observers on the presenter's LiveData are added in onResume and removed
 * in onPause. A tap on the card overlay posts an EventBus detail event for the card's location
 * after 100 ms and records click analytics. The view impression is tracked once per card instance.
 */
package com.rensavel.android.features.weather.hourly.view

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
import app.hourly.HourlyForecastViewModel
import app.model.WeatherDetailEvent
import detail.ViewDetailOverviewTag
import extensions.inflateView
import app.weather.view.LocationCard
import analytics3.SingleClickTracker
import analytics3.SingleViewTracker
import com.bumptech.glide.RequestManager
import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.features.weather.hourly.model.HourlyViewModel
import com.rensavel.android.features.location.model.LocationModel
import com.rensavel.weathereyeandroid.unified.model.weatherdetail.WeatherDetailEventType
import org.greenrobot.eventbus.EventBus
import galrelin.GalreLinComputer

class HourlyCardView(
    parent: ViewGroup,
    private val resourceOverrider: ConfigResources,
    private val hourlyPresenter: HourlyForecastViewModel,
    private val firebaseManager: AnalyticsLogger,
    private val lifecycleOwner: LifecycleOwner,
    private val galreLinComputer: GalreLinComputer,
    private val viewEventNoCounter: SingleViewTracker,
    private val clickEventNoCounter: SingleClickTracker,
    requestManager: RequestManager,
    overviewTestClickInteractor: OverviewTestClickInteractor
) : LocationCard() {

    companion object

    /**
     * Must stay the first initializer: getView() returns rootView, and the initializers below call
     * getView(), which would fail if this were still unset.
     */
    private val rootView = inflateView(R.layout.hourly_card, parent, false)
    /**
     * One span count drives both the grid layout columns and the adapter, so both stay consistent.
     */
    private val spanCount = resourceOverrider.getIntegerResource(R.integer.hourly_card_span)
    private val errorMessageView: TextView = getView().findViewById(R.id.hourly_card_error_message)
    private val adapter = HourlyCardAdapter(spanCount, requestManager, galreLinComputer)
    private var firstHourlyView = false

    private val recyclerView = getView().findViewById<RecyclerView>(R.id.recycler_view_hourly).apply {
        layoutManager = GridLayoutManager(parent.context, spanCount)
        isNestedScrollingEnabled = false
        adapter = this@HourlyCardView.adapter
    }

    /**
     * The work runs 100 ms after the tap, so payload is read then, not at tap time; a null payload
     * posts the event with a null searchCode.
     */
    private val onClickListener = View.OnClickListener { view ->
        view.postDelayed({
            val model = payload as LocationModel?
            EventBus.getDefault()
                .post(
                    WeatherDetailEvent(
                        WeatherDetailEventType.WEATHER_DETAIL_EVENT_HOURLY,
                        ViewDetailOverviewTag(model?.searchCode),
                        true
                    )
                )
            firebaseManager.logEvent("bl_hourlyCardClick", null)

            clickEventNoCounter.track("overviewHourlyModuleTap", "overview")
            overviewTestClickInteractor.registerClick()
        }, 100L)
    }

    init {
        getView().findViewById<View>(R.id.card_overlay).setOnClickListener(onClickListener)
        getView().findViewById<TextView>(R.id.card_title_text_view).text =
            resourceOverrider.getStringResource(R.string.hourly_card_title)
        getView().findViewById<TextView>(R.id.card_more_text_view).apply {
            text = resourceOverrider.getStringResource(R.string.card_action_more)
        }
    }

    override fun getView(): View {
        return rootView
    }

    /**
     * Removing the observers in onPause lets this add them again on every resume; the impression
     * event is sent only on the first resume.
     */
    override fun onResume() {
        if(!firstHourlyView) {
            viewEventNoCounter.track("overviewHourlyModuleView", "overview")
            firstHourlyView = true
        }
        hourlyPresenter.hourlyData.observe(lifecycleOwner, modelsObserver)
        hourlyPresenter.messageData.observe(lifecycleOwner, errorObserver)
    }

    override fun onPause() {
        hourlyPresenter.hourlyData.removeObserver(modelsObserver)
        hourlyPresenter.messageData.removeObserver(errorObserver)
    }

    override fun bindArgs(context: Context, args: Map<String, Any>) {
    }

    override fun onRefresh() {

    }

    /**
     * Lazy single instance, so removeObserver in onPause removes exactly the object passed to
     * observe. A non-null resource id shows that string and hides the list; null restores the list
     * and hides the message.
     */
    private val errorObserver: Observer<Int?> by lazy {
        Observer<Int?> {
            if (it != null) {
                errorMessageView.visibility = View.VISIBLE
                errorMessageView.text = resourceOverrider.getStringResource(it)
                recyclerView.visibility = View.GONE
            } else {
                errorMessageView.visibility = View.GONE
                recyclerView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Passes each emitted list to the adapter as-is.
     */
    private val modelsObserver: Observer<List<HourlyViewModel>> by lazy {
        Observer<List<HourlyViewModel>> { models ->
            adapter.submitHourlyModels(models)
        }
    }
}
