/*
 * Shows the current-conditions card: temperature, feels-like text, condition, icon, a high/low
 * line, an optional extra text card and an optional weather-highlight callout. Observation data
 * arrives through renderObservation. Highlight, high/low and extra text come from LiveData that
 * onResume subscribes to and onPause unsubscribes from, using the same observer instances. When a
 * highlight appears, it slides in from the right while a guideline animates from 1 to 0.5. The
 * tracking repository records for each event whether it was seen and clicked, which decides
 * whether the slide is animated and whether the icon pulses.
 */
package app.weather.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.cards.HasBounds
import app.config4.ConfigResources
import app.observation.CurrentWeatherViewModel
import app.welletro.WelleTroHighlightPoster
import app.storm.StormCentreTrackingRepository
import app.ui.stormcentre.WeatherHighlightTracker
import app.ui.system.inflateView
import app.ui.system.superscriptSuffix
import analytics3.SingleClickTracker
import com.bumptech.glide.RequestManager
import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.features.location.model.LocationModel
import com.rensavel.android.features.welletro.model.WeatherHighlightModel
import com.rensavel.android.features.welletro.model.WeatherHighlightType
import com.rensavel.android.features.weather.observation.model.CurrentHighAndLowDataModel
import com.rensavel.android.features.weather.observation.model.ObservationViewModel

