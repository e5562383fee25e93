/*
 * Feeds a row of secondary weather-observation cards to a RecyclerView, keeping one card per slot
 * indexed by SecondaryObsType ordinal and starting with six shimmer placeholders until data
 * arrives. The update methods replace slots with data-bearing cards while keeping each slot's
 * showDetails flag, notify the affected positions, then rerun view tracking. Taps toggle a card
 * between its main and detail face, with at most one card expanded, and send click analytics. View
 * analytics run from attachTracking, which registers a scroll listener, until detachTracking
 * removes it; a card view is reported only when the view model allows it, the card has data and it
 * is fully on screen.
 */
package app.observation.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics2.DebouncedEventTracker
import app.core.log.Logger2
import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.features.secondaryobs.model.SecondaryObsCard
import com.rensavel.android.features.secondaryobs.model.SecondaryObsType
import com.rensavel.android.features.secondaryobs.model.SecondaryObsViewModel
import com.rensavel.android.features.weather.observation.model.DiadSunriseSunsetModel
import com.rensavel.android.features.weather.observation.model.ObservationModel
import com.rensavel.android.features.weather.observation.model.YesterdayHighLowDataModel

class SecondaryObsCardAdapter(
    private val eventTracker: DebouncedEventTracker,
    private val detailRecyclerView: RecyclerView?,
    private val cardRecyclerView: RecyclerView,
    private val secondaryObsViewModel: SecondaryObsViewModel
) : RecyclerView.Adapter<SecondaryObsViewHolder>() {

    /**
     * Slot index of the card whose details are open, or null; used to collapse it when another
     * card opens.
     */
    private var expandedType: Int? = null
    private var isAttached = false

    /**
     * A card's list position is its type's ordinal; slots stay Shimmer until an update method
     * fills them.
     */
    private var cards: MutableList<SecondaryObsCard<*>> = mutableListOf(
        SecondaryObsCard(SecondaryObsType.Shimmer, null),
        SecondaryObsCard(SecondaryObsType.Shimmer, null),
        SecondaryObsCard(SecondaryObsType.Shimmer, null),
        SecondaryObsCard(SecondaryObsType.Shimmer, null),
        SecondaryObsCard(SecondaryObsType.Shimmer, null),
        SecondaryObsCard(SecondaryObsType.Shimmer, null)
    )

    override fun getItemCount(): Int {
        return cards.size
    }

    /**
     * The type ordinal doubles as the view type, which onCreateViewHolder turns back into a
     * SecondaryObsType to pick the layout.
     */
    override fun getItemViewType(position: Int): Int {
        return cards[position].type.ordinal
    }

    /**
     * Tracks right after registering the listener so cards already on screen are counted without
     * waiting for a scroll.
     */
    fun attachTracking() {
        secondaryObsViewModel.markVisible()
        isAttached = true

        cardRecyclerView?.addOnScrollListener(scrollListener)
        trackVisibleCards()
    }

    fun detachTracking() {
        secondaryObsViewModel.markHidden()
        isAttached = false

        // Once removed, scrolling no longer triggers view tracking.
        cardRecyclerView?.removeOnScrollListener(scrollListener)
    }

    override fun onBindViewHolder(holder: SecondaryObsViewHolder, position: Int) {
        holder.bind(cards[position])
        // The listener captures the position from this bind and is replaced on each rebind.
        holder.itemView.setOnClickListener {
            onCardClicked(position, holder, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SecondaryObsViewHolder {
        return SecondaryObsViewHolder(
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                when (SecondaryObsType.values()[viewType]) {
                    SecondaryObsType.Wind -> R.layout.secondary_obs_wind
                    SecondaryObsType.Pressure -> R.layout.secondary_obs_pressure
                    SecondaryObsType.Humidity -> R.layout.secondary_obs_humidity
                    SecondaryObsType.Visibility -> R.layout.secondary_obs_visibility
                    SecondaryObsType.SunriseSunset -> R.layout.secondary_obs_sunrise_sunset
                    SecondaryObsType.YesterdayHighLow -> R.layout.secondary_obs_yesterday_high_low
                    SecondaryObsType.Ceiling -> R.layout.secondary_obs_ceiling
                    SecondaryObsType.Shimmer -> R.layout.secondary_obs_shimmer
                },
                parent,
                false
            ),
            detailRecyclerView,
            cardRecyclerView
        )
    }

    /**
     * Runs tracking on every scroll step; trackCardView decides per type whether anything is sent.
     */
    private val scrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                trackVisibleCards()
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        }

    private fun trackVisibleCards() {
        val layoutManager = cardRecyclerView?.layoutManager as? LinearLayoutManager

        if (layoutManager != null) {
            // Only fully visible positions are walked, e.g. first 1 and last 3 give the types at
            // ordinals 1 to 3; with none fully visible both ends are -1 and the guard below skips
            // that single step.
            for (i in layoutManager.findFirstCompletelyVisibleItemPosition()..layoutManager.findLastCompletelyVisibleItemPosition()) {
                if (i > -1) {
                    trackCardView(SecondaryObsType.values()[i])
                }
            }
        }
    }

    fun trackCardView(type: SecondaryObsType) {
        // Three gates in order: the view model must allow tracking, the slot must hold data rather
        // than a shimmer, and the position must be fully on screen; each failure is logged and
        // returns.
        if (!secondaryObsViewModel.shouldTrack(type)) {
            Logger2.getInstance().debug(
                CN,
                "Tracking view $type - shouldTrack returned false"
            )
            return
        } else if (cards[type.ordinal].type == SecondaryObsType.Shimmer) {
            Logger2.getInstance().debug(
                CN,
                "Tracking view $type - Still loading (shimmer)"
            )
            return
        } else if (!isTypeVisible(type)) {
            Logger2.getInstance().debug(
                CN,
                "Tracking view $type - Type not visible to user"
            )
            return
        }

        // The label ends with the one-based position, e.g. ordinal 2 gives "<label> | 3".
        val lbl = "${type.trackingEventLabel()} | ${type.ordinal + 1}"

        Logger2.getInstance().debug(
            CN,
            "Tracking view $type -- SUCCESS - lbl=$lbl"
        )
        eventTracker.trackDebounced(lbl, ANALYTICS_KEY, ANALYTICS_VIEWS)

        // Reached only after every gate passes, so a type that fails a gate is not marked.
        secondaryObsViewModel.markTracked(type)
    }

    private fun onCardClicked(position: Int, holder: SecondaryObsViewHolder, view: View) {
        // Ignores stale positions past the list end and taps on placeholders.
        val card = cards.getOrNull(position) ?: return

        if (card.type == SecondaryObsType.Shimmer) {
            return
        }

        // Show details - hide main
        val trackingLabel =
            if (card.showDetails) CLICK_SHOW_MAIN_LABEL else CLICK_SHOW_DETAIL_LABEL

        // The label reflects the state before the toggle: tapping an open card reports show_main,
        // while a closed card at position 1 reports "<label> | 2 - show_detail".
        eventTracker.trackDebounced(
            "${card.type.trackingEventLabel()} | ${position + 1} - $trackingLabel",
            ANALYTICS_KEY,
            ANALYTICS_CLICKS
        )

        card.showDetails = !card.showDetails

        // Opening a card closes the previously expanded one, if different, so at most one card
        // shows details.
        expandedType?.let {
            if (card.showDetails && it != card.type.ordinal) {
                cards.getOrNull(it)?.let { card ->
                    card.showDetails = false
                    notifyItemChanged(it)
                }
            }
        }

        expandedType = if (card.showDetails) card.type.ordinal else null
        // Notifies by type ordinal, which is this card's slot.
        notifyItemChanged(card.type.ordinal)

        val detailsView = view.findViewById<View>(R.id.secondary_obs_details_view)

        if (card.showDetails && detailsView != null) {
            // Offset that centres the details view: a 1080-pixel list and a 600-pixel details view
            // give 540 - 300 = 240 from the start.
            val padding = (cardRecyclerView.width / 2) - (detailsView.layoutParams.width / 2)
            (cardRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                holder.absoluteAdapterPosition,
                padding
            )
        }
    }

    /**
     * One ObservationModel fills five slots, each keeping its showDetails flag so an open card
     * stays open across refreshes.
     */
    fun updateObservationCards(obsModel: ObservationModel) {
        cards[SecondaryObsType.Wind.ordinal] = SecondaryObsCard(
            SecondaryObsType.Wind,
            obsModel,
            cards[SecondaryObsType.Wind.ordinal].showDetails
        )
        cards[SecondaryObsType.Pressure.ordinal] = SecondaryObsCard(
            SecondaryObsType.Pressure,
            obsModel,
            cards[SecondaryObsType.Pressure.ordinal].showDetails
        )
        cards[SecondaryObsType.Humidity.ordinal] = SecondaryObsCard(
            SecondaryObsType.Humidity,
            obsModel,
            cards[SecondaryObsType.Humidity.ordinal].showDetails
        )
        cards[SecondaryObsType.Visibility.ordinal] = SecondaryObsCard(
            SecondaryObsType.Visibility,
            obsModel,
            cards[SecondaryObsType.Visibility.ordinal].showDetails
        )
        cards[SecondaryObsType.Ceiling.ordinal] = SecondaryObsCard(
            SecondaryObsType.Ceiling,
            obsModel,
            cards[SecondaryObsType.Ceiling.ordinal].showDetails
        )
        notifyItemRangeChanged(SecondaryObsType.Wind.ordinal, 5)
        // Tracking reruns because these slots may just have turned from shimmer to data.
        trackVisibleCards()
    }

    fun updateSunriseSunset(sunriseSunsetModel: DiadSunriseSunsetModel) {
        cards[SecondaryObsType.SunriseSunset.ordinal] = SecondaryObsCard(
            SecondaryObsType.SunriseSunset,
            sunriseSunsetModel,
            cards[SecondaryObsType.SunriseSunset.ordinal].showDetails
        )
        notifyItemChanged(SecondaryObsType.SunriseSunset.ordinal)
        trackVisibleCards()
    }

    fun updateYesterdayHighLow(model: YesterdayHighLowDataModel?) {
        // Checks only that the list reaches this index, whatever card sits there.
        val yesterdayHighLowCardExists =
            cards.getOrNull(SecondaryObsType.YesterdayHighLow.ordinal) != null
        // The card is shown only when yesterday's maximum and minimum are both present; a null
        // model counts as missing.
        val showYesterdayHighLowCard =
            model?.temperature?.maximum != null && model.temperature?.minimum != null

        // Removal shifts every later card down one position and returns before tracking; the
        // insert and update branches fall through to trackVisibleCards.
        if (yesterdayHighLowCardExists && !showYesterdayHighLowCard) {
            cards.removeAt(SecondaryObsType.YesterdayHighLow.ordinal)
            notifyItemRemoved(SecondaryObsType.YesterdayHighLow.ordinal)
            return
        } else if (!yesterdayHighLowCardExists && !showYesterdayHighLowCard) {
            return
        } else if (!yesterdayHighLowCardExists) {
            // Inserted without a showDetails argument, unlike the update branch, which carries the
            // old flag over.
            cards.add(
                SecondaryObsType.YesterdayHighLow.ordinal,
                SecondaryObsCard(SecondaryObsType.YesterdayHighLow, model)
            )
            notifyItemInserted(SecondaryObsType.YesterdayHighLow.ordinal)
        } else {
            cards[SecondaryObsType.YesterdayHighLow.ordinal] = SecondaryObsCard(
                SecondaryObsType.YesterdayHighLow,
                model,
                cards[SecondaryObsType.YesterdayHighLow.ordinal].showDetails
            )
            notifyItemChanged(SecondaryObsType.YesterdayHighLow.ordinal)
        }
        trackVisibleCards()
    }

    private fun isPositionVisible(position: Int): Boolean {
        val layoutManager = cardRecyclerView?.layoutManager as? LinearLayoutManager

        layoutManager?.let {
            it.findLastVisibleItemPosition()
            val firstCompletelyVisible = it.findFirstCompletelyVisibleItemPosition()
            val lastCompletelyVisible = it.findLastCompletelyVisibleItemPosition()

            // Only fully visible positions count, matching trackVisibleCards; without a
            // LinearLayoutManager the result is false.
            return position in firstCompletelyVisible..lastCompletelyVisible
        }

        return false
    }

    private fun isTypeVisible(type: SecondaryObsType): Boolean {
        // Relies on each type sitting at its ordinal's position.
        return isPositionVisible(type.ordinal)
    }

    /**
     * CN is the log tag; the analytics key groups views and clicks, and the two click labels name
     * the face being switched to.
     */
    companion object {
        private const val CN = "SecondaryObsCardRecyclerAdapter"
        private const val ANALYTICS_KEY = "weatherObservations"
        private const val ANALYTICS_VIEWS = "views"
        private const val ANALYTICS_CLICKS = "clicks"
        private const val CLICK_SHOW_MAIN_LABEL = "show_main"
        private const val CLICK_SHOW_DETAIL_LABEL = "show_detail"
    }
}
