/*
 * Shows the weather overview for one location as a grid of cards, with a warning bar, background
 * animations and report dialogs on top. The location comes from the fragment arguments.
 * updatePelnoBex builds a grid pattern, setupRecycler feeds that pattern to one
 * GridPatternAdapter, and setupAds passes it to one GridAdManager. onViewCreated observes many
 * presenters' LiveData, and their results rebuild the cards, show error messages or change the
 * background and animation keys. loadContent starts every presenter's load and re-subscribes the
 * Rx warning-bar and storm-event streams. EventBus handlers act only when the event's filter
 * matches this fragment's search code. Lifecycle order matters: injection happens in onAttach,
 * views and the adapter are set up in onViewCreated, loading happens in onResume, and teardown
 * happens in onPause, onDestroyView and onDestroy.
 */
package com.rensavel.weathereyeandroid.unified.fragments

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.transition.AutoTransition
import android.transition.Transition
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.common.configuration.model.VacationConfig
import com.rensavel.android.common.util.UiUtils
import com.rensavel.android.features.ads.model.AdProduct
import com.rensavel.android.features.cnp.ui.CnpActivity
import com.rensavel.android.features.home.view.HubActivityScreen
import com.rensavel.android.features.location.model.LocationModel
import com.rensavel.android.features.notification.view.NotificationPermissionsDialog
import com.rensavel.android.features.reports.airquality.view.FragmentReportAirQuality
import com.rensavel.android.features.reports.bug.ui.BugsReportActivity
import com.rensavel.android.features.reports.common.view.FragmentReportDialog
import com.rensavel.android.features.reports.pollen.view.FragmentReportPollen
import com.rensavel.android.features.reports.uv.view.FragmentReportUv
import com.rensavel.android.features.secondaryobs.model.SecondaryObsViewModel
import com.rensavel.android.features.welletro.model.WelleTroEvent
import com.rensavel.android.features.weather.observation.model.ObservationViewModel
import com.rensavel.telemetry.schema.Product
import com.rensavel.weathereyeandroid.core.setting.IConfiguration
import com.rensavel.weathereyeandroid.core.setting.pelnobex.GridLayoutPatternUtils
import com.rensavel.weathereyeandroid.core.setting.pelnobex.PelnoBex
import com.rensavel.weathereyeandroid.unified.TwnApplication
import app.account.handler.GenAiTooltipBalloonFactory
import com.rensavel.weathereyeandroid.unified.ui.IProductTypeDispatchListener
import com.skydoves.balloon.balloon
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ui.system.ListItemActions
import ads.experiment.OverviewExperimentAdParams
import ads2.AdPresenter
import ads2.GridAdManager
import alerts.AlertsInteractor
import app.daldevel.DaldeVelViewModel
import analytics3.AnalyticsTracker
import analytics3.SingleClickTracker
import analytics3.SingleViewTracker
import app.followme.AnalyticsLogger
import app.weather.WeatherCondition
import app.weather.WeatherConditionHost
import app.weather.WeatherOverlay
import app.network3.ApiException
import cards.GridPatternAdapter
import app.di4.AdvancedLocationManager
import app.di4.HubState
import core.HubVisibilityOwner
import app.di4.ResourceUtils
import app.di4.VisibilityListener
import app.observation.CurrentWeatherViewModel
import app.ui.binding2.HomeFragmentBinding
import app.core.DispatcherProvider
import errors.ExceptionHandlerHolder
import events.BackgroundChangedEvent
import app.model.ProductRequest
import events.ProductTypeDispatchEvent
import events.ProgressEvent
import events.RefreshRequestEvent
import events.SearchActionEvent
import events.SettingsChangedEvent
import explore.ExploreCorrelatorProvider
import filter.SearchCodeFilter
import app.genai.search.GenAiSearchPresenter
import app.cards.CardFactory
import app.cards.CardOffsetDecoration
import app.cards.PelnoBexFilter
import app.cards.ListSpacingDecoration
import app.pelnobex.PelnoBexFactory
import app.weather.historical.HistoricalWeatherViewModel
import app.hourly.HourlyForecastViewModel
import hub.KeyboardViewModel
import hub.MapsViewModel
import app.home.ui.MapsViewModelFactory
import app.home.ui.ScrollTracker
import injection.Injector
import locationdisplay.LocationDisplayBehaviour
import ads.url.LocationRepository
import search.LocationResyncController
import app.core.log.Logger2
import app.cnp4.LongTermViewModel
import app.overview.media.OverviewMediaViewModel
import analytics2.AnalyticsHelper
import navigation.TelemetryCaller
import app.notification.ongoing.OnGoingNotificationPresenter
import app.config4.ConfigResources
import overview.feed.OverviewGridProvider
import app.core.prefs.SharedPrefsStore
import radar.RadarMapPresenter
import app.time.LocationRegions
import app.analytics3.RemoteConfigManager
import app.reports.overview.OutdoorReportsViewModel
import review.InAppReviewInteractor
import app.welletro.WelleTroHighlightPoster
import app.welletro.WelleTroViewModel
import shortterm.ShortTermForecastViewModel
import app.callbacks.PlaybackCallbacks
import analytics.EventParams
import uithread.runOnUiThreadIfAdded
import vacation.VacationPresenter
import app.alerts.AlertRepository
import warning.AlertRepositoryImpl
import app.startup2.StringHolder

/**
 * Passes itself as the child back-stack listener, as the click listener for the location title and
 * search icon, and as the swipe-refresh listener, so each of these callbacks lands in a method of
 * this class.
 */
