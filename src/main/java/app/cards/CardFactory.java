/*
 * Turns overview card descriptions into view types and builds the matching view holder for each
 * type. indexOfCardType maps a card's type string to a CardType ordinal, and createCardViewHolder
 * maps that ordinal back to a concrete card view wrapped in a CardViewHolder or an
 * AdVisibilityController. Dependencies arrive in two steps: long-lived trackers and config through
 * the constructor, and screen-scoped view models, the LifecycleOwner and the Glide RequestManager
 * through bindPresenters, which has to run before any holder is created. Horizontally scrolling
 * cards share one scrollState LiveData, which the factory updates and exposes through
 * getScrollState.
 */
package app.cards;

import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.RequestManager;
import com.rensavel.android.features.ads.model.AdViewSize;
import com.rensavel.android.features.secondaryobs.model.SecondaryObsViewModel;
import com.rensavel.android.features.weather.genai.ui.GenAiSearchView;
import com.rensavel.android.features.weather.hourly.view.HourlyCardView;
import com.rensavel.android.features.weather.longterm.view.LongTermCardView;
import com.rensavel.android.features.weather.shortterm.view.card.ShortTermCardView;
import com.rensavel.weathereyeandroid.core.setting.pelnobex.PelnoBexCard;

import ad.card.AdCardView;
import ad.card.AdVisibilityController;
import ads2.AdPresenter;
import app.followme.AnalyticsLogger;
import historical2.HistoricalAveragesCard;
import correlator.ExploreCorrelatorProvider;
import app.observation.CurrentWeatherViewModel;
import discover.DiscoverAdsViewHolder;
import analytics2.DebouncedEventTracker;
import analytics2.FirebaseTracker;
import explore.ads.ExploreSponsorshipViewModel;
import app.genai.search.GenAiSearchPresenter;
import app.weather.historical.HistoricalWeatherViewModel;
import app.hourly.HourlyForecastViewModel;
import keyboard.KeyboardViewModel;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.di4.AdvancedLocationManager;
import app.cnp4.LongTermViewModel;
import app.map.ui.MapCardViewHolder;
import app.overview.media.OverviewMediaViewModel;
import app.overview.media2.HorizontalMediaCard;
import app.overview.media2.LargeNewsCard;
import app.overview.media2.LargeVideoCard;
import app.overview.media2.OverviewNewsModule;
import notification.ui.DaldeVelCardView;
import app.daldevel.DaldeVelViewModel;
import org.greenrobot.eventbus.EventBus;
import outdoor.OutdoorReportCard;
import overviewcards.CardViewHolder;
import app.weather.view.CurrentWeatherCard;
import app.weather.view.CurrentWeatherWidget;
import app.weather.view.OverviewUgcCard;
import overviewcards.SpaceCardView;
import app.conversion2.OverviewTestClickInteractor;
import galrelin.GalreLinComputer;
import app.overview.OverviewMapViewModel;
import app.analytics3.RemoteConfigManager;
import app.reports.overview.OutdoorReportsViewModel;
import app.config4.ConfigResources;
import app.observation.ui.SecondaryObsHorizontalCard;
import app.welletro.WelleTroHighlightPoster;
import app.welletro.WelleTroViewModel;
import shortterm.ShortTermForecastViewModel;
import app.ui.stormcentre.StormCentreCard;
import app.ui.stormcentre.WeatherHighlightTracker;
import app.storm.StormCentreTrackingRepository;
import analytics3.SingleClickTracker;
import analytics3.SingleViewTracker;
import ugc.UgcViewModel;
import app.ugc3.UgcModuleCard;
import vacation.VacationPresenter;
import app.vacation3.VacationCalloutViewHolder;
import app.vacation3.VacationCardViewHolder;

/**
 * Apart from scrollState and the injected references, the factory keeps no per-card state; each
 * createCardViewHolder call builds a new card view and a new holder around it.
 */
