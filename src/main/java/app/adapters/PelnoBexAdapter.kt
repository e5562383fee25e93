/*
 * Adapts a list of cards into grid view holders, binding the given presenters into one card
 * factory at construction and delegating view types and most holder creation to it. Banner and box
 * ad slots come from an optional ad manager instead, once one is set. Positions bound to alert
 * cards are collected during binding. resume clears the paused flag and stops any ad holders found
 * at those positions, while notifyPendingChanges asks for them to be rebound.
 */
package app.adapters

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import ads2.AdPresenter
import ads2.GridAdManager
import app.explore.ExploreCorrelatorProvider
import app.cards.CardFactory
import app.cards.CardType
import app.genai.search.GenAiSearchPresenter
import app.home.ui.ToggleViewModel
import app.hourly.HourlyForecastViewModel
import app.daldevel.DaldeVelViewModel
import app.observation.CurrentWeatherViewModel
import app.overview.OverviewMapViewModel
import app.overview.media.OverviewMediaViewModel
import app.reports.overview.OutdoorReportsViewModel
import app.welletro.WelleTroHighlightPoster
import app.welletro.WelleTroViewModel
import app.cnp4.LongTermViewModel
import app.ui.BaseGridAdapter
import app.vacation.VacationPresenter
import app.weather.historical.HistoricalWeatherViewModel
import app.weather.view.AlertCard
import ad.card.AdGridCard
import ad.card.AdVisibilityController
import com.bumptech.glide.RequestManager
import com.rensavel.android.features.secondaryobs.model.SecondaryObsViewModel
import shortterm.ShortTermForecastViewModel

class PelnoBexAdapter(
    lifecycleOwner: LifecycleOwner, requestManager: RequestManager,
    currentWeatherPresenter: CurrentWeatherViewModel,
    welleTroPresenter: WelleTroViewModel,
    weatherHighlightPresenter: WelleTroHighlightPoster,
    shortTermPresenter: ShortTermForecastViewModel,
    hourlyPresenter: HourlyForecastViewModel,
    longTermPresenter: LongTermViewModel,
    radarMapPresenter: OverviewMapViewModel,
    exploreCorrelatorProvider: ExploreCorrelatorProvider,
    adPresenter: AdPresenter,
    mediaPresenter: OverviewMediaViewModel,
    historicalPresenter: HistoricalWeatherViewModel,
    gridCardViewFactory: CardFactory,
    secondaryObsViewModel: SecondaryObsViewModel,
    vacationPresenter: VacationPresenter,
    notificationAlwaysAllowPresenter: DaldeVelViewModel,
    keyboardViewModel: ToggleViewModel,
    reportButtonsPresenter: OutdoorReportsViewModel,
    genAiSearchPresenter: GenAiSearchPresenter
) : BaseGridAdapter<AlertCard>() {

    val stateLiveData: LiveData<*> = gridCardViewFactory.scrollState
    private val gridCardFactory: CardFactory = gridCardViewFactory
    /**
     * When null, onCreateViewHolder sends every view type, ads included, to the card factory.
     */
    private var adHolderFactory: GridAdManager? = null
    /**
     * Filled by bindCard and read by refreshHolders and notifyPendingChanges. Because it is a set,
     * rebinding the same position adds no duplicate.
     */
    private val pendingRefreshPositions = mutableSetOf<Int>()
    private var paused = false
    private var searchQuery: String? = null

    /**
     * Held only between onAttachedToRecyclerView and onDetachedFromRecyclerView. While it is null,
     * refreshHolders finds no holders.
     */
    private var recyclerView: RecyclerView? = null

    init {
        // Runs during construction, so the factory has its presenters before any holder is
        // created.
        gridCardViewFactory.bindPresenters(
            lifecycleOwner,
            requestManager,
            currentWeatherPresenter,
            welleTroPresenter,
            weatherHighlightPresenter,
            shortTermPresenter,
            hourlyPresenter,
            longTermPresenter,
            radarMapPresenter,
            exploreCorrelatorProvider,
            adPresenter,
            mediaPresenter,
            historicalPresenter,
            secondaryObsViewModel,
            vacationPresenter,
            notificationAlwaysAllowPresenter,
            keyboardViewModel,
            genAiSearchPresenter,
            reportButtonsPresenter
        )
    }

    override fun getItemViewType(position: Int): Int {
        // The view type is the factory's index for this card, and onCreateViewHolder reads it back
        // as a CardType ordinal. The two numberings must line up, and an index outside
        // CardType.values() throws there.
        return gridCardFactory.indexOfCardType(pelnoBexCardList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlertCard {
        return adHolderFactory?.let { adHolderFactory ->
            return when (CardType.values()[viewType]) {
                CardType.BANNER_AD,
                CardType.BOX_AD -> adHolderFactory.createAdapter() as AlertCard
                else -> gridCardFactory.createCardViewHolder(parent, viewType)
            }
        } ?: gridCardFactory.createCardViewHolder(parent, viewType)
    }

    fun resume() {
        paused = false
        refreshHolders()
    }

    fun refreshHolders() {
        pendingRefreshPositions.forEach {
            // Positions with no holder on the attached view are skipped. So are holders that are
            // neither ad type.
            recyclerView?.findViewHolderForAdapterPosition(it)?.let { viewHolder ->
                (viewHolder as? AdVisibilityController)?.stop()
                (viewHolder as? AdGridCard)?.stop()
            }
        }
    }

    fun pause() {
        paused = true
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    override fun onBindViewHolder(holder: AlertCard, position: Int) {
        bindCard(holder, position)
    }

    override fun bindCard(holder: AlertCard, position: Int) {
        super.bindCard(holder, position)
        if (holder.isAlertCard) {
            // Only alert cards are recorded here.
            pendingRefreshPositions.add(position)
        }
    }

    override fun onViewAttachedToWindow(holder: AlertCard) {
        super.onViewAttachedToWindow(holder)
        if (paused) {
            holder.start()
        }
    }

    override fun onViewDetachedFromWindow(holder: AlertCard) {
        holder.stop()
        super.onViewDetachedFromWindow(holder)
    }

    fun setAdHolderFactory(adHolderFactory: GridAdManager?) {
        this.adHolderFactory = adHolderFactory
    }

    fun notifyPendingChanges() {
        pendingRefreshPositions.forEach {
            // Each recorded position is marked changed, so the RecyclerView rebinds it through
            // onBindViewHolder and bindCard.
            notifyItemChanged(it)
        }
    }

    fun setSearchQuery(query: String?) {
        // Stores only a non-null query that differs ignoring case. With "Rain" stored, "rain" is
        // dropped, "Snow" replaces it, and null keeps "Rain".
        if (query != null && !query.equals(searchQuery, ignoreCase = true)) {
            searchQuery = query
        }
    }
}
