/*
 * Binds one secondary observation card to its data-binding layout, choosing by card type which
 * binding class and model to cast to. Each bind sets the model, switches between the summary and
 * details views and then flushes pending bindings. For sunrise/sunset and visibility cards it also
 * hooks the details NestedScrollView: scroll changes raise a flag, every touch stops the outer
 * recycler from intercepting, and a release that did not scroll is forwarded as a click to the
 * card container. That flag is shared between the scroll and touch handlers and is cleared on each
 * release.
 */
package app.observation.ui

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.features.secondaryobs.model.SecondaryObsCard
import com.rensavel.android.features.secondaryobs.model.SecondaryObsType
import com.rensavel.android.features.weather.observation.model.DiadSunriseSunsetModel
import com.rensavel.android.features.weather.observation.model.ObservationModel
import com.rensavel.android.features.weather.observation.model.YesterdayHighLowDataModel

import app.ui.binding2.ObservationBinding
import app.ui.binding2.ObservationHumidityBinding
import app.ui.binding2.ObservationPressureBinding
import app.ui.binding2.DiadSunriseSunsetBinding
import app.ui.binding2.ObservationBinding2
import app.ui.binding2.ObservationBindingBase
import app.ui.binding2.YesterdayHighLowBindingBase

class SecondaryObsViewHolder(
    private val binding: ViewDataBinding,
    private val parentRecyclerView: RecyclerView?,
    private val secondaryObsRecyclerView: RecyclerView
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set by any scroll change of the details view; read and reset only when a finger is lifted.
     */
    private var userScrolled = false

    /**
     * Each bind method casts the binding to the class of the layout inflated for that card type,
     * so the type and the layout must match or the cast throws.
     */
    private fun bindCeiling(obsModel: ObservationModel, showDetails: Boolean) {
        (binding as ObservationBinding).model = obsModel
        updateVisibility(showDetails)
        // Applying bindings at once makes a recycled holder show the new model in this frame
        // rather than after the next rebind pass.
        binding.executePendingBindings()
    }

    private fun bindHumidity(obsModel: ObservationModel, showDetails: Boolean) {
        (binding as ObservationHumidityBinding).model = obsModel
        updateVisibility(showDetails)
        binding.executePendingBindings()
    }

    private fun bindPressure(obsModel: ObservationModel, showDetails: Boolean) {
        (binding as ObservationPressureBinding).model = obsModel
        updateVisibility(showDetails)
        binding.executePendingBindings()
    }

    private fun bindSunriseSunset(ssModel: DiadSunriseSunsetModel, showDetails: Boolean) {
        // Listeners are re-set on every bind; each setter replaces the previous listener rather
        // than adding one.
        setupScrollListeners()
        (binding as DiadSunriseSunsetBinding).model = ssModel
        updateVisibility(showDetails)
        binding.executePendingBindings()
    }

    private fun bindVisibility(obsModel: ObservationModel, showDetails: Boolean) {
        setupScrollListeners()
        (binding as ObservationBinding2).model = obsModel
        updateVisibility(showDetails)
        binding.executePendingBindings()
    }

    private fun bindWind(obsModel: ObservationModel, showDetails: Boolean) {
        (binding as ObservationBindingBase).observationModel = obsModel
        updateVisibility(showDetails)
        binding.executePendingBindings()
    }

    private fun bindYesterdayHighLow(yh: YesterdayHighLowDataModel, showDetails: Boolean) {
        (binding as YesterdayHighLowBindingBase).yesterdayHighLowModel = yh
        updateVisibility(showDetails)
        binding.executePendingBindings()
    }

    private fun setupScrollListeners() {
        // The lookup is nullable, so a layout without a details scroller just gets no listeners.
        val scroller = binding.root.findViewById<NestedScrollView?>(R.id.secondary_obs_details_scroller)
        scroller?.setOnScrollChangeListener(View.OnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
            onScrollChanged(view, scrollX, scrollY, oldScrollX, oldScrollY)
        })
        scroller?.setOnTouchListener(View.OnTouchListener { view, event -> onTouchEvent(view, event) })
    }

    /**
     * The scroll offsets are ignored; any change at all counts as user scrolling.
     */
    private fun onScrollChanged(view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) = run {
        userScrolled = true
    }

    // A tap that did not scroll the details is passed on as a click to the card container.
    private fun onTouchEvent(view: View, event: MotionEvent): Boolean {
        // Called on every event so the outer recycler leaves the gesture to the details scroller.
        parentRecyclerView?.requestDisallowInterceptTouchEvent(true)
        // Example: a drag fires onScrollChanged, so at ACTION_UP userScrolled is true and no click
        // is sent; a plain tap never scrolls, so it is delivered as a click.
        if (event.action == MotionEvent.ACTION_UP) {
            if (!userScrolled) {
                (view.parent.parent as ViewGroup).callOnClick()
            }
            userScrolled = false
        }
        // Returning false leaves the event unconsumed, so the scroller still scrolls normally.
        return false
    }

    /**
     * Summary and details are shown one at a time; if either view is absent from the layout,
     * neither visibility is changed.
     */
    private fun updateVisibility(showDetails: Boolean) {
        val view = binding.root.findViewById<ConstraintLayout>(R.id.secondary_obs_view)
        val detailsView = binding.root.findViewById<View>(R.id.secondary_obs_details_view)

        if (view != null && detailsView != null) {
            view.visibility = if (showDetails) View.GONE else View.VISIBLE
            detailsView.visibility = if (showDetails) View.VISIBLE else View.GONE
        }
    }

    /**
     * Types not listed fall through to the empty else branch and leave the holder unchanged.
     */
    fun bind(secondaryObsCard: SecondaryObsCard) {
        when (secondaryObsCard.type) {
            SecondaryObsType.SunriseSunset ->
                bindSunriseSunset(
                    secondaryObsCard.model as DiadSunriseSunsetModel, secondaryObsCard.showDetails
                )
            SecondaryObsType.Wind ->
                bindWind(
                    secondaryObsCard.model as ObservationModel, secondaryObsCard.showDetails
                )
            SecondaryObsType.Pressure ->
                bindPressure(
                    secondaryObsCard.model as ObservationModel, secondaryObsCard.showDetails
                )
            SecondaryObsType.Humidity ->
                bindHumidity(
                    secondaryObsCard.model as ObservationModel, secondaryObsCard.showDetails
                )
            SecondaryObsType.Visibility ->
                bindVisibility(
                    secondaryObsCard.model as ObservationModel, secondaryObsCard.showDetails
                )
            SecondaryObsType.Ceiling ->
                bindCeiling(
                    secondaryObsCard.model as ObservationModel, secondaryObsCard.showDetails
                )
            SecondaryObsType.YesterdayHighLow ->
                secondaryObsCard.model?.let {
                    bindYesterdayHighLow(
                        it as YesterdayHighLowDataModel, secondaryObsCard.showDetails
                    )
                }
            else -> {
            }
        }
    }
}