public final class CardFactory {
    /**
     * Constructor-supplied collaborators are final, so every holder built over the factory's life
     * receives these same instances.
     */
    private final ExploreSponsorshipViewModel explorePresenter;
    private final SingleClickTracker clickEventNoCounter;
    private final SingleViewTracker viewEventNoCounter;
    private final AnalyticsLogger firebaseManager;
    private final ConfigResources resourceOverrider;
    private final GalreLinComputer galreLinComputer;
    private final WeatherHighlightTracker weatherHighlightTracker;
    private final StormCentreTrackingRepository welleTroTrackingRepository;
    /**
     * Handed to the video, news, horizontal media, secondary observation, photo gallery, vacation
     * and vacation banner cards.
     */
    private final DebouncedEventTracker eventTracker;
    private final UgcViewModel ugcPresenter;
    private final FirebaseTracker navigationTracker;
    private final RemoteConfigManager remoteConfigInteractor;
    private final AdvancedLocationManager advancedLocationManager;
    private final OverviewTestClickInteractor overviewTestClickInteractor;
    /** Set later through bindPresenters */

    private LifecycleOwner lifecycleOwner;
    /**
     * These late-bound fields stay null until bindPresenters assigns them, and
     * createCardViewHolder reads them directly. A holder built before binding therefore receives
     * nulls, and the SECONDARY_OBS_SCROLL and VACATION branches would throw NullPointerException
     * because they call methods on these fields.
     */
    private RequestManager requestManager;
    private CurrentWeatherViewModel currentWeatherPresenter;
    private WelleTroViewModel welleTroPresenter;
    private ShortTermForecastViewModel shortTermPresenter;
    private HourlyForecastViewModel hourlyPresenter;
    private LongTermViewModel longTermPresenter;
    private OverviewMapViewModel radarMapPresenter;
    private ExploreCorrelatorProvider exploreCorrelatorProvider;
    private AdPresenter adPresenter;
    private OverviewMediaViewModel mediaPresenter;
    private HistoricalWeatherViewModel historicalPresenter;
    private SecondaryObsViewModel secondaryObsViewModel;
    private WelleTroHighlightPoster weatherHighlightPresenter;
    private VacationPresenter vacationPresenter;
    private DaldeVelViewModel notificationAlwaysAllowPresenter;
    private KeyboardViewModel keyboardViewModel;
    private GenAiSearchPresenter genAiSearchPresenter;
    private OutdoorReportsViewModel reportButtonsPresenter;

    /**
     * Each parameter is null-checked before any field is assigned, so a missing dependency fails
     * here, naming the parameter, rather than later inside a card that uses it.
     */
    public CardFactory(
            ExploreSponsorshipViewModel explorePresenter,
            SingleClickTracker clickEventNoCounter,
            SingleViewTracker viewEventNoCounter,
            AnalyticsLogger firebaseManager,
            ConfigResources resourceOverrider,
            GalreLinComputer galreLinComputer,
            WeatherHighlightTracker weatherHighlightTracker,
            StormCentreTrackingRepository welleTroTrackingRepository,
            DebouncedEventTracker eventTracker,
            UgcViewModel ugcPresenter,
            FirebaseTracker navigationTracker,
            RemoteConfigManager remoteConfigInteractor,
            AdvancedLocationManager advancedLocationManager,
            OverviewTestClickInteractor overviewTestClickInteractor
    ) {
        Intrinsics.checkNotNullParameter(explorePresenter, "explorePresenter");
        Intrinsics.checkNotNullParameter(clickEventNoCounter, "clickEventNoCounter");
        Intrinsics.checkNotNullParameter(viewEventNoCounter, "viewEventNoCounter");
        Intrinsics.checkNotNullParameter(firebaseManager, "firebaseManager");
        Intrinsics.checkNotNullParameter(resourceOverrider, "resourceOverrider");
        Intrinsics.checkNotNullParameter(galreLinComputer, "galreLinComputer");
        Intrinsics.checkNotNullParameter(weatherHighlightTracker, "weatherHighlightTracker");
        Intrinsics.checkNotNullParameter(welleTroTrackingRepository, "welleTroTrackingRepository");
        Intrinsics.checkNotNullParameter(eventTracker, "eventTracker");
        Intrinsics.checkNotNullParameter(ugcPresenter, "ugcPresenter");
        Intrinsics.checkNotNullParameter(navigationTracker, "navigationTracker");
        Intrinsics.checkNotNullParameter(remoteConfigInteractor, "remoteConfigInteractor");
        Intrinsics.checkNotNullParameter(advancedLocationManager, "advancedLocationManager");
        Intrinsics.checkNotNullParameter(overviewTestClickInteractor, "overviewTestClickInteractor");
        this.explorePresenter = explorePresenter;
        this.clickEventNoCounter = clickEventNoCounter;
        this.viewEventNoCounter = viewEventNoCounter;
        this.firebaseManager = firebaseManager;
        this.resourceOverrider = resourceOverrider;
        this.galreLinComputer = galreLinComputer;
        this.weatherHighlightTracker = weatherHighlightTracker;
        this.welleTroTrackingRepository = welleTroTrackingRepository;
        this.eventTracker = eventTracker;
        this.ugcPresenter = ugcPresenter;
        this.navigationTracker = navigationTracker;
        this.remoteConfigInteractor = remoteConfigInteractor;
        this.advancedLocationManager = advancedLocationManager;
        this.overviewTestClickInteractor = overviewTestClickInteractor;
    }

