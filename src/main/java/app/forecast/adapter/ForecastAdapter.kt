/*
 * Drives a RecyclerView list of forecast period headers, expandable forecast rows, ad and
 * sponsorship slots and a back-to-top button, and supplies sticky-header callbacks for the period
 * headers. Subclasses fill the list through setItems and setModels and build row holders through
 * createRowViewHolder. Each ListItem carries a view type and, for rows, an index into models,
 * where the expanded state is kept. addAdPlaceholder inserts two ad slots at offsets taken from
 * remote config and picked by screen size and orientation, then re-adds any cached sponsorship or
 * native ad near the top of the list.
 */
package app.forecast.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ads2.WeatherDetailsAdStagingAreaPresenter
import ads3.ImpressionTracker
import app.analytics3.RemoteConfigManager
import app.di4.ResourceUtils
import app.startup2.DeviceSettingsChecker
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.common.configuration.model.ForecastAdsRemoteConfig
import com.rensavel.android.common.configuration.model.HourlyShortTermAdsOffsets
import com.rensavel.android.common.model.ExpandableViewModel
import com.rensavel.android.common.sponsorshipcontent.model.SponsorshipEventModel
import java.util.Collections
import androidx.browser.customtabs.CustomTabsIntent

abstract class ForecastAdapter(
    private val customTabsIntent: d_2,
    private val adTrackingRepository
        : ImpressionTracker,
    private var themeName: String?,
    private val screenName: String,
    private val remoteConfigInteractor:
        RemoteConfigManager,
    private val deviceInfoInteractor:
        DeviceSettingsChecker,
    private val trackEvent: (String) -> Unit,
    private val backToTop:
    () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    StickyHeaderInterface {
    /**
     * Row view models, addressed by ListItem.rowIndex. Their isExpanded flag is the only expansion
     * state, so it survives view recycling and rebinding.
     */
    private var models:
            List<ExpandableViewModel>? =
        null
    /**
     * Backing list whose indices are adapter positions. While it is null the count is 0 and every
     * mutator returns without effect.
     */
    private var items: MutableList<ListItem>? =
        null
    /**
     * Cached so that showSponsorship(null) can re-insert the last sponsorship after the list
     * changes.
     */
    private var sponsorship: SponsorshipEventModel? =
        null
    /**
     * Cached so that showNativeAd(null) can re-insert the last ad; removeNativeAd clears it.
     */
    private var nativeAd: NativeCustomFormatAd? =
        null
    /**
     * Source of the preloaded primary and secondary ad views for ITEM_AD_CONTAINER slots; while it
     * is null those slots stay unbound.
     */
    private var adViewFactory:
            WeatherDetailsAdStagingAreaPresenter? =
            null
    /**
     * Read from remote config once, on first access. The `as` cast throws ClassCastException if
     * the config object has another type.
     */
    private val hourlyOffsets: HourlyShortTermAdsOffsets by lazy {
        (remoteConfigInteractor.getConfigByKClass(
            ForecastAdsRemoteConfig::class
        ) as ForecastAdsRemoteConfig).hourlyShortTermOffsets
    }

    /**
     * Checks run in order, so a small screen gets firstSmall whatever its orientation. Large
     * screens split by orientation, and every other screen gets first. As a getter, it is
     * re-evaluated on each access.
     */
    private val firstOffset: Int
        get() = if (deviceInfoInteractor.isSmallScreen()) {
            hourlyOffsets.firstSmall
        } else if (deviceInfoInteractor.isLargeScreen() && deviceInfoInteractor.isLandscape()) {
            hourlyOffsets.firstTabletLandscape

        } else if (deviceInfoInteractor.isLargeScreen() && !deviceInfoInteractor.isLandscape()) {
            hourlyOffsets.firstTabletPortrait

        } else {
            hourlyOffsets.first
        }

    /**
     * Has no small-screen case, so small screens fall through to second.
     */
    private val secondOffset: Int
        get() = if (deviceInfoInteractor.isLargeScreen() && deviceInfoInteractor.isLandscape()) {
            hourlyOffsets.secondTabletLandscape

        } else if (deviceInfoInteractor.isLargeScreen() && !deviceInfoInteractor.isLandscape()) {
            hourlyOffsets.secondTabletPortrait

        } else {
            hourlyOffsets.second
        }

    /**
     * Evaluated once at construction, which also triggers the lazy config read. Unlike the
     * getters, it does not follow later orientation changes. Example: first 3 and second 5 give 8.
     */
    private val offset = firstOffset + secondOffset

    /**
     * Only header items pin; positions past the end, or a null list, are not sticky.
     */
    override fun isStickyPosition(position:
                                  Int): Boolean =
        items?.let { list ->
            position <
                    list.size && list[position].type == ITEM_HEADER
        } ?: false

    override fun getItemCount(): Int = items?.size ?: 0

    /**
     * Positions past the end, and a null list, default to the header type.
     */
    override fun getItemViewType(position: Int): Int =
        items?.let { list ->
            if (position < list.size) {
                list[position].type
            } else {
                ITEM_HEADER
            }
        } ?: ITEM_HEADER

    /**
     * Inserts two AdPlaceholderItem slots. The first goes at firstOffset, or at adPosition - 1 on
     * screens that are not large when adPosition > 0. Example: adPosition 4 on a phone gives index
     * 3. An index larger than the list size is clamped to size - 1.
     */
    fun addAdPlaceholder(adPosition: Int?) {
        var offset = firstOffset
        if (!deviceInfoInteractor.isLargeScreen() &&
            adPosition != null &&
            adPosition > 0
        ) {
            offset = adPosition - 1
        }
        items?.let {
            val placeholderItem =
                AdPlaceholderItem()
            offset = if (offset >
                it.size
            ) {
                it.size - 1
            } else {
                offset
            }
            it.add(offset, placeholderItem)
            notifyItemInserted(offset)

            // With fewer rows than the combined offset, the second slot goes after the last row
            var rowAdCount = it
                .filter { item ->
                    item.type == ITEM_ROW
                }.size
            // Rows are counted after the first slot is inserted. With at least `offset` rows, the
            // second slot goes at offset + 1. Otherwise it goes right after the last row, found by
            // walking backwards. Example: offset 8, five rows, last row at index 6 gives a slot at
            // 7. With no rows, the search leaves -1, so the slot lands at index 0.
            offset = if (rowAdCount < this.offset) {
                rowAdCount = -1
                val i: ListIterator<ListItem> =
                    it.listIterator(it.size)
                while (i.hasPrevious()) {
                    if (
                        i.previous().type == ITEM_ROW
                    ) {
                        // After previous(), nextIndex() is the index of the element just returned.
                        rowAdCount = i.nextIndex()
                        break
                    }
                }
                rowAdCount
            } else {
                this.offset
            }
            it.add(
                offset + 1,
                AdPlaceholderItem()
            )
            notifyItemInserted(offset + 1)

            // Null arguments re-insert the cached sponsorship and native ad without replacing
            // them. Each goes at index 1 or 2 and pushes the placeholders down.
            showSponsorship(null)
            showNativeAd(null)
        }
    }

    /**
     * Appends at the end. The elvis return skips the call when items is null. No notify call is
     * made here.
     */
    fun addBackToTop() {
        items?.add(
            items?.size ?: return,
            BackToTopItem()
        )
    }

    /**
     * Maps the adapter position to a model through rowIndex. Non-row items keep rowIndex
     * NO_POSITION (-1), fail the range check and are ignored. Passing false expands without
     * sending the row-tap event.
     */
    fun expandItem(position:
                   Int, shouldTraceExpand:
                   Boolean = true) {
        val listItems = items ?: return
        val models = models ?: return

        if (position >=
            listItems.size
        ) {
            return
        }
        val rowIndex =
            listItems[position].rowIndex
        if (rowIndex >= 0 &&
            rowIndex < models.size
        ) {
            if (shouldTraceExpand) {
                trackRowTap(rowIndex)
            }

            // Stored in the model, so the rebind triggered by notifyItemChanged draws the expanded
            // state.
            models[rowIndex].isExpanded =
                true
            notifyItemChanged(position)
        }
    }

    /**
     * Clears the cache first, so a later showNativeAd(null) adds nothing. Only the first
     * ITEM_NATIVE_AD entry is removed.
     */
    fun removeNativeAd() {
        nativeAd = null
        val itemToRemoveIndex =
            items?.indexOfFirst {
                it.type == ITEM_NATIVE_AD
            } ?: return
        if (itemToRemoveIndex != -1) {
            items?.removeAt(itemToRemoveIndex)
            notifyItemRemoved(
                itemToRemoveIndex
            )
        }
    }

    /**
     * Clears the cache first, so a later showSponsorship(null) adds nothing. Only the first
     * ITEM_SPONSORSHIP entry is removed.
     */
    fun removeSponsorship() {
        sponsorship = null
        val itemToRemoveIndex =
            items?.indexOfFirst {
                it.type == ITEM_SPONSORSHIP
            } ?: return
        if (itemToRemoveIndex != -1) {
            items?.removeAt(itemToRemoveIndex)
            notifyItemRemoved(
                itemToRemoveIndex
            )
        }
    }

    fun setAdViewFactory(
        adViewFactory:
        WeatherDetailsAdStagingAreaPresenter?
    ) {
        this.adViewFactory =
            adViewFactory
    }

    /**
     * A non-null argument replaces the cached ad, while null reuses it. The slot goes at index 2
     * when the list starts with a header, otherwise at 1. Every successful call inserts a new
     * NativeAdItem.
     */
    fun showNativeAd(nativeAd: NativeCustomFormatAd?) {
        val listItems = items ?: return
        if (nativeAd != null) {
            this.nativeAd = nativeAd
        }
        if (this.nativeAd == null) {
            return
        }

        val shouldInsertAtTop = listItems[0].type == ITEM_HEADER
        val position =
            if (shouldInsertAtTop) 2 else 1
        listItems.add(
            position,
            NativeAdItem()
        )
        notifyItemInserted(position)
    }

    /**
     * Same placement rules as showNativeAd: a non-null argument replaces the cache, and each call
     * inserts another SponsorshipItem at index 1 or 2.
     */
    fun showSponsorship(
        sponsorship: SponsorshipEventModel?
    ) {
        val listItems = items ?: return
        if (sponsorship != null) {
            this.sponsorship = sponsorship
        }
        if (this.sponsorship == null) {
            return
        }

        val shouldInsertAtTop = listItems[0].type == ITEM_HEADER
        val position =
            if (shouldInsertAtTop) 2 else 1
        listItems.add(
            position,
            SponsorshipItem()
        )
        notifyItemInserted(position)
    }

    /**
     * Used for ITEM_ROW and for any view type not matched in onCreateViewHolder.
     */
    abstract fun createRowViewHolder(context: Context): ExpandableComposeViewHolder

    /**
     * Replaces the reference only and sends no notify call.
     */
    protected fun setItems(items: MutableList<ListItem>?) {
        this.items = items
    }

    protected fun setModels(models: List<ExpandableViewModel>?) {
        this.models = models
    }

    /**
     * Unlike expandItem, it always sends the row-tap event.
     */
    private fun collapseItem(position: Int) {
        val listItems = items ?: return
        val models = models ?: return

        if (position >= listItems.size) {
            return
        }
        val rowIndex =
            listItems[position].rowIndex
        if (rowIndex >= 0 && rowIndex < models.size) {
            trackRowTap(rowIndex)
            models[rowIndex].isExpanded = false
            notifyItemChanged(position)
        }
    }

    /**
     * Swaps the item at position with the one before it. Collections.swap throws
     * IndexOutOfBoundsException unless 1 <= position < size. The refresh starts at position - 1.
     */
    fun moveItem(position: Int) {
        items?.let {
            Collections.swap(
                it,
                position - 1,
                position
            )
            notifyItemRangeChanged(
                position -
                        1,
                position
            )
        }
    }

    /**
     * Native ad and sponsorship slots share AdViewHolder; onBindViewHolder decides which content
     * goes in.
     */
    override fun onCreateViewHolder(
        parent:
        ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        when (viewType) {
            ITEM_HEADER -> {
                HeaderViewHolder(
                    LayoutInflater.from(
                        parent.context
                    ).inflate(
                        R.layout
                            .weather_period_header_item,
                        parent,
                        false
                    )
                )
            }

            ITEM_NATIVE_AD,
            ITEM_SPONSORSHIP -> {
                AdViewHolder
                    .FACTORY.create(
                        parent,
                        customTabsIntent,
                        adTrackingRepository
                    )
            }

            ITEM_AD_CONTAINER -> {
                PreloadedAdViewHolder.FACTORY.attachAd(
                    parent
                )
            }

            ITEM_BACKTOTOP -> {
                BackToTopViewHolder(
                    LayoutInflater.from(
                        parent.context
                    ).inflate(
                        R.layout
                            .back_to_top_item,
                        parent,
                        false
                    )
                )
            }

            else -> {
                createRowViewHolder(parent.context)
            }
        }

    /**
     * Any real position gets the shadowed header layout; NO_POSITION is passed back unchanged.
     */
    override fun getHeaderLayoutRes(position:
                                    Int): Int {
        return if (position != RecyclerView.NO_POSITION) R.layout
                .weather_period_header_item_with_shadow
        else RecyclerView.NO_POSITION
    }

    /**
     * Binds the pinned copy of a header: title, themed background from themeName, and a visible
     * fake shadow. Non-header positions leave the view untouched.
     */
    override fun bindHeader(
        header: View,
        position: Int
    ) {
        val listItems = items ?: return
        if (position == RecyclerView.NO_POSITION || position >= listItems.size) return

        val item = listItems[position]
        if (item.type == ITEM_HEADER) {
            header.findViewById<TextView>(
                R.id.txt_title
            ).text = item.label

            header.context?.let {
                ContextCompat.getColor(
                    it,
                    ResourceUtils.getColorId(
                        it,
                        themeName
                    )
                )
            }?.let {
                header.findViewById<View>(
                    R.id.txt_title_wrapper
                ).setBackgroundColor(it)
            }
            header
                .findViewById<View>(
                    R.id.fake_shadow
                ).visibility = View.VISIBLE
        }
    }

    /**
     * Walks backwards from itemPosition to the nearest header. Example: for [H, R, R, H, R],
     * position 2 gives 0 and position 4 gives 3. Returns NO_POSITION when no header precedes it.
     */
    override fun getHeaderPosition(
        itemPosition: Int
    ): Int =
        items?.let { list ->
            var adapterPosition =
                itemPosition
            while (
                adapterPosition > RecyclerView.NO_POSITION
            ) {
                if (
                    list[adapterPosition].type == ITEM_HEADER
                ) {
                    return adapterPosition
                }
                adapterPosition--
            }
            return RecyclerView.NO_POSITION
        } ?: RecyclerView.NO_POSITION

    /**
     * The shadow's height is reported as the header offset.
     */
    override fun getHeaderOffset(header: View): Int =
        header
            .findViewById<View>(
                R.id.fake_shadow
            ).height

    /**
     * The shadow is hidden while the header is pinned.
     */
    override fun onHeaderPinned(header: View) {
        header
            .findViewById<View>(
                R.id.fake_shadow
            ).visibility = View.INVISIBLE
    }

    /**
     * The shadow is shown again once the header is released.
     */
    override fun onHeaderReleased(header: View) {
        header
            .findViewById<View>(
                R.id.fake_shadow
            ).visibility = View.VISIBLE
    }

    /**
     * The click callback reads bindingAdapterPosition at click time, not the bound position,
     * because slot insertions shift rows. Clicks on detached holders (NO_POSITION) are ignored.
     * Each click toggles the row based on the model's current isExpanded.
     */
    private fun bindRow(
        holder:
        ExpandableComposeViewHolder,
        position: Int
    ) {
        val listItems = items ?: return
        if (position >= listItems.size) return

        val rowIndex = listItems[position].rowIndex
        val models = models
        val modelListSize = models?.size ?: 0
        if (rowIndex >=
            0 &&
            rowIndex <
            modelListSize
        ) {
            val viewModel =
                models?.get(rowIndex)
            viewModel?.let {
                holder.bind(it) {
                    val currentPosition =
                        holder.bindingAdapterPosition
                    if (currentPosition !=
                        RecyclerView.NO_POSITION
                    ) {
                        if (
                            !it
                                .isExpanded
                        ) {
                            expandItem(
                                currentPosition
                            )
                        } else {
                            collapseItem(
                                currentPosition
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Positions up to 1 + firstOffset get the primary view; later ones get the secondary. Example:
     * with firstOffset 3, positions 0 to 4 are primary. The cast throws if the view is not a
     * ViewGroup, and other holder types are skipped.
     */
    protected fun bindAdContainer(
        holder:
        RecyclerView.ViewHolder,
        position: Int
    ) {
        val factory =
            adViewFactory ?: return
        val adView =
            if (position <=
                1 + firstOffset
            ) {
                factory
                    .getPrimaryAdView()
            } else {
                factory
                    .getSecondaryAdView()
            }
                as ViewGroup
        (holder as? PreloadedAdViewHolder)?.attachAd(
            adView
        )
    }

    /**
     * A click scrolls back first, then sends "<screenName>BackToTopButton".
     */
    private fun bindBackToTop(
        holder:
        BackToTopViewHolder
    ) {
        holder.setClickListener {
            backToTop()
            trackEvent(
                String.format(
                    "%sBackToTopButton",
                    screenName
                )
            )
        }
    }

    /**
     * Dispatches on the holder's view type, so each cast matches the holder created in
     * onCreateViewHolder for that type.
     */
    override fun onBindViewHolder(
        holder:
        RecyclerView.ViewHolder,
        position: Int
    ) {
        when (holder.itemViewType) {
            ITEM_HEADER -> {
                bindHeaderItem(
                    holder
                        as HeaderViewHolder,
                    position
                )
            }

            ITEM_NATIVE_AD -> {
                bindNativeAd(holder)
            }

            ITEM_SPONSORSHIP -> {
                bindSponsorship(holder)
            }

            ITEM_AD_CONTAINER -> {
                bindAdContainer(
                    holder,
                    position
                )
            }

            ITEM_BACKTOTOP -> {
                bindBackToTop(
                    holder
                        as BackToTopViewHolder
                )
            }

            else -> {
                bindRow(
                    holder
                        as ExpandableComposeViewHolder,
                    position
                )
            }
        }
    }

    /**
     * Uses the same themed color as bindHeader but applies it to the whole item view.
     */
    private fun bindHeaderItem(
        holder:
        HeaderViewHolder,
        position: Int
    ) {
        val listItems = items ?: return
        if (position >= listItems.size) return

        val item = listItems[position]
        holder.itemView.context?.let {
            ContextCompat.getColor(
                it,
                ResourceUtils.getColorId(
                    it,
                    themeName
                )
            )
        }?.let {
            holder.itemView
                .setBackgroundColor(it)
        }
        holder.bindTitle(item.label)
    }

    /**
     * Row 0 sends "<screenName>FirstRowTap". Other rows are reported 1-based, so rowIndex 2 sends
     * "<screenName>RowTap_Pos3".
     */
    private fun trackRowTap(rowPosition:
                            Int) {
        val eventName =
            if (rowPosition ==
                0
            ) {
                String.format(
                    "%sFirstRowTap",
                    screenName
                )
            } else {
                String.format(
                    "%sRowTap_Pos%d",
                    screenName,
                    rowPosition + 1
                )
            }

        trackEvent(eventName)
    }

    /**
     * `items?.isNotEmpty() != false` is true for a null or non-empty list, so only an empty list
     * blocks binding.
     */
    protected fun bindSponsorship(
        holder: RecyclerView.ViewHolder
    ) {
        if (holder !is AdViewHolder) {
            return
        }

        val sponsorship = sponsorship
        if (sponsorship != null &&
            items?.isNotEmpty() != false
        ) {
            holder.bindSponsorship(
                sponsorship
            )
        }
    }

    /**
     * Binds only to an AdViewHolder while an ad is cached. The same null-or-non-empty list check
     * applies.
     */
    protected fun bindNativeAd(
        holder: RecyclerView.ViewHolder
    ) {
        if (
            holder !is AdViewHolder ||
            nativeAd == null
        ) {
            return
        }

        if (items?.isNotEmpty() != false) {
            nativeAd?.let {
                holder.bindCustomFormatAd(
                    it
                )
            }
        }
    }

    /**
     * rowIndex points into models, not into items.
     */
    class ForecastRowItem(override val rowIndex: Int) : ListItem(ITEM_ROW)

    class LabelHeaderItem(override val label: String) : ListItem(ITEM_HEADER)

    class SponsorshipItem : ListItem(ITEM_SPONSORSHIP)

    class NativeAdItem : ListItem(ITEM_NATIVE_AD)
    class AdPlaceholderItem : ListItem(ITEM_AD_CONTAINER)

    class BackToTopItem : ListItem(ITEM_BACKTOTOP)

    /**
     * label defaults to null and rowIndex to NO_POSITION; only subclasses that override them carry
     * real values.
     */
    abstract class ListItem(private val itemType: Int) {
        val type: Int get() = itemType
        open val label: String? get() = null
        open val rowIndex: Int get() = RecyclerView.NO_POSITION
    }

    abstract class BaseViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    protected inner class HeaderViewHolder(itemView: View) :
        BaseViewHolder(itemView)
    {
        private val titleView: TextView =
            itemView.findViewById(
                R.id.txt_title
            )

        /**
         * A null title leaves the previous text in place, which on a recycled holder belongs to
         * another header.
         */
        fun bindTitle(title: String?) {
            if (title != null) {
                titleView.text = title
            }
        }
    }

    protected inner class BackToTopViewHolder(
        itemView: View
    ) : BaseViewHolder(itemView) {
        private val backToTopButton:
                LinearLayout =
            itemView.findViewById(
                R.id
                    .button_back_to_top
            )

        fun setClickListener(
            click: () -> Unit
        ) {
            backToTopButton
                .setOnClickListener {
                    click()
                }
        }
    }

    /**
     * View type ids returned by getItemViewType; any other value is handled as a row.
     */
    companion object {
        private const val ITEM_HEADER = 0
        private const val ITEM_ROW = 1
        private const val ITEM_SPONSORSHIP = 2
        private const val ITEM_AD_CONTAINER = 3
        private const val ITEM_NATIVE_AD = 4
        private const val ITEM_BACKTOTOP = 5
    }
}