class FragmentHub : FragmentScreen(),
    HubVisibilityOwner,
    FragmentManager.OnBackStackChangedListener,
    View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener,
    ListItemActions {

    companion object {
        /**
         * Log tag used by every Logger2 call in this class.
         */
        val TAG: String = FragmentHub::class.java.simpleName

        /**
         * Product passed to the short-term, hourly and long-term loads in loadContent.
         */
        private val OVERVIEW_PRODUCT = Product.Overview

        /**
         * Stores the location under "FragmentHub:LocationKey", the same key that onAttach and
         * onCreate read back. Because it sits in the arguments Bundle, the location is restored
         * when the system recreates the fragment.
         */
        fun newInstance(locationModel: LocationModel): FragmentHub {
            val fragment = FragmentHub()
            val args = Bundle()
            args.putParcelable("FragmentHub:LocationKey", locationModel)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Fetched from the application once per instance. weatherAnimationsListener is added to it in
     * onResume and removed in onPause.
     */
    private var animationsManager = TwnApplication.app.animationsManager
    /**
     * The public lateinit dependencies below are filled by Injector.inject in onAttach. Reading
     * any of them before that throws UninitializedPropertyAccessException.
     */
    lateinit var hubPresenter: AnalyticsLogger
    lateinit var advancedLocationManager: AdvancedLocationManager
    lateinit var configuration: IConfiguration
    lateinit var trackingManager: AnalyticsTracker
    lateinit var hubState: HubState
    lateinit var exploreCorrelatorProvider: ExploreCorrelatorProvider
    lateinit var patternMapper: PelnoBexFilter
    lateinit var gridCardViewFactory: CardFactory
    lateinit var alertsInteractor: AlertsInteractor
    lateinit var welleTroPresenter: WelleTroViewModel
    lateinit var weatherHighlightPresenter: WelleTroHighlightPoster
    lateinit var shortTermPresenter: ShortTermForecastViewModel
    lateinit var hourlyPresenter: HourlyForecastViewModel
    lateinit var longTermPresenter: LongTermViewModel
    lateinit var mediaPresenter: OverviewMediaViewModel
    lateinit var currentWeatherPresenter: CurrentWeatherViewModel
    lateinit var currentWeatherType: StringHolder
    lateinit var adPresenter: AdPresenter
    lateinit var uiUtils: UiUtils
    lateinit var onGoingNotificationManager: OnGoingNotificationPresenter
    lateinit var radarMapPresenter: RadarMapPresenter
    lateinit var dispatcherProvider: DispatcherProvider
    lateinit var inAppReviewInteractor: InAppReviewInteractor
    lateinit var resourceOverrider: ConfigResources
    lateinit var historicalPresenter: HistoricalWeatherViewModel
    lateinit var locationDisplayBehaviour: LocationDisplayBehaviour
    lateinit var locationSyncPresenter: LocationResyncController
    lateinit var secondaryObsViewModel: SecondaryObsViewModel
    lateinit var vacationPresenter: VacationPresenter
    lateinit var remoteConfigInteractor: RemoteConfigManager
    lateinit var recyclerViewOnScrollListener: ScrollTracker
    lateinit var trackingPackage: PlaybackCallbacks
    lateinit var hubActivityViewModelFactory: MapsViewModelFactory
    lateinit var rxNavigationTracker: TelemetryCaller
    lateinit var notificationAlwaysAllowPresenter: DaldeVelViewModel
    lateinit var viewEventNoCounter: SingleViewTracker
    lateinit var getOverviewSupportedItemsInteractor: OverviewGridProvider
    lateinit var overviewTestAdParamsInteractor: OverviewExperimentAdParams
    lateinit var locationRepository: LocationRepository
    lateinit var sharedPrefsStore: SharedPrefsStore
    lateinit var genAiSearchPresenter: GenAiSearchPresenter
    lateinit var reportButtonPresenter: OutdoorReportsViewModel

    /**
     * Activity-scoped, so it is shared with other fragments of the same activity. It is only
     * handed to the card adapter here.
     */
    private val hubViewModel: KeyboardViewModel by activityViewModels()

    private lateinit var binding: HomeFragmentBinding
    /**
     * Built in onViewCreated with the injected factory and scoped to the activity. onResume
     * reaches it through onLocationChanged, which is safe because onResume runs after the view is
     * created.
     */
    private lateinit var hubActivityViewModel: MapsViewModel
    private lateinit var disposables: CompositeDisposable
    private lateinit var clickEventNoCounter: SingleClickTracker
    private lateinit var requestManager: RequestManager
    private lateinit var mToolbar: Toolbar
    private lateinit var textViewLocationName: TextView
    private lateinit var textViewLocationParent: View
    private lateinit var cnpNotificationImageView: ImageView
    private val weatherBalloon by balloon<GenAiTooltipBalloonFactory>()
    /**
     * Only read in this class. While it is false, onLocationChanged sets the CNP icon visibility
     * and dismissBalloon does nothing.
     */
    private var isWeatherAnimationsEnabled: Boolean = false
    private lateinit var swipeLayout: SwipeRefreshLayout
    private lateinit var statusBarHolder: View
    private lateinit var topPanel: View
    private lateinit var backgroundHook: RelativeLayout
    private lateinit var pelnoBex: PelnoBex
    private lateinit var lightningStub: ViewStub
    private lateinit var cloudStub: ViewStub
    private lateinit var cloudViewGroup: ViewGroup
    private lateinit var lightningViewGroup: ViewGroup
    private lateinit var cardAdapter: GridPatternAdapter
    private lateinit var cardLayoutManager: RecyclerView.LayoutManager
    private lateinit var cardRecyclerView: RecyclerView
    private lateinit var weatherAnimationsListener: VisibilityListener
    /**
     * Holds the animation name from the last observation, or the NONE name after handleError. It
     * is what WeatherOverlay.play receives.
     */
    private lateinit var animationKey: String
    private lateinit var warningPresenter: AlertRepository
    private lateinit var warningBarTransition: Transition
    /**
     * Stays null on tablets, when ads are disabled, or when no location existed at setup. It is
     * cleared in onDestroy, so every use goes through a safe call.
     */
    private var adStager: GridAdManager? = null
    private var location: LocationModel? = null
    private var weatherAnimationsPresenter: WeatherOverlay? = null
    /**
     * The background name from the last observation, or null after an error. getBackgroundKeyValue
     * turns an empty value into null.
     */
    private var backgroundKey: String? = null
    /**
     * Mirrors the last value passed to setUserVisibleHint. The animations listener checks this
     * copy before restarting animations.
     */
    private var userVisibleHintCache: Boolean = false
    private var isTablet: Boolean = false
    /**
     * Receives storm events from onEvent(WelleTroEvent). loadContent subscribes to it with a
     * debounce. Being a PublishSubject, it drops events that arrive while nothing is subscribed.
     */
    private var welleTroSubject = PublishSubject.create<WelleTroEvent>()

    override fun getScreen(): TelemetryCaller = rxNavigationTracker

    override fun onAttach(activity: Context) {
        // Injection runs first so alertsInteractor and dispatcherProvider are set before onCreate
        // builds warningPresenter from them.
        Injector.inject(this)
        super.onAttach(activity)
        val args = arguments
        // The safe cast gives null when the key is absent or holds another type. onCreate repeats
        // this read.
        location = args?.getParcelable<Parcelable>("FragmentHub:LocationKey") as? LocationModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Created before super.onCreate and before onCreateView binds it as weatherState. It wraps
        // the injected alerts interactor and runs its work on the IO dispatcher.
        warningPresenter = AlertRepositoryImpl(alertsInteractor, dispatcherProvider.io())
        super.onCreate(savedInstanceState)
        val args = arguments
        location = args?.getParcelable<Parcelable>("FragmentHub:LocationKey") as? LocationModel

        // start or stop the weather animations when the animations manager reports a visibility change
        weatherAnimationsListener = VisibilityListener { isVisible ->
            if (isVisible) {
                // Animations resume only if the fragment was last reported visible to the user;
                // hidden pages stay still.
                if (userVisibleHintCache) {
                    startWeatherAnimations()
                }
            } else {
                stopWeatherAnimations()
            }
        }
        // Created once per fragment instance. loadContent clears and refills it, and onDestroyView
        // clears it again.
        disposables = CompositeDisposable()

        // onViewCreated sets this same source again after the view exists.
        weatherHighlightPresenter.setSource(welleTroPresenter.getWeatherHighlight())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The location sync is requested on every view creation, before the layout is inflated.
        locationSyncPresenter.sync()
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_hub, container, false)
        // Layout binding expressions read their warning state from warningPresenter through this
        // variable.
        binding.weatherState = warningPresenter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hubActivityViewModel = ViewModelProvider(
            requireActivity(), hubActivityViewModelFactory
        )[MapsViewModel::class.java]

        statusBarHolder = view.findViewById(R.id.status_bar_holder)
        // The placeholder takes the exact status bar height, so the content below it starts under
        // the status bar.
        statusBarHolder.layoutParams.height = ResourceUtils.getStatusBarHeight(view.context)

        // pelnoBex and isTablet are assigned only when both a context and a location exist.
        // setupRecycler and setupAds below read them, so this must run first.
        updatePelnoBex()
        topPanel = view.findViewById(R.id.topPanel)
        backgroundHook = view.findViewById(R.id.background_hook)

        textViewLocationName = view.findViewById(R.id.textview_location_name)
        // With no location, the name view is left as inflated.
        location?.let { showLocationOnUiThread(it, view) }

        textViewLocationParent = view.findViewById(R.id.textview_location_parent)
        textViewLocationParent.setOnClickListener(this)
        mToolbar = view.findViewById(R.id.toolbar)
        initToolbar(mToolbar)
        // Tracks the clicks on the CNP notification icon in onNotificationIconClick.
        clickEventNoCounter = SingleClickTracker(trackingManager)
        setupToolbar()
        mToolbar.findViewById<View>(R.id.imageview_search_action).setOnClickListener(this)

        swipeLayout = view.findViewById(R.id.swipe_container)
        swipeLayout.setOnRefreshListener(this)
        swipeLayout.setColorSchemeResources(
            android.R.color.holo_blue_bright, android.R.color.holo_green_light,
            android.R.color.holo_orange_light, android.R.color.holo_red_light
        )
        swipeLayout.setEnabled(true)
        // Both this call and requestRefreshStop below post to the same view queue in order, so the
        // false runs after this true. After that, the isRefreshing LiveData observed below drives
        // the spinner.
        swipeLayout.post { swipeLayout.setRefreshing(true) }

        cardRecyclerView = view.findViewById(R.id.weather_hub_recycler)

        uiUtils.setupRecyclerView(cardRecyclerView)
        // Scroll events from the card list are reported under the "overview" screen name.
        recyclerViewOnScrollListener.setScreenName("overview")
        cardRecyclerView.addOnScrollListener(recyclerViewOnScrollListener)
        cardRecyclerView.setHasFixedSize(true)
        cardRecyclerView.setNestedScrollingEnabled(false)

        setupRecycler()
        // Depends on isTablet, which updatePelnoBex set. On tablets no ad manager is created.
        setupAds()

        // The adapter is attached only after setupAds, so on phones it already holds the ad
        // manager when it first binds.
        cardRecyclerView.adapter = cardAdapter

        // Tablets get the overview margin on the left and right, a top padding taken from the
        // list's top coordinate, and their existing bottom padding. Phones only get the card
        // offset decoration.
        if (isTablet) {
            val marginRight =
                resources.getDimensionPixelSize(R.dimen.overview_recycler_view_margin)
            val paddingTop = cardRecyclerView.top
            val marginBottom = cardRecyclerView.paddingBottom
            cardRecyclerView.setPadding(marginRight, paddingTop, marginRight, marginBottom)
            val decoration = ListSpacingDecoration()
            cardRecyclerView.addItemDecoration(decoration)
        } else {
            cardRecyclerView.addItemDecoration(CardOffsetDecoration())
        }

        lightningStub = view.findViewById(R.id.lightning_hook)
        cloudStub = view.findViewById(R.id.cloud_hook)

        requestRefreshStop()

        currentWeatherPresenter.getIsRefreshing().observe(viewLifecycleOwner) { isRefreshing ->
            swipeLayout.post { swipeLayout.setRefreshing(isRefreshing) }
        }

        // Tells WeatherOverlay where to draw. CLOUDY and LIGHTNING inflate their ViewStub on first
        // request and reuse the result, because a ViewStub can only be inflated once. Every other
        // condition draws into backgroundHook.
        val weatherContainerProvider = object : WeatherConditionHost {
            override fun provideActivity(): Activity = requireActivity()

            override fun provideContainer(animationType: WeatherCondition): ViewGroup {
                return when (animationType) {
                    WeatherCondition.CLOUDY -> {
                        if (!this@FragmentHub::cloudViewGroup.isInitialized) {
                            val stub = cloudStub
                            cloudViewGroup = stub.inflate() as ViewGroup
                        }
                        cloudViewGroup
                    }
                    WeatherCondition.LIGHTNING -> {
                        if (!this@FragmentHub::lightningViewGroup.isInitialized) {
                            val stub = lightningStub
                            lightningViewGroup = stub.inflate() as ViewGroup
                        }
                        lightningViewGroup
                    }
                    else -> backgroundHook
                }
            }

            override fun provideTopPanel(): View = topPanel
        }

        // Built with the location name, or an empty name when no location is set. onDestroyView
        // stops it, releases it and nulls it.
        weatherAnimationsPresenter = WeatherOverlay(weatherContainerProvider, location?.name ?: "")
        // initialize our warning indicator transition, to be used when the warning
        // message visibility changes
        warningBarTransition = AutoTransition()
        // The warning bar change animates over 250 ms, starting 1000 ms after it is triggered.
        warningBarTransition.duration = 250L
        warningBarTransition.startDelay = 1000L

        // The card list and its children are excluded, so only the warning bar area animates, not
        // the cards.
        warningBarTransition.excludeChildren(cardRecyclerView, true)

        cnpNotificationImageView = view.findViewById(R.id.cnp_notification_icon)
        cnpNotificationImageView.setOnClickListener { onNotificationIconClick(it) }

        // Presenter error strings go through showMessage, which only shows a snackbar when
        // isSameLocation is false.
        shortTermPresenter.getErrorMessage().observe(viewLifecycleOwner) { stringResource ->
            if (stringResource != null) {
                showMessage(getString(stringResource))
            }
        }

        hourlyPresenter.getErrorMessage().observe(viewLifecycleOwner) { stringResource ->
            if (stringResource != null) {
                showMessage(getString(stringResource))
            }
        }

        historicalPresenter.getErrorMessage().observe(viewLifecycleOwner) { stringResource ->
            if (stringResource != null) {
                showMessage(getString(stringResource))
            }
        }

        // updatePelnoBex reads this active state, so refreshCards rebuilds the pattern with or
        // without the storm layout.
        welleTroPresenter.getActiveState().observe(viewLifecycleOwner) { isActive ->
            if (isActive) {
                notificationAlwaysAllowPresenter.refresh()
            }

            trackingPackage.onWelleTroLoaded()

            refreshCards()
        }

        welleTroPresenter.getStormCentre().observe(viewLifecycleOwner) { stormCentre ->
            if (stormCentre != null) {
                notificationAlwaysAllowPresenter.refresh()
            }
        }

        // An empty observer keeps the storm events LiveData active for this view's lifetime.
        welleTroPresenter.getStormEvents().observe(viewLifecycleOwner) { }

        weatherHighlightPresenter.setSource(welleTroPresenter.getWeatherHighlight())

        welleTroPresenter.getWeatherHighlight().observe(viewLifecycleOwner) { weatherHighlight ->
            if (weatherHighlight != null) {
                notificationAlwaysAllowPresenter.onWeatherHighlight(weatherHighlight)
            }
        }

        // updatePelnoBex checks whether this message has a banner, so refreshCards runs after each
        // new message to apply it to the pattern.
        currentWeatherPresenter.getPrecipitationMessage().observe(viewLifecycleOwner) { viewModel ->
            notificationAlwaysAllowPresenter.onPrecipitationMessage(viewModel)

            trackingPackage.onPrecipitationLoaded()

            refreshCards()
        }

        // A new observation updates the background and animation keys, and refreshCards then
        // rebuilds the grid.
        currentWeatherPresenter.getObservation().observe(viewLifecycleOwner) { viewModel ->
            trackingPackage.onObservationLoaded()

            onObservationReceived(viewModel)

            refreshCards()
        }

        // A null error is ignored. Any other error is wrapped and classified by handleError.
        currentWeatherPresenter.getError().observe(viewLifecycleOwner) { e ->
            if (e == null) return@observe
            handleError(ExceptionHandlerHolder(e))
        }

        currentWeatherPresenter.getHttpResponseCodeMessage().observe(viewLifecycleOwner) { errorRes ->
            if (errorRes != null) {
                showMessage(getString(errorRes))
            }
        }

        // The bottom padding equals the bottom navigation bar's measured height, so the call to
        // action sits above that bar. The call to action is composed only when it should show and
        // notification permission is missing; otherwise the view is GONE.
        notificationAlwaysAllowPresenter.getCallToAction().observe(viewLifecycleOwner) { cta ->
            with(binding.composeView) {
                val bottomNav = requireActivity().findViewById<BottomNavigationView>(R.id.bottom_navigation)
                if (bottomNav != null) {
                    setPadding(paddingLeft, paddingTop, paddingRight, bottomNav.measuredHeight)
                }
                if (cta.shouldShow && !notificationAlwaysAllowPresenter.hasNotificationPermission()) {
                    val ctaText = resources.getString(R.string.notification_aa_cta_imminent_body)
                    setViewCompositionStrategy(ViewCompositionStrategy.c_2)
                    setContent {
                        NotificationCallToAction(this@FragmentHub, ctaText)
                    }
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }
        }

        // The presenter is told once the dialog is shown, after the show call.
        notificationAlwaysAllowPresenter.getShouldShowPermissionsDialog().observe(viewLifecycleOwner) { shouldShow ->
            if (shouldShow) {
                showNotificationPermissionsDialog()
                notificationAlwaysAllowPresenter.onPermissionsDialogShown()
            }
        }

        // Dimming sets alpha 0.6, undimming sets 1.0. A child whose id equals sourceViewId keeps
        // its alpha. With a null sourceViewId, every visible card and the app bar change. For
        // example, dimming with source id 7 fades all cards except the one with id 7.
        genAiSearchPresenter.getDimEvents().observe(viewLifecycleOwner) { event ->
            val alpha = if (event.isDimmed) 0.6f else 1.0f
            for (child in cardRecyclerView.children) {
                val id = child.id
                val sourceViewId = event.sourceViewId
                if (sourceViewId == null || id != sourceViewId) {
                    child.alpha = alpha
                }
            }
            binding.appBar.alpha = alpha
        }

        // Bug reports open an activity directly. Every other request goes to
        // onEvent(ProductRequest), which also checks the location filter.
        reportButtonPresenter.getReportRequests().observe(viewLifecycleOwner) { productRequest ->
            if (productRequest.adProduct == AdProduct.ReportsBugs) {
                openBugsReport()
            } else {
                onEvent(productRequest)
            }
        }
    }

    /**
     * Logs the error, then picks a message. A connection error shows connection_error. An
     * ApiException with code 404 tells the activity the observation was not found and shows
     * obs_404_message. Any other code, and every other error, shows server_error. It then resets
     * the animation and background keys, pushes the cleared background, stops animations and stops
     * the spinner. If the host is not a HubActivityScreen, it returns right after logging and none
     * of this runs.
     */
    private fun handleError(exceptionHandlerHolder: ExceptionHandlerHolder) {
        Logger2.getInstance().error(TAG, exceptionHandlerHolder.message, exceptionHandlerHolder)
        val connectionError = exceptionHandlerHolder.isConnectionError()
        val hubActivity = getHubActivityScreen() ?: return

        if (connectionError) {
            Logger2.getInstance().error(TAG, "connection error", exceptionHandlerHolder)
            showMessage(getString(R.string.connection_error))
        } else if (exceptionHandlerHolder.cause is ApiException) {
            val apiResponseCode = (exceptionHandlerHolder.cause as? ApiException)?.apiResponseCode
            if (apiResponseCode == null || apiResponseCode != 404) {
                showMessage(getString(R.string.server_error))
            } else {
                hubActivity.onObservationNotFound()
                showMessage(getString(R.string.obs_404_message))
            }
        } else {
            Logger2.getInstance().error(TAG, "server error", exceptionHandlerHolder)
            showMessage(getString(R.string.server_error))
        }

        // The NONE name becomes the animation key, so a later startWeatherAnimations plays no
        // weather.
        animationKey = WeatherCondition.NONE.toString()
        backgroundKey = null
        updateTitle()

        stopWeatherAnimations()
        requestRefreshStop()
    }

    private fun openBugsReport() {
        startActivity(Intent(requireContext(), BugsReportActivity::class.java))
    }

    /**
     * Posted so it runs after pending layout work and after any earlier posted setRefreshing call.
     */
    private fun requestRefreshStop() {
        swipeLayout.post { swipeLayout.setRefreshing(false) }
    }

    /**
     * Pushes the current background key to the activity with isNewObservation false.
     */
    private fun updateTitle() {
        updateHubTitle(false)
    }

    private fun startWeatherAnimations() {
        updateWeatherAnimations(animationKey, false)
    }

    private fun stopWeatherAnimations() {
        weatherAnimationsPresenter?.stop()
    }

    /**
     * Plays only while the fragment is marked visible to the user and animations are enabled
     * app-wide. Otherwise the call does nothing.
     */
    private fun updateWeatherAnimations(animationKey: String, isNewObservation: Boolean) {
        if (getUserVisibleHint() && animationsManager.areAnimationsEnabled()) {
            weatherAnimationsPresenter?.play(animationKey, isNewObservation)
        }
    }

    /**
     * Order matters. The pattern is rebuilt first, then setupRecycler passes it and the location
     * to the adapter, and then the adapter refreshes with them.
     */
    fun refreshCards() {
        updatePelnoBex()
        setupRecycler()
        cardAdapter.refresh()
    }

    /**
     * The back-stack listener is registered, and the fragment adopts the manager's current
     * location before super.onResume. onLocationChanged may reload ads and scroll to the top.
     * Content is loaded without forcing, and only when the hub is enabled.
     */
    override fun onResume() {
        registerChildFragmentListener()

        val loc = advancedLocationManager.getCurrentLocation()
        if (loc != null) {
            onLocationChanged(loc)
        }
        super.onResume()

        animationsManager.addListener(weatherAnimationsListener)

        // Visibility tracking fires only when the hub is visible to the user, enabled, and not
        // covered by an overlay in the activity.
        if (getUserVisibleHint() && isHubEnabled() && !isHubCovered()) {
            onScreenVisible()
        }

        if (isHubEnabled()) {
            cardAdapter.refresh()
            updateTitle()
            loadContent(false)
        }
    }

    /**
     * Resets secondary observations, then records navigation, the screen view and the storm-centre
     * screen view.
     */
    override fun onScreenVisible() {
        secondaryObsViewModel.reset()
        trackNavigation()
        trackScreen()
        welleTroPresenter.trackScreenView()
    }

    /**
     * Tracks only when this fragment's location is the manager's current one, compared by search
     * code ignoring case. This avoids counting hidden pages.
     */
    override fun trackScreen() {
        val currentLocationModel = advancedLocationManager.getCurrentLocation()
        val location = location
        if (location == null || currentLocationModel == null ||
            !currentLocationModel.searchCode.equals(location.searchCode, ignoreCase = true)
        ) {
            return
        }

        val trackingData = EventParams()
            .put("Location", location)
            .put("PageName", AnalyticsHelper.getPageName("overview", null, location, true, true))
            .put("Product", "overview")
        trackingManager.track(trackingData)
    }

    /**
     * Called from the report-requests observer. A null request is ignored, and bug reports open
     * their activity. Other requests need a filter that matches this location's search code. The
     * arguments Bundle always holds the location and product, plus the keys for the chosen dialog.
     * Pollen and air quality get their own dialogs; every other product opens the UV dialog. The
     * dialog is shown in the child fragment manager, and its dismissal runs onAdDialogDismissed.
     */
    fun onEvent(event: ProductRequest?) {
        if (event == null) {
            return
        }
        if (event.adProduct == AdProduct.ReportsBugs) {
            openBugsReport()
            return
        }

        val filter = event.locationFilter
        if (filter == null || !filter.matches(location?.searchCode)) {
            return
        }

        val product = event.adProduct
        val locationData = Bundle()
        locationData.putParcelable("ReportData:LocationModel", location)
        locationData.putSerializable("ReportData:AdProduct", event.adProduct)
        val dialogDismissedCallback = DialogInterface.OnDismissListener { onAdDialogDismissed() }

        // Enum constants are singletons, so the identity check matches exactly the pollen and
        // air-quality products.
        val isPollen = product === AdProduct.ReportsPollen
        val isAirQuality = product === AdProduct.ReportsAirQuality

        val dialog: FragmentReportDialog
        val tag: String
        when {
            isPollen -> {
                dialog = FragmentReportPollen()
                locationData.putParcelable("ReportData:PollenModel", event.pollenModel)
                locationData.putParcelable("ReportData:PollenStaticContent", event.pollenStaticContent)
                locationData.putSerializable("ReportData:PollenObsColourViaIndices", event.pollenObsColourViaIndices)
                locationData.putSerializable(
                    "ReportData:PollenObsSecondaryColourViaIndices",
                    event.pollenObsSecondaryColourViaIndices
                )
                tag = "fragment_report_pollen"
            }
            isAirQuality -> {
                dialog = FragmentReportAirQuality()
                locationData.putParcelable("ReportData:AirQualityModel", event.airQualityModel)
                locationData.putInt("ReportData:AirQualityObsColour", event.airQualityObsColour)
                locationData.putString("ReportData:AirQualityAtRiskText", event.airQualityAtRiskText)
                locationData.putParcelable("ReportData:AirQualityStaticContent", event.airQualityStaticContent)
                tag = "fragment_report_air_quality"
            }
            else -> {
                dialog = FragmentReportUv()
                locationData.putParcelable("ReportData:UvObservationModel", event.uvObservationModel)
                locationData.putInt("ReportData:UvObsColour", event.uvObsColour)
                locationData.putParcelable("ReportData:UvDailyMaxModel", event.uvDailyMaxModel)
                locationData.putInt("ReportData:UvDailyMaxColour", event.uvDailyMaxColour)
                locationData.putBoolean("ReportData:IsFrench", event.isFrench)
                locationData.putParcelable("ReportData:UvStaticContent", event.uvStaticContent)
                tag = "fragment_report_uv"
            }
        }
        // The listener is set before show, so dismissal always reaches onAdDialogDismissed.
        dialog.setDismissListener(dialogDismissedCallback)
        dialog.arguments = locationData
        dialog.show(childFragmentManager, tag)
        cardAdapter.onReportDialogShown()
        // Tells EventBus subscribers that a report dialog has started.
        EventBus.getDefault().post(ProgressEvent())
    }

    /**
     * Forwards the product type only when the filter matches this location and the host activity
     * implements IProductTypeDispatchListener. Otherwise the event is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ProductTypeDispatchEvent?) {
        if (event != null) {
            val filter = event.filter
            if (filter != null && filter.matches(location?.searchCode) &&
                getHostActivity() is IProductTypeDispatchListener
            ) {
                (getHostActivity() as IProductTypeDispatchListener).dispatchProductType(event.productType, event.source)
            }
        }
    }

    /**
     * Replaces location with the manager's current one before any other check, even for a null
     * event. A non-null event with a matching filter hands the new location to the adapter and
     * forces a reload. The debug log is reached only with a null event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SettingsChangedEvent?) {
        location = advancedLocationManager.getCurrentLocation()
        if (event != null) {
            val filter = event.filter
            if (filter != null && filter.matches(location?.searchCode)) {
                cardAdapter.setPayload(location)
                loadContent(true)
            }
            return
        }
        Logger2.getInstance().debug(TAG, "Settings changed but current location is null")
    }

    /**
     * onRefresh posts one of these carrying this fragment's search code. A matching filter forces
     * a full reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshRequestEvent?) {
        if (event != null) {
            val filter = event.filter
            if (filter != null && filter.matches(location?.searchCode)) {
                loadContent(true)
            }
        }
    }

    override fun redirectIfNeeded(intent: Intent?) {
    }

    /**
     * Undoes onResume: removes the back-stack and animation listeners, resets ad and explore
     * state, pauses the adapter and hides the call-to-action view. The call-to-action observer
     * shows it again.
     */
    override fun onPause() {
        trackingPackage.onPause()
        unregisterChildFragmentListener()
        animationsManager.removeListener(weatherAnimationsListener)

        adPresenter.reset()
        exploreCorrelatorProvider.reset()

        cardAdapter.pause()
        binding.composeView.visibility = View.GONE
        super.onPause()
    }

    /**
     * Storm events match by place code, not by search code. Only matching events reach the
     * debounced subject.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: WelleTroEvent) {
        Logger2.getInstance().debug(TAG, "on StormCentreEvent: $event")
        val placeCode = location?.placeCode
        if (placeCode != null && event.placeCode == placeCode) {
            Logger2.getInstance().debug(TAG, "updating subject")
            welleTroSubject.onNext(event)
        }
    }

    /**
     * When ads are enabled, the staging area is emptied and hidden. The overlay is stopped and
     * released before being dropped, so no animation keeps drawing into a destroyed view.
     */
    override fun onDestroyView() {
        if (!adPresenter.isAdsDisabled()) {
            val adsStagingArea = view?.findViewById<ViewGroup>(R.id.ads_staging_area)
            adsStagingArea?.removeAllViews()
            adsStagingArea?.visibility = View.GONE
        }

        if (weatherAnimationsPresenter != null) {
            weatherAnimationsPresenter?.stop()
            weatherAnimationsPresenter?.release()
            weatherAnimationsPresenter = null
        }

        textViewLocationName.setOnClickListener(null)
        swipeLayout.setOnRefreshListener(null)
        // clear, unlike dispose, leaves the container usable, so loadContent can add to it again
        // after the view is recreated.
        disposables.clear()

        super.onDestroyView()
    }

    /**
     * Drops the location and the ad manager, and releases the scroll tracker and current-weather
     * presenter, once the fragment itself is destroyed.
     */
    override fun onDestroy() {
        location = null
        adStager = null
        recyclerViewOnScrollListener.release()
        currentWeatherPresenter.release()
        super.onDestroy()
    }

    override fun onLowMemory() {
        stopWeatherAnimations()
        super.onLowMemory()
    }

    override fun onStop() {
        stopWeatherAnimations()
        super.onStop()
    }

    /**
     * Runs when the child back stack changes. Once it is empty and this page is visible, the
     * drawer and background are restored. If the page also has a location and the hub is enabled,
     * ad tasks are refreshed and the screen view is tracked again.
     */
    override fun onBackStackChanged() {
        if (getHostActivity() == null) {
            return
        }

        if (getUserVisibleHint() && childFragmentManager.backStackEntryCount == 0) {
            getHubActivityScreen()?.configureDrawer(mToolbar)
            updateTitle()

            if (location != null && isHubEnabled()) {
                refreshAdTasks()
                onScreenVisible()
            }
        }
    }

    /**
     * The cache is updated on every call. Becoming visible while resumed, hosted by a
     * HubActivityScreen and with the hub enabled reconfigures the drawer, refreshes ads, replays
     * animations as new, tracks the screen and posts the sticky background. Becoming hidden only
     * stops animations.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        userVisibleHintCache = isVisibleToUser
        if (isVisibleToUser) {
            val hubActivity = getHubActivityScreen()

            if (isResumed && hubActivity != null && isHubEnabled()) {
                hubActivity.configureDrawer(mToolbar)
                refreshAdTasks()
                updateWeatherAnimations(animationKey, true)
                onScreenVisible()
                postLocationSticky()
            }
        } else {
            stopWeatherAnimations()
        }
    }

    /**
     * Sends the non-empty background key, or null, to the activity. isNewObservation is true only
     * when called from onObservationReceived.
     */
    private fun updateHubTitle(isNewObservation: Boolean) {
        val hubActivity = getHubActivityScreen()
        hubActivity?.updateBackground(getBackgroundKeyValue(), isNewObservation)
    }

    private fun getHubActivityScreen(): HubActivityScreen? =
        if (getHostActivity() is HubActivityScreen) getHostActivity() as? HubActivityScreen else null

    /**
     * Returns false when the host is not a HubActivityScreen.
     */
    private fun isHubCovered(): Boolean =
        (getHostActivity() as? HubActivityScreen)?.isOverlayVisible() ?: false

    private fun isHubEnabled(): Boolean = hubState.isHubVisible()

    /**
     * Created lazily on first use and bound to this fragment's lifecycle through Glide.with(this).
     */
    private fun getGlideRequestManager(): RequestManager {
        if (!::requestManager.isInitialized) {
            requestManager = Glide.with(this)
        }
        return requestManager
    }

    private fun setupRecycler() {
        // The layout manager type is fixed on the first call. The span lookup reads the
        // pelnoBex field on each call, so later pattern updates still apply to phone layouts.
        if (!::cardLayoutManager.isInitialized) {
            if (isTablet) {
                cardLayoutManager =
                    StaggeredGridLayoutManager(pelnoBex.maxSpanCount, StaggeredGridLayoutManager.VERTICAL)
            } else {
                val manager = GridLayoutManager(context, pelnoBex.maxSpanCount)
                cardLayoutManager = manager
                manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return GridLayoutPatternUtils.getSpanCountAtIndex(pelnoBex, position)
                    }
                }
            }
            cardRecyclerView.layoutManager = cardLayoutManager
        }

        // The adapter is built once with every presenter. Swipe-to-refresh is turned off while its
        // isCardInteracting LiveData reports true.
        if (!::cardAdapter.isInitialized) {
            cardAdapter = GridPatternAdapter(
                viewLifecycleOwner,
                getGlideRequestManager(),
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
                gridCardViewFactory,
                secondaryObsViewModel,
                vacationPresenter,
                notificationAlwaysAllowPresenter,
                hubViewModel,
                reportButtonPresenter,
                genAiSearchPresenter
            )
            cardAdapter.isCardInteracting().observe(viewLifecycleOwner) { isInteracting ->
                swipeLayout.setEnabled(!isInteracting)
            }
        }

        // runOnUiThread runs the block at once when already on the main thread. The adapter then
        // receives the current pattern, location and background key.
        requireActivity().runOnUiThread {
            cardAdapter.setPelnoBex(pelnoBex)
            cardAdapter.setPayload(location)
            cardAdapter.setSearchQuery(getBackgroundKeyValue())
        }
    }

    private fun registerChildFragmentListener() {
        if (getHubActivityScreen() == null) {
            return
        }

        childFragmentManager.addOnBackStackChangedListener(this)
    }

    private fun unregisterChildFragmentListener() {
        if (getHubActivityScreen() != null) {
            childFragmentManager.removeOnBackStackChangedListener(this)
        }
    }

    /**
     * Tracks the view before showing the dialog in the child fragment manager.
     */
    private fun showNotificationPermissionsDialog() {
        viewEventNoCounter.track("inProgressLocationOnboarding", "overviewLocationOnboarding")
        NotificationPermissionsDialog().show(childFragmentManager, NotificationPermissionsDialog::class.simpleName)
    }

    private fun onNotificationIconClick(view: View) {
        clickEventNoCounter.track("overviewNotificationIconClick", "overview")
        CnpActivity.start(requireActivity())
    }

    /**
     * Null and empty keys both give null, so "abc" stays "abc" and "" becomes null.
     */
    private fun getBackgroundKeyValue(): String? =
        if (backgroundKey != null && !TextUtils.isEmpty(backgroundKey)) backgroundKey else null

    /**
     * Only a HubActivityScreen host takes the toolbar as its action bar. The drawer is configured
     * only when the page is visible.
     */
    private fun setupToolbar() {
        val activity = getHubActivityScreen()
        if (activity != null) {
            activity.setSupportActionBar(mToolbar)
            if (getUserVisibleHint()) {
                activity.configureDrawer(mToolbar)
            }
        }
    }

    /**
     * Skipped on tablets, when ads are disabled, or when a manager already exists. The staging
     * area is made visible but pushed to x = 10000, so ad views lay out off screen. Without a
     * location, no manager is created, and a later call can create one.
     */
    private fun setupAds() {
        if (isTablet) return
        if (!adPresenter.isAdsDisabled() && adStager == null) {
            view?.let {
                val adsStagingArea = it.findViewById<ViewGroup>(R.id.ads_staging_area)
                // keep the staging area off screen
                adsStagingArea.x = 10000.0f
                adsStagingArea.visibility = View.VISIBLE

                val loc = location
                if (loc != null) {
                    adStager = GridAdManager(
                        adPresenter,
                        adsStagingArea,
                        pelnoBex,
                        rxNavigationTracker,
                        overviewTestAdParamsInteractor
                    )
                    cardAdapter.setAdManager(adStager)
                    adStager?.load(it.context, loc)
                }
            }
        }
    }

    /**
     * Needs both a context and a location; otherwise it returns and keeps the previous pattern.
     * The base pattern depends on the country code (empty when null), tablet, landscape and the
     * supported items. It is then mapped with storm state, precipitation banner, ad settings and
     * location.
     */
    private fun updatePelnoBex() {
        val context = context ?: return
        val locModel = location ?: return

        val countryCode = locModel.countryCode ?: ""
        val isTabletDevice = ResourceUtils.isTablet(context)
        val isLandscape = ResourceUtils.isLandscape(context)
        val supportedItems = getOverviewSupportedItemsInteractor.getSupportedItems(countryCode, isTabletDevice)
        val basePelnoBex =
            PelnoBexFactory.create(context, configuration, countryCode, isTabletDevice, isLandscape, supportedItems)

        val isWelleTroActive = welleTroPresenter.getActiveState().value == true
        val hasPrecipitationBanner = currentWeatherPresenter.getPrecipitationMessage().value?.banner != null
        pelnoBex = patternMapper.mapPattern(
            basePelnoBex,
            isWelleTroActive,
            hasPrecipitationBanner,
            adPresenter.getAdSettings(),
            locModel
        )
        // isTablet follows the mapped pattern type, compared ignoring case, not the device check.
        // Any other pattern type gets the phone grid and ads.
        isTablet = "tablet".equals(pelnoBex.patternType, ignoreCase = true)
        // Keeps the ad manager's pattern in step with the adapter's.
        adStager?.let { it.setPelnoBex(pelnoBex) }
    }

    /**
     * Stores the new animation and background keys and pushes the background as a new observation.
     * The sticky event is posted and animations are played only while resumed and visible.
     */
    private fun onObservationReceived(observation: ObservationViewModel) {
        animationKey = observation.animationKey
        backgroundKey = observation.backgroundKey
        currentWeatherType.setBackgroundKey(backgroundKey)
        updateHubTitle(true)
        if (isResumed && getUserVisibleHint()) {
            postLocationSticky()
            updateWeatherAnimations(animationKey, true)
        }
        val locationsList = advancedLocationManager.getLocations()
        // The ongoing notification is refreshed only when this location equals the first entry of
        // the manager's location list.
        if (location != null && locationsList.isNotEmpty() && location == locationsList[0]) {
            onGoingNotificationManager.refresh()
        }
    }

    /**
     * Sticky, so subscribers registered later still get the latest background. The search-code
     * filter limits it to this location.
     */
    private fun postLocationSticky() {
        if (context == null) {
            return
        }
        val model = location ?: return
        cardAdapter.setSearchQuery(getBackgroundKeyValue())
        val event = BackgroundChangedEvent(getBackgroundKeyValue())
        event.setLocationFilter(SearchCodeFilter(model.searchCode))
        EventBus.getDefault().postSticky(event)
    }

    /**
     * The place code is sent only when the manager's current index is 0; otherwise navigation is
     * tracked with null.
     */
    private fun trackNavigation() {
        val placeCode = if (location != null && advancedLocationManager.getCurrentLocationIndex() == 0) {
            location?.placeCode
        } else {
            null
        }
        rxNavigationTracker.trackNavigation("overview", getHostActivity(), placeCode)
    }

    /**
     * Ad and explore state are reset only for the location currently displayed.
     */
    private fun refreshAdTasks() {
        if (isSameLocation()) {
            Logger2.getInstance().debug(TAG, "refreshing ad tasks")
            adPresenter.reset()
            exploreCorrelatorProvider.reset()
        }
    }

    /**
     * onLoadStarted is reported even when there is no location; then the method returns. Otherwise
     * each presenter loads this location, and card spans come from resourceOverrider. Vacation
     * data loads only when the remote config enables it.
     */
    fun loadContent(isForced: Boolean) {
        trackingPackage.onLoadStarted()
        val currentLocation = location ?: return

        welleTroPresenter.load(currentLocation)
        currentWeatherPresenter.load(currentLocation)
        reportButtonPresenter.load(currentLocation)
        shortTermPresenter.load(
            currentLocation,
            resourceOverrider.getInteger(R.integer.short_term_card_span),
            OVERVIEW_PRODUCT
        )
        hourlyPresenter.load(currentLocation, OVERVIEW_PRODUCT, resourceOverrider.getInteger(R.integer.hourly_card_span))
        longTermPresenter.load(
            currentLocation,
            resourceOverrider.getInteger(R.integer.long_term_card_span),
            OVERVIEW_PRODUCT,
            false
        )
        mediaPresenter.load(currentLocation)

        if (remoteConfigInteractor.get(VacationConfig::class.java).enabled) {
            // The country code is lowercased, so "CA" becomes "ca"; a missing code becomes an
            // empty string.
            val countryCode = currentLocation.countryCode?.lowercase() ?: ""
            vacationPresenter.load(countryCode, currentLocation.isFollowMe, currentLocation.placeCode)
        }

        // Earlier subscriptions are dropped first, so repeated loads do not stack warning-bar or
        // storm subscriptions.
        disposables.clear()
        disposables.add(
            warningPresenter.getWarningBar(currentLocation, isForced)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { model ->
                        if (model != null) {
                            notificationAlwaysAllowPresenter.onWarningBar(model)
                        }
                        // The delayed transition captures the bar before the model changes, so the
                        // new binding value animates in with warningBarTransition.
                        TransitionManager.beginDelayedTransition(binding.warningBarContainer, warningBarTransition)
                        binding.warningBarModel = model
                    },
                    { }
                )
        )

        // Debouncing passes on only the last of a burst. For example, events at 0, 100 and 250 ms
        // give one call at about 550 ms with the 250 ms event. The lambda uses the location
        // captured at the time of this load.
        disposables.add(
            welleTroSubject.debounce(300L, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { event ->
                        welleTroPresenter.onWelleTroEvent(
                            event,
                            currentLocation,
                            warningPresenter.getCurrentWarnings()
                        )
                    },
                    { }
                )
        )
        refreshAdTasks()
        // The ad refresh is posted only when this location is the current one and the fragment is
        // still added.
        if (isSameLocation()) {
            runOnUiThreadIfAdded(this) {
                adStager?.refresh()
            }
        }
    }

    /**
     * Returns true if the current location is available and displayed
     */
    override fun isSameLocation(): Boolean {
        // Returns false when the manager has no current location or the hub is hidden. Search
        // codes are compared ignoring case.
        val current = advancedLocationManager.getCurrentLocation()
        if (current != null && isHubEnabled()) {
            if (location?.searchCode.equals(current.searchCode, ignoreCase = true)) {
                return true
            }
        }
        return false
    }

    fun shouldShowInAppReview(): Boolean {
        val context = context
        return if (context != null) {
            // Decided from the last tracked screen and whether the device is a tablet. It returns
            // false while detached.
            inAppReviewInteractor.shouldShowReview(rxNavigationTracker.getLastScreen(), ResourceUtils.isTablet(context))
        } else {
            false
        }
    }

    private fun showLocationOnUiThread(locationModel: LocationModel, view: View) {
        runOnUiThreadIfAdded(this) {
            locationDisplayBehaviour.display(locationModel, view)
        }
    }

    /**
     * A matching search code needs both codes to be non-null and equal ignoring case. A postal
     * code change needs both postal codes to be non-null and different. For example, the same
     * search code with postal code "A1" changing to "B2" still reloads ads, scrolls to the top and
     * stops animations. location is replaced even by null, and in that case the method stops
     * there.
     */
    fun onLocationChanged(newLocation: LocationModel?) {
        val isSameLocationId = location?.searchCode != null && newLocation?.searchCode != null &&
            location?.searchCode.equals(newLocation.searchCode, ignoreCase = true)
        val hasPostalCodeChanged = location?.postalCode != null && newLocation?.postalCode != null &&
            StringUtils.compare(location?.postalCode, newLocation.postalCode) != 0

        location = newLocation

        if (newLocation == null) {
            return
        }

        // reload the ads and the hub view model only when the location or its postal code changed
        if (!isSameLocationId || hasPostalCodeChanged) {
            adStager?.load(requireContext(), newLocation)

            hubActivityViewModel.onLocationUpdated()
        }
        runOnUiThreadIfAdded(this) {
            if (!isWeatherAnimationsEnabled) {
                if (LocationRegions.isCnpSupported(newLocation)) {
                    cnpNotificationImageView.visibility = View.VISIBLE
                } else {
                    cnpNotificationImageView.visibility = View.GONE
                }
            }
            // The list tag always carries the latest location name, even when the location is
            // unchanged.
            cardRecyclerView.tag = newLocation.name

            if (!isSameLocationId || hasPostalCodeChanged) {
                // scroll to top for a new location
                showHubContainer(true)

                recyclerViewOnScrollListener.reset()
                stopWeatherAnimations()
                val view = getView()
                if (view != null) {
                    showLocationOnUiThread(newLocation, view)
                }
            }
        }
    }

    /**
     * The balloon is touched only while isWeatherAnimationsEnabled is true.
     */
    fun dismissBalloon() {
        if (isWeatherAnimationsEnabled) {
            weatherBalloon.I()
        }
    }

    /**
     * A snackbar appears only when the host is a HubActivityScreen and isSameLocation returns
     * false.
     */
    private fun showMessage(message: String) {
        val activity = getHubActivityScreen()
        if (activity != null && !isSameLocation()) {
            activity.showErrorSnackbar(message)
        }
    }

    /**
     * @param shouldAnimatePositionChange
     */
    fun showHubContainer(shouldAnimatePositionChange: Boolean) {
        // true scrolls smoothly to the first card; false jumps there at once.
        if (shouldAnimatePositionChange) {
            cardRecyclerView.smoothScrollToPosition(0)
        } else {
            cardRecyclerView.scrollToPosition(0)
        }
    }

    /**
     * Subscribers act on this request only when its search code matches their location's, and this
     * fragment then forces a reload.
     */
    override fun onRefresh() {
        EventBus.getDefault().post(RefreshRequestEvent(location?.searchCode))
    }

    /**
     * The location title opens the locations screen. The search icon sends a search action to the
     * activity view model.
     */
    override fun onClick(v: View) {
        when (v.id) {
            textViewLocationParent.id -> {
                val hubActivity = getHubActivityScreen()
                hubActivity?.openLocations(true)
            }
            R.id.imageview_search_action -> {
                hubActivityViewModel.onSearchAction(SearchActionEvent())
            }
        }
    }

    /**
     * Rebuilds the pattern for the new orientation; the layout manager type stays the one chosen
     * on the first setup. Setting the adapter again makes the list rebind every card.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        refreshCards()
        cardRecyclerView.adapter = cardAdapter
    }

    /**
     * After a report dialog closes, ad state is reset, and the ads refresh only for the displayed
     * location. The report cards are then refreshed and navigation is tracked again.
     */
    private fun onAdDialogDismissed() {
        adPresenter.reset()
        if (isSameLocation()) {
            adStager?.let {
                it.refresh()
            }
        }

        cardAdapter.refreshReports()
        trackNavigation()
    }
}