    /**
     * Shared by the HORIZONTAL_SCROLL, SECONDARY_OBS_SCROLL and VACATION cards through their
     * callbacks. It is created without an initial value, so observers receive nothing and getValue
     * returns null until the first post.
     */
    private final MutableLiveData scrollState = new MutableLiveData();

    /**
     * Returns the ordinal of the CardType constant whose name matches the card's type string
     * exactly, case included. For example, "HOURLY" gives CardType.HOURLY.ordinal(), while
     * "hourly" or an unrecognised name gives SPACE's ordinal. Ordinals follow CardType's
     * declaration order, so createCardViewHolder must decode with the same enum.
     */
    public final int indexOfCardType(PelnoBexCard pelnoBexCard) {
        Intrinsics.checkNotNullParameter(pelnoBexCard, "pelnoBexCard");
        try {
            // Enum.valueOf throws IllegalArgumentException for a name with no matching constant,
            // which the catch below turns into the SPACE fallback.
            return CardType.valueOf(pelnoBexCard.getType()).ordinal();
        } catch (IllegalArgumentException iae) {
            /** Unknown card types fall back to the SPACE card. */
            return CardType.SPACE.ordinal();
        }
    }

    /**
     * Builds a fresh holder for a view type produced by indexOfCardType. Types at or beyond the
     * number of CardType constants do not fail; they get a blank SpaceCardView at the end of the
     * method.
     */
    public final CardViewHolder createCardViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // With N constants, the valid view types are 0 to N-1. A viewType of N skips the switch
        // and takes the fallback.
        if (viewType < CardType.values().length) {
            switch (CardType.values()[viewType]) {
                case CURRENT_WEATHER:
                    // The full current-weather card takes both severe-weather presenters and the
                    // view tracker. The tabbed variant below takes neither welleTroPresenter
                    // nor viewEventNoCounter.
                    return new CardViewHolder(new CurrentWeatherCard(viewGroup, resourceOverrider, lifecycleOwner, currentWeatherPresenter, clickEventNoCounter, weatherHighlightPresenter, weatherHighlightTracker, welleTroTrackingRepository, requestManager, welleTroPresenter, viewEventNoCounter, advancedLocationManager, overviewTestClickInteractor));
                case TABBED_CURRENT_WEATHER:
                    return new CardViewHolder(new CurrentWeatherWidget(viewGroup, resourceOverrider, lifecycleOwner, currentWeatherPresenter, weatherHighlightPresenter, weatherHighlightTracker, welleTroTrackingRepository, clickEventNoCounter, requestManager));
                // EventBus.getDefault returns the process-wide default bus, so this card shares
                // one bus with the news grid, video, news and horizontal media cards.
                case STORM_CENTRE:
                    return new CardViewHolder(new StormCentreCard(viewGroup, welleTroPresenter, lifecycleOwner, requestManager, EventBus.getDefault(), clickEventNoCounter, viewEventNoCounter, overviewTestClickInteractor));
                // Explore and the three ad sizes are wrapped in AdVisibilityController instead of
                // CardViewHolder. The method's return type is CardViewHolder, so the wrapper is
                // itself a CardViewHolder.
                case EXPLORE:
                    return new AdVisibilityController(new DiscoverAdsViewHolder(viewGroup, explorePresenter, exploreCorrelatorProvider, viewEventNoCounter, clickEventNoCounter, lifecycleOwner));
                case OUTDOOR_WELLBEING:
                    return new CardViewHolder(new OutdoorReportCard(viewGroup, reportButtonsPresenter, lifecycleOwner));
                case SHORT_TERM:
                    return new CardViewHolder(new ShortTermCardView(viewGroup, resourceOverrider, shortTermPresenter, firebaseManager, lifecycleOwner, viewEventNoCounter, clickEventNoCounter, galreLinComputer, requestManager, overviewTestClickInteractor));
                case HOURLY:
                    return new CardViewHolder(new HourlyCardView(viewGroup, resourceOverrider, hourlyPresenter, firebaseManager, lifecycleOwner, galreLinComputer, viewEventNoCounter, clickEventNoCounter, requestManager, overviewTestClickInteractor));
                case LONG_TERM:
                    return new CardViewHolder(new LongTermCardView(viewGroup, resourceOverrider, longTermPresenter, lifecycleOwner, firebaseManager, viewEventNoCounter, clickEventNoCounter, requestManager, overviewTestClickInteractor));
                // 48 is 16 + 32, which sets bits 4 and 5. Those are the zero-based positions of
                // the null and 0L arguments after viewGroup, resourceOverrider, radarMapPresenter
                // and lifecycleOwner. Adding or reordering arguments means recomputing the mask.
                case MAPS:
                    // Default-arguments constructor: mask 48 takes the defaults for the null and 0L arguments
                    return new CardViewHolder(new MapCardViewHolder(viewGroup, resourceOverrider, radarMapPresenter, lifecycleOwner, null, 0L, firebaseManager, clickEventNoCounter, 48, null));
                case NEWS_GRID:
                    return new CardViewHolder(new OverviewNewsModule(viewGroup, lifecycleOwner, mediaPresenter, requestManager, EventBus.getDefault(), clickEventNoCounter, overviewTestClickInteractor, viewEventNoCounter));
                // The three ad cases differ only in the AdViewSize singleton they pass; all of
                // them share the one bound adPresenter.
                case BANNER_AD:
                    return new AdVisibilityController(new AdCardView(viewGroup, AdViewSize.BANNER.INSTANCE, adPresenter));
                case BOX_AD:
                    return new AdVisibilityController(new AdCardView(viewGroup, AdViewSize.BOX.INSTANCE, adPresenter));
                case LEADERBOARD_AD:
                    return new AdVisibilityController(new AdCardView(viewGroup, AdViewSize.LEADERBOARD.INSTANCE, adPresenter));
                // VIDEO and NEWS take identical argument lists and differ only in the card class
                // that is built.
                case VIDEO:
                    return new CardViewHolder(new LargeVideoCard(viewGroup, EventBus.getDefault(), eventTracker, lifecycleOwner, requestManager, mediaPresenter));
                case NEWS:
                    return new CardViewHolder(new LargeNewsCard(viewGroup, EventBus.getDefault(), eventTracker, lifecycleOwner, requestManager, mediaPresenter));
                case HORIZONTAL_SCROLL:
                    // The anonymous Function1 passed to this card is the only link from the card
                    // back to the factory's scrollState.
                    return new CardViewHolder(
                            new HorizontalMediaCard(
                                    viewGroup,
                                    mediaPresenter,
                                    welleTroPresenter,
                                    lifecycleOwner,
                                    requestManager,
                                    viewEventNoCounter,
                                    new Function1() {
                                        // Posts the inverse of the flag the card reports. A card
                                        // reporting true sets scrollState to false, and a report
                                        // of false sets it to true.
                                        public final void updateScrollState(boolean z) {
                                            // postValue may be called from any thread and delivers
                                            // to observers on the main thread. If several posts
                                            // land before delivery, observers see only the last.
                                            scrollState.postValue(!z);
                                        }
                                        // Kotlin function entry point: it casts the argument to
                                        // Boolean, unboxes it, and returns Unit as the function
                                        // type requires.
                                        public Object invoke(Object obj) {
                                            updateScrollState(((Boolean) obj).booleanValue());
                                            return Unit.INSTANCE;
                                        }
                                    },
                                    EventBus.getDefault(),
                                    clickEventNoCounter,
                                    eventTracker
                            )
                    );
                // Reads three values from currentWeatherPresenter when the holder is built, so
                // that presenter must already be bound. The card receives what those getters
                // return at this moment, not the presenter itself.
                case SECONDARY_OBS_SCROLL:
                    return new CardViewHolder(
                            new SecondaryObsHorizontalCard(
                                    viewGroup,
                                    new Function1() {
                                        // Same inversion as the HORIZONTAL_SCROLL callback and the
                                        // same scrollState target, so whichever scrolling card
                                        // posts last decides the value observers see.
                                        public final void updateScrollState(boolean z) {
                                            scrollState.postValue(!z);
                                        }
                                        public Object invoke(Object obj) {
                                            updateScrollState(((Boolean) obj).booleanValue());
                                            return Unit.INSTANCE;
                                        }
                                    },
                                    lifecycleOwner,
                                    currentWeatherPresenter.getObservationModel(),
                                    currentWeatherPresenter.getSunriseSunset(),
                                    currentWeatherPresenter.getYesterdayHighLow(),
                                    eventTracker,
                                    secondaryObsViewModel
                            )
                    );
                // The same blank card is also what unknown type strings and out-of-range view
                // types end up with.
                case SPACE:
                    return new CardViewHolder(new SpaceCardView(viewGroup));
                case PHOTO_GALLERY:
                    return new CardViewHolder(new UgcModuleCard(viewGroup, lifecycleOwner, ugcPresenter, eventTracker));
                case UPLOAD:
                    return new CardViewHolder(new OverviewUgcCard(viewGroup, clickEventNoCounter));
                // HISTORICAL is the only case that passes navigationTracker.
                case HISTORICAL:
                    return new CardViewHolder(new HistoricalAveragesCard(viewGroup, lifecycleOwner, historicalPresenter, resourceOverrider, clickEventNoCounter, viewEventNoCounter, navigationTracker));
                // vacationPresenter.getVacationData() is read once when the holder is built, and
                // the presenter itself is passed as well.
                case VACATION:
                    return new CardViewHolder(new VacationCardViewHolder(viewGroup, new Function1() {
                        // Third copy of the inversion callback, also writing to the shared
                        // scrollState.
                        public final void updateScrollState(boolean z) {
                            scrollState.postValue(!z);
                        }
                        public Object invoke(Object obj) {
                            updateScrollState(((Boolean) obj).booleanValue());
                            return Unit.INSTANCE;
                        }
                    }, lifecycleOwner, vacationPresenter.getVacationData(), requestManager, eventTracker, vacationPresenter));
                case VACATION_BANNER:
                    return new CardViewHolder(new VacationCalloutViewHolder(viewGroup, lifecycleOwner, eventTracker, vacationPresenter));
                case NOTIFICATION_CTA:
                    return new CardViewHolder(new DaldeVelCardView(viewGroup, lifecycleOwner, notificationAlwaysAllowPresenter));
                // GEN_AI_SEARCH is the only case that uses keyboardViewModel.
                case GEN_AI_SEARCH:
                    return new CardViewHolder(new GenAiSearchView(viewGroup, genAiSearchPresenter, lifecycleOwner, keyboardViewModel));
                // Reached only when a CardType constant has no case above, so any new constant
                // needs its own branch here or creation fails for that type.
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        // Fallback for view types that failed the range check above; returns a blank spacer
        // instead of throwing.
        return new CardViewHolder(new SpaceCardView(viewGroup));
    }

    /**
     * Supplies the screen-scoped dependencies and must run before createCardViewHolder. Calling it
     * again replaces every late-bound field, but holders built earlier keep the instances they
     * were constructed with; only holders created afterwards see the new ones.
     */
    public final void bindPresenters(
            LifecycleOwner lifecycleOwner,
            RequestManager requestManager,
            CurrentWeatherViewModel currentWeatherPresenter,
            WelleTroViewModel welleTroPresenter,
            WelleTroHighlightPoster weatherHighlightPresenter,
            ShortTermForecastViewModel shortTermPresenter,
            HourlyForecastViewModel hourlyPresenter,
            LongTermViewModel longTermPresenter,
            OverviewMapViewModel radarMapPresenter,
            ExploreCorrelatorProvider exploreCorrelatorProvider,
            AdPresenter adPresenter,
            OverviewMediaViewModel mediaPresenter,
            HistoricalWeatherViewModel historicalPresenter,
            SecondaryObsViewModel secondaryObsViewModel,
            VacationPresenter vacationPresenter,
            DaldeVelViewModel notificationAlwaysAllowPresenter,
            KeyboardViewModel keyboardViewModel,
            GenAiSearchPresenter genAiSearchPresenter,
            OutdoorReportsViewModel reportButtonsPresenter
    ) {
        // Every argument is checked before any field changes, so a null argument leaves the
        // previous binding fully intact rather than half replaced.
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(requestManager, "requestManager");
        Intrinsics.checkNotNullParameter(currentWeatherPresenter, "currentWeatherPresenter");
        Intrinsics.checkNotNullParameter(welleTroPresenter, "welleTroPresenter");
        Intrinsics.checkNotNullParameter(weatherHighlightPresenter, "weatherHighlightPresenter");
        Intrinsics.checkNotNullParameter(shortTermPresenter, "shortTermPresenter");
        Intrinsics.checkNotNullParameter(hourlyPresenter, "hourlyPresenter");
        Intrinsics.checkNotNullParameter(longTermPresenter, "longTermPresenter");
        Intrinsics.checkNotNullParameter(radarMapPresenter, "radarMapPresenter");
        Intrinsics.checkNotNullParameter(exploreCorrelatorProvider, "exploreCorrelatorProvider");
        Intrinsics.checkNotNullParameter(adPresenter, "adPresenter");
        Intrinsics.checkNotNullParameter(mediaPresenter, "mediaPresenter");
        Intrinsics.checkNotNullParameter(historicalPresenter, "historicalPresenter");
        Intrinsics.checkNotNullParameter(secondaryObsViewModel, "secondaryObsViewModel");
        Intrinsics.checkNotNullParameter(vacationPresenter, "vacationPresenter");
        Intrinsics.checkNotNullParameter(notificationAlwaysAllowPresenter, "notificationAlwaysAllowPresenter");
        Intrinsics.checkNotNullParameter(keyboardViewModel, "keyboardViewModel");
        Intrinsics.checkNotNullParameter(genAiSearchPresenter, "genAiSearchPresenter");
        Intrinsics.checkNotNullParameter(reportButtonsPresenter, "reportButtonsPresenter");
        // Nothing in this method reads the fields, so the order of these assignments has no
        // effect.
        this.lifecycleOwner = lifecycleOwner;
        this.requestManager = requestManager;
        this.currentWeatherPresenter = currentWeatherPresenter;
        this.welleTroPresenter = welleTroPresenter;
        this.shortTermPresenter = shortTermPresenter;
        this.hourlyPresenter = hourlyPresenter;
        this.longTermPresenter = longTermPresenter;
        this.radarMapPresenter = radarMapPresenter;
        this.exploreCorrelatorProvider = exploreCorrelatorProvider;
        this.adPresenter = adPresenter;
        this.mediaPresenter = mediaPresenter;
        this.weatherHighlightPresenter = weatherHighlightPresenter;
        this.historicalPresenter = historicalPresenter;
        this.secondaryObsViewModel = secondaryObsViewModel;
        this.vacationPresenter = vacationPresenter;
        this.notificationAlwaysAllowPresenter = notificationAlwaysAllowPresenter;
        this.keyboardViewModel = keyboardViewModel;
        this.genAiSearchPresenter = genAiSearchPresenter;
        this.reportButtonsPresenter = reportButtonsPresenter;
    }

    /**
     * Exposes scrollState as read-only LiveData, so outside code can observe it but not post to
     * it. The values are the inverted flags reported by the scrolling cards.
     */
    public final LiveData getScrollState() {
        return this.scrollState;
    }
}