class CurrentWeatherWidget(private val parent: ViewGroup,
                           resourceOverrider: ConfigResources,
                           private val lifecycleOwner: LifecycleOwner,
                           presenter: CurrentWeatherViewModel,
                           private val weatherHighlightPresenter: WelleTroHighlightPoster,
                           private val weatherHighlightTracker: WeatherHighlightTracker,
                           private val welleTroTrackingRepository: StormCentreTrackingRepository,
                           clickEventNoCounter: SingleClickTracker,
                           private val requestManager: RequestManager
) :
        ObservationCard(parent.context, presenter, resourceOverrider, lifecycleOwner, clickEventNoCounter),
        HasBounds {
    /**
     * The last rendered observation, kept so that an equal one is not rendered again.
     */
    private var observation: ObservationViewModel? = null
    /**
     * The last high/low data shown, compared in highLowObserver to skip repeats.
     */
    private var highAndLowData: CurrentHighAndLowDataModel? = null

    override val view: View = inflateView(R.layout.current_weather_tabbed, parent, false)

    override fun renderObservation(observationViewModel: ObservationViewModel) {
        // The comparison uses equals, so an equal but different instance is also skipped.
        if (observation == observationViewModel) {
            return
        }

        observation = observationViewModel

        // Each lookup is null-safe, so a layout without one of these ids simply skips that field.
        view.findViewById<TextView>(R.id.obs_text)?.apply {
            text = observationViewModel.temperature
        }
        view.findViewById<TextView>(R.id.obs_unit)?.apply {
            text = observationViewModel.temperatureUnit
        }
        view.findViewById<TextView>(R.id.obs_feels)?.apply {
            text = this@CurrentWeatherWidget.view.context.getString(R.string.weather_feels_like_format, observationViewModel.feelsLike)
        }
        view.findViewById<TextView>(R.id.obs_weathertype)?.apply {
            text = observationViewModel.condition
        }
        view.findViewById<ImageView>(R.id.obs_icon)?.apply {
            // Glide loads the icon URL asynchronously into this ImageView.
            requestManager.load(observationViewModel.weatherIconUrl).into(this)
        }
    }

    /**
     * Scales the pulse container up to 1.7 times over 1000 ms and back again, repeating in reverse
     * without end.
     */
    private fun animatePulse(view: View) {
        ObjectAnimator.ofPropertyValuesHolder(
                view.findViewById<View>(R.id.weather_highlight_icon_pulse_container),
                PropertyValuesHolder.ofFloat("scaleX", 1.7f),
                PropertyValuesHolder.ofFloat("scaleY", 1.7f)).apply {
            duration = 1000
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            start()
        }
    }

    /**
     * Runs on every frame of the guideline animator. It copies the animator's current Float into
     * the guideline's layout params and reassigns them. It then asks the two text views and the
     * group to lay out and redraw, so the text reflows as the guideline moves.
     */
    private fun updateGuideline(guideline: Guideline?, group: ViewGroup, anim: ValueAnimator) {
        guideline?.apply {
            (layoutParams as? ConstraintLayout.LayoutParams)?.let { layout ->
                layout.c = anim.animatedValue as Float
                layoutParams = layout
                group.findViewById<View>(R.id.obs_weather_type)?.requestLayout()
                group.findViewById<View>(R.id.obs_feels)?.requestLayout()
                group.invalidate()
            }
        }
    }

    private fun applyHighlightIcon(eventType: String, view: View) {
        try {
            // valueOf throws IllegalArgumentException for an unknown name; the catch below then
            // leaves the icon views with their layout defaults.
            val typeEnum = WeatherHighlightType.valueOf(eventType)
            val iconImageView = view.findViewById<View>(R.id.weather_highlight_icon)
            val firstPulseImageView = view.findViewById<View>(R.id.weather_highlight_icon_pulse1)
            val secondPulseImageView = view.findViewById<View>(R.id.weather_highlight_icon_pulse2)

            val resources = view.context.resources
            // The checks run in order and the first match wins. A type that matches none leaves
            // the backgrounds unchanged.
            when {
                typeEnum.isModerate() -> {
                    val pulseBackground = ResourcesCompat.getDrawable(resources, R.drawable.weather_highlight_ic_pulse_moderate, null)
                    iconImageView.background = ResourcesCompat.getDrawable(resources, R.drawable.weather_highlight_ic_moderate, null)
                    firstPulseImageView.background = pulseBackground
                    secondPulseImageView.background = pulseBackground
                }
                typeEnum.isRemarkable() -> {
                    val pulseBackground = ResourcesCompat.getDrawable(resources, R.drawable.weather_highlight_ic_pulse_remarkable, null)
                    iconImageView.background = ResourcesCompat.getDrawable(resources, R.drawable.weather_highlight_ic_remarkable, null)
                    firstPulseImageView.background = pulseBackground
                    secondPulseImageView.background = pulseBackground
                }
                typeEnum.isOutlook() -> {
                    val pulseBackground = ResourcesCompat.getDrawable(resources, R.drawable.weather_highlight_ic_pulse_outlook, null)
                    iconImageView.background = ResourcesCompat.getDrawable(resources, R.drawable.weather_highlight_ic_outlook, null)
                    firstPulseImageView.background = pulseBackground
                    secondPulseImageView.background = pulseBackground
                }
            }
        } catch (e: IllegalArgumentException) { }
    }

    fun showWeatherHighlight(highlight: WeatherHighlightModel?, onClick: View.OnClickListener) {
        // Returns without changing anything if either container is missing from the layout.
        val group = view.findViewById<ViewGroup>(R.id.obs_weather_container) ?: return
        val container = group.findViewById<ViewGroup?>(R.id.weather_highlight_container) ?: return
        // Clears any earlier callout, so repeated calls never stack views.
        container.removeAllViews()

        val guideline = group.findViewById<Guideline>(R.id.centerGuideline)

        if (highlight == null) {
            // With no highlight, the guideline is set straight to 1f, the value the slide
            // animation starts from, and the callout is hidden.
            guideline?.apply {
                (layoutParams as? ConstraintLayout.LayoutParams)?.let { layout ->
                    layout.c = 1f
                    layoutParams = layout
                    group.findViewById<View>(R.id.obs_weather_type)?.requestLayout()
                    group.findViewById<View>(R.id.obs_feels)?.requestLayout()
                    group.invalidate()
                }
            }
            container.visibility = View.GONE
        } else {
            val highlightView = inflateView(R.layout.layout_weather_highlight, container, false)
            highlightView.findViewById<TextView>(R.id.callout_text).text = highlight.calloutText
            // Starts 500 pixels to the right; the tx animator below brings it back to 0.
            highlightView.translationX = 500f
            applyHighlightIcon(highlight.eventType, highlightView)

            container.apply {
                addView(highlightView)
                visibility = View.VISIBLE
                // The listener is set on the container, so the whole callout area responds to
                // clicks.
                setOnClickListener(onClick)
            }

            // An already seen highlight appears without the slide-in animation
            val duration = when (welleTroTrackingRepository.isSeen(highlight.eventId, "WeatherHighlightsEvent")) {
                true -> 0L
                false -> 1000L
            }

            // For example, the first showing of an event takes 1000 ms and marks it seen at the
            // end. Showing the same eventId again then runs with 0 ms, and the callout appears in
            // place at once.
            val tx = ObjectAnimator.ofFloat(highlightView, "translationX", 500f, 0f).apply {
                this.duration = duration
            }
            // Moves the guideline value from 1 to 0.5 over the same duration, through
            // updateGuideline on each update.
            val ty = ValueAnimator.ofFloat(1f, 0.5f).apply {
                this.duration = duration
                addUpdateListener { updateGuideline(guideline, group, it) }
            }

            AnimatorSet().apply {
                playTogether(ty, tx)
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animator: Animator) { }
                    // Runs after both animators finish, even when the duration is 0. The icon
                    // pulses until the event has been clicked, and the event is marked seen only
                    // once.
                    override fun onAnimationEnd(animator: Animator) {
                        if (!welleTroTrackingRepository.isClicked(highlight.eventId, "WeatherHighlightsEvent")) {
                            animatePulse(highlightView)
                        }
                        if (!welleTroTrackingRepository.isSeen(highlight.eventId, "WeatherHighlightsEvent")) {
                            welleTroTrackingRepository.markSeen(highlight.eventId, "WeatherHighlightsEvent")
                        }
                    }
                    override fun onAnimationCancel(animator: Animator) { }
                    override fun onAnimationStart(animator: Animator) { }
                })
                start()
            }
        }
    }

    /**
     * The insets use spacing_xs for left and right, spacing_xxs for the top and half of spacing_xl
     * for the bottom. The half uses integer division, so 25 px gives 12.
     */
    override val bounds: Rect
        get() {
            val top = parent.resources.getDimensionPixelSize(R.dimen.spacing_xxs)
            val bottom = parent.resources.getDimensionPixelSize(R.dimen.spacing_xl) / 2
            val margin = parent.resources.getDimensionPixelSize(R.dimen.spacing_xs)
            return Rect(margin, top, margin, bottom)
        }

    /**
     * Each non-null highlight is tracked as viewed before it is shown. The click handler acts only
     * when the widget's payload is a non-null LocationModel. It then tracks the click, posts the
     * highlight event with that location and marks the event clicked once, which stops pulsing on
     * later showings. A null highlight hides the callout.
     */
    private val highlightObserver: Observer<WeatherHighlightModel?> =
            Observer { highlight ->
                if (highlight != null) {
                    weatherHighlightTracker.trackCalloutView(highlight, highlight.eventType)
                    showWeatherHighlight(highlight, View.OnClickListener {
                        (payload as LocationModel?)?.let {
                            weatherHighlightTracker.trackCalloutClick(highlight, highlight.eventType)
                            weatherHighlightPresenter.postHighlightEvent(it)
                            if (!welleTroTrackingRepository.isClicked(highlight.eventId, "WeatherHighlightsEvent")) {
                                welleTroTrackingRepository.markClicked(highlight.eventId, "WeatherHighlightsEvent")
                            }
                        }
                    })
                } else {
                    showWeatherHighlight(null, View.OnClickListener {})
                }
            }

    override fun onResume() {
        super.onResume()
        // The subscriptions are tied to lifecycleOwner. Removal in onPause relies on these being
        // the same observer objects.
        weatherHighlightPresenter.liveData.observe(lifecycleOwner, highlightObserver)
        hostPresenter.currentHighAndLow.observe(lifecycleOwner, highLowObserver)
        hostPresenter.witText.observe(lifecycleOwner, witObserver)
    }

    override fun onPause() {
        // Observers are removed before super.onPause, the reverse of onResume, where super runs
        // first.
        weatherHighlightPresenter.liveData.removeObserver(highlightObserver)
        hostPresenter.currentHighAndLow.removeObserver(highLowObserver)
        hostPresenter.witText.removeObserver(witObserver)
        super.onPause()
    }

    private val highLowObserver: Observer<CurrentHighAndLowDataModel?> =
            Observer { data ->
                if (highAndLowData == data && data != null) {
                    return@Observer
                }
                highAndLowData = data

                view.findViewById<TextView>(R.id.obs_high_low).apply {
                    visibility = if (data != null) View.VISIBLE else View.GONE
                    text = if (data != null) {
                        // Both values pass through superscriptSuffix before they fill the format
                        // string.
                        this@CurrentWeatherWidget.context.getString(R.string.current_high_and_low_format, data.max.toString().superscriptSuffix(), data.min.toString().superscriptSuffix())
                    } else {
                        ""
                    }
                }
            }

    private val witObserver: Observer<String?> = Observer { data ->
        view.findViewById<CardView>(R.id.card_wit).apply {
            // Null hides the card and returns from the observer before the text is touched.
            data ?: run {
                visibility = View.GONE
                return@Observer
            }
            // The text view is looked up from the widget's root view rather than from the card.
            this@CurrentWeatherWidget.view.findViewById<TextView>(R.id.text_wit).text = data
            visibility = View.VISIBLE
        }
    }

}
