/*
 * Backs the long-term forecast list. It is a ListAdapter diffed by WeatherDetailDiffCallback: it
 * maps each item class to a type number, builds a matching holder, and binds only when holder and
 * item types agree. A click on a period row flips isExpanded on the model object itself, logs tap
 * analytics and asks for a rebind of that row. Ad rows take preloaded views from an optional
 * presenter, and both sponsorship kinds share one holder class.
 */
package app.forecast

import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ads2.WeatherDetailsAdStagingAreaPresenter
import ads3.ImpressionTracker
import analytics3.ClickTracker
import analytics3.SingleClickTracker
import app.forecast.adapter.PreloadedAdViewHolder
import app.forecast.adapter.SponsorshipViewHolder
import com.rensavel.android.common.sponsorshipcontent.model.SponsorshipEventModel
import com.rensavel.android.common.sponsorshipcontent.model.SponsorshipNativeModel
import com.rensavel.android.common.util.UiUtils
import com.rensavel.android.features.weather.common.model.IdentifiableWeatherDetailItem
import com.rensavel.android.features.weather.common.model.WeatherDetailAdViewModel
import com.rensavel.android.features.weather.longterm.model.InContextCnpCellViewModel
import com.rensavel.android.features.weather.longterm.model.LongTermCellViewModel

class LongTermPeriodAdapter(
    private val customTabsIntent: CustomTabsIntent,
    private val adTrackingRepository: ImpressionTracker,
    private val uiUtils: UiUtils,
    private val clickEventNoCounter: SingleClickTracker,
    private val clickEventCounter: ClickTracker,
    private val adViewProvider: WeatherDetailsAdStagingAreaPresenter?
) : ListAdapter<IdentifiableWeatherDetailItem, RecyclerView.ViewHolder>(
    WeatherDetailDiffCallback
) {

    private var recyclerView: RecyclerView? = null

    private fun bindLongTermCell(holder: RecyclerView.ViewHolder, position: Int) {
        val list = currentList
        // An empty list skips binding. The model is looked up again from currentList by position.
        if (holder is ComposeLongTermPeriodViewHolder && list.isNotEmpty()) {
            val model = list[position] as LongTermCellViewModel
            // The lambda reads isExpanded and bindingAdapterPosition when the click happens, not
            // at bind time. It therefore acts on the row's current state and position even after
            // other rows shift it.
            holder.bind(model) {
                if (model.isExpanded) {
                    collapseItem(holder.bindingAdapterPosition)
                } else {
                    expandItem(holder.bindingAdapterPosition)
                }
            }
        }
    }

    private fun bindSponsorship(
        holder: RecyclerView.ViewHolder,
        model: SponsorshipNativeModel
    ) {
        (holder as SponsorshipViewHolder).bindCustomFormatAd(model.adContent)
    }

    fun collapseItem(position: Int, trackEvent: Boolean = false) {
        // The model is changed in place rather than a new list being submitted. notifyItemChanged
        // then makes onBindViewHolder recompose the row with the new state.
        val item = getItem(position) as LongTermCellViewModel
        trackCellTap(item)
        item.isExpanded = false
        notifyItemChanged(position)
    }

    fun expandItem(position: Int, trackEvent: Boolean = false) {
        // Expanding logs this extra counted event before the per-row tap event that both expand
        // and collapse record.
        clickEventNoCounter.trackCounted("tapToShowWIT", "14Days")
        val item = getItem(position) as LongTermCellViewModel
        trackCellTap(item)
        item.isExpanded = true
        notifyItemChanged(position)
    }

    /**
     * Expands the first item in the list.
     */
    fun expandFirstItem() {
        if (itemCount == 0) return
        val item = getItem(0)
        // Unlike expandItem, this logs nothing. It does nothing when the first item is an ad or
        // sponsorship row.
        if (item is LongTermCellViewModel) {
            item.isExpanded = true
            notifyItemChanged(0)
        }
    }

    private fun trackCellTap(item: LongTermCellViewModel) {
        val adapterModels = currentList
        // Only period rows are counted, so ad and sponsorship rows between them don't shift the
        // reported row number. The first model equal to the item gives the index.
        val modelIndex = adapterModels.filter { it ->
            it is LongTermCellViewModel
        }.indexOf(item)

        if (modelIndex < 0)
            return

        // Example: the third period row has modelIndex 2 and gives "14DaysRowTap_Pos3". The first
        // row gets its own event name instead of Pos1.
        val appbeauString = if (modelIndex == 0)
            "14DaysFirstRowTap" else String.format("14DaysRowTap_Pos%d", modelIndex + 1)

        clickEventCounter.trackCounted(appbeauString, "14Days")
    }

    override fun getItemViewType(position: Int): Int {
        // 0: period cell, 1: in-context CNP, 2: sponsorship event, 3: ad, 4: sponsorship native
        return when (val item = getItem(position)) {
            is SponsorshipEventModel -> 2
            is InContextCnpCellViewModel -> 1
            is LongTermCellViewModel -> 0
            is WeatherDetailAdViewModel -> 3
            is SponsorshipNativeModel -> 4
            else -> throw Exception("invalid item type, item = $item")
        }
    }

    fun bindAdView(
        adViewHolder: PreloadedAdViewHolder,
        weatherDetailAdViewModel: WeatherDetailAdViewModel
    ) {
        // With no presenter, ad rows are left unbound.
        adViewProvider?.let {
            // The first ad gets the primary view and any later ad the secondary view.
            val adView = if (weatherDetailAdViewModel.isFirstAd) {
                it.getPrimaryAdView()
            } else {
                it.getSecondaryAdView()
            }
            adViewHolder.attachAd(adView as ViewGroup)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // Each branch needs the holder and item types to agree. A pair that matches no branch
        // leaves the holder showing whatever it held before.
        if (holder is InContextCnpViewHolder && item is InContextCnpCellViewModel) {
            holder.bind(item)
            return
        }

        if (holder is SponsorshipViewHolder && item is SponsorshipEventModel) {
            holder.bindSponsorship(item)
            return
        }

        // Native sponsorship content goes through bindCustomFormatAd, while event sponsorships use
        // the holder's own bindSponsorship.
        if (holder is SponsorshipViewHolder && item is SponsorshipNativeModel) {
            bindSponsorship(holder, item)
            return
        }

        if (holder is ComposeLongTermPeriodViewHolder && item is LongTermCellViewModel) {
            bindLongTermCell(holder, position)
            return
        }

        if (holder is PreloadedAdViewHolder && item is WeatherDetailAdViewModel) {
            bindAdView(holder, item)
            return
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                InContextCnpViewHolder.create(parent)
            }

            // Both sponsorship types share one holder class, built with the custom tabs intent and
            // the impression tracker.
            2, 4 -> SponsorshipViewHolder.FACTORY.create(
                parent,
                customTabsIntent,
                adTrackingRepository
            )

            3 -> PreloadedAdViewHolder.FACTORY.create(
                parent
            )

            else -> {
                // Type 0 and any unmatched number get a fresh ComposeView-backed period holder.
                val context = parent.context
                val composeView = ComposeView(context)
                ComposeLongTermPeriodViewHolder(composeView)
            }
        }
    }

    companion object
}
