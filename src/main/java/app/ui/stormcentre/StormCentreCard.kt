/*
 * Shows a storm-centre card whose content comes from the presenter's stormCentre live data; the
 * observer started in init loads the thumbnail and texts into views found in the inflated layout.
 * Taps on the card or its button track a click and post a WelleTroEvent on the event bus. onResume
 * tracks a single view once data is present.
 */
package app.ui.stormcentre

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import analytics3.SingleClickTracker
import analytics3.SingleViewTracker
import app.analytics.WeatherAnalytics
import app.cards.HasBounds
import app.conversion2.OverviewTestClickInteractor
import app.di4.ResourceUtils
import app.imageloading.GlideRequestOptions
import app.welletro.WelleTroViewModel
import app.ui.system.inflateView
import app.weather.view.LocationCard
import com.bumptech.glide.RequestManager
import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.features.location.model.LocationModel
import com.rensavel.android.features.welletro.model.WelleTroEvent
import com.rensavel.android.features.welletro.model.WelleTroEventType
import com.rensavel.android.features.welletro.model.StormCentreModel
import org.greenrobot.eventbus.EventBus

/**
 * A card representing the storm centre info
 */
class StormCentreCard(
    private val parent: ViewGroup,
    private val presenter: WelleTroViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val requestManager: RequestManager,
    private val eventBus: EventBus,
    private val clickEventNoCounter: SingleClickTracker,
    private val viewEventNoCounter: SingleViewTracker,
    overviewTestClickInteractor: OverviewTestClickInteractor
) : LocationCard(), HasBounds {
    /**
     * Must stay above the view lookups: property initializers run in order and getView() returns
     * this field, so moving it below them would leave every lookup null.
     */
    private val cardView: View =
        parent.inflateView(R.layout.storm_centre_card_view, attachToRoot = false)

    val thumbnailView: ImageView? = getView()?.findViewById(R.id.storm_centre_thumbnail)
    val calloutView: TextView? = getView()?.findViewById(R.id.storm_centre_callout)
    val tickerView: TextView? = getView()?.findViewById(R.id.storm_centre_ticker)
    val buttonView: TextView? = getView()?.findViewById(R.id.full_coverage_button)
    val liveIndicatorView: View? = getView()?.findViewById(R.id.storm_centre_live_indicator_view)
    /**
     * Limits the view event to one per card instance.
     */
    private var hasTrackedView = false

    /**
     * Acts only when both a storm centre value and the card's location are present; a missing
     * placeCode is sent as an empty string.
     */
    private val onCardClickListener = View.OnClickListener { view: View ->
        presenter.stormCentre.value?.let {stormCentre ->
            this.location?.let {
                clickEventNoCounter.track("stormCentreModuleClick${currentTrackingEnding()}", WeatherAnalytics.stormCentreLabel(stormCentre))
                overviewTestClickInteractor.click()
                eventBus.post(WelleTroEvent(WelleTroEventType.STORM_CENTRE, stormCentre.pageUrl, it.placeCode ?: ""))
            }
        }
    }

    init {
        observeStormCentre()
        getView()?.apply {
            setOnClickListener(onCardClickListener)
        }
        buttonView?.setOnClickListener(onCardClickListener)
    }

    private fun currentTrackingEnding(): String? {
        return presenter.stormCentre.value?.trackingEnding
    }

    /**
     * The observer is tied to lifecycleOwner, so it fires only while that owner is active and is
     * removed when the owner is destroyed.
     */
    private fun observeStormCentre() {
        presenter.stormCentre.observe(lifecycleOwner) { stormCentre ->
            thumbnailView?.let {
                requestManager.load(stormCentre.thumbnailUrl)
                        .k(R.drawable.storm_centre_default)
                        .X(R.color.default_card_transparency)
                        .H0(GlideRequestOptions.create())
                        .into(it)
            }

            calloutView?.text = stormCentre.callout
            tickerView?.text = stormCentre.ticker
            buttonView?.text = stormCentre.buttonText
            // The live indicator is shown, and its background started as an AnimationDrawable,
            // only for live streams.
            if (stormCentre.liveStreaming) {
                liveIndicatorView?.visibility = View.VISIBLE
                (getView()?.findViewById<View>(R.id.live_indicator)?.background as AnimationDrawable).start()
            }
        }
    }

    override fun bindArgs(context: Context, args: Map<Any, Any>) {
        // Do nothing
    }

    override fun onRefresh() {
        // Do nothing
    }

    override fun getView(): View? {
        return cardView
    }

    /**
     * Side margins are zero on large screens. Example: a small screen with spacing_xs of 8 px and
     * a vertical margin of 12 px gives Rect(8, 12, 8, 12).
     */
    override fun getBounds(): Rect {
        val marginVertical = parent.resources.getDimensionPixelSize(R.dimen.overview_card_vertical_margin)
        var cardSideMargin = 0
        if (!ResourceUtils.isLargeScreen(parent.context)) {
            cardSideMargin = parent.resources.getDimensionPixelSize(R.dimen.spacing_xs)
        }
        return Rect(cardSideMargin, marginVertical, cardSideMargin, marginVertical)
    }

    override fun onResume() {
        super.onResume()

        // If data arrives only after onResume, the view is tracked on a later resume.
        if (presenter.stormCentre.value != null && !hasTrackedView) {
            viewEventNoCounter.track("stormCentreModuleView", "overview")
            hasTrackedView = true
        }
    }
}
