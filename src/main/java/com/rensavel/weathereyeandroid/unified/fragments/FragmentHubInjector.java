/*
 * Fills FragmentHub's dependency fields through static setters, one per field. Each takes the
 * target fragment and one dependency and writes the reference straight into a field, with no null
 * check and no return value. The setters share no state and do not call one another, so they may
 * run in any order, and a second call for the same field replaces the first value. Assigning from
 * this class requires those fields to be visible within the package. Match each setter by its
 * parameter type and the field it writes, since many method names point at other roles.
 */
package com.rensavel.weathereyeandroid.unified.fragments;

import ads2.AdPresenter;
import alerts.AlertsInteractor;
import analytics3.AnalyticsTracker;
import analytics3.SingleViewTracker;
import app.callbacks.PlaybackCallbacks;
import app.cards.CardFactory;
import app.cards.PelnoBexFilter;
import com.rensavel.android.common.util.UiUtils;
import com.rensavel.android.features.secondaryobs.model.SecondaryObsViewModel;
import com.rensavel.weathereyeandroid.core.setting.IConfiguration;
import comparison.SameLocationPresenter;
import app.config4.ConfigResources;
import app.core.DispatcherProvider;
import ads.experiment.OverviewExperimentAdParams;
import overview.feed.OverviewGridProvider;
import app.genai.search.GenAiSearchPresenter;
import app.weather.historical.HistoricalWeatherViewModel;
import app.home.ui.MapsViewModelFactory;
import app.home.ui.ScrollTracker;
import app.hourly.HourlyForecastViewModel;
import app.di4.AdvancedLocationManager;
import app.di4.HubState;
import app.followme.AnalyticsLogger;
import app.cnp4.LongTermViewModel;
import app.overview.media.OverviewMediaViewModel;
import app.daldevel.DaldeVelViewModel;
import app.observation.CurrentWeatherViewModel;
import app.notification.ongoing.OnGoingNotificationPresenter;
import app.overview.OverviewMapViewModel;
import app.core.prefs.SharedPrefsStore;
import app.analytics3.RemoteConfigManager;
import app.reports.overview.OutdoorReportsViewModel;
import ads5.RequestIdGenerator;
import review.InAppReviewInteractor;
import search.LocationResyncController;
import app.welletro.WelleTroHighlightPoster;
import app.welletro.WelleTroViewModel;
import shortterm.ShortTermForecastViewModel;
import app.startup2.StringHolder;
import ads.url.LocationRepository;
import analytics2.FirebaseTracker;
import vacation.VacationPresenter;

public abstract class FragmentHubInjector {

	/**
	 * PelnoBexFilter is the type provideStormInNewsPresenter returns. It is stored as
	 * patternMapper.
	 */
	public static void injectStormInNewsPresenter(final FragmentHub instance,
			final PelnoBexFilter patternMapper) {
		// Only the reference is kept, so the fragment sees the same PelnoBexFilter object the
		// caller built.
		instance.patternMapper = patternMapper;
	}

	public static void injectWeatherHighlights(final FragmentHub instance,
			final OverviewMapViewModel radarMapPresenter) {
		// Stores an OverviewMapViewModel in radarMapPresenter.
		instance.radarMapPresenter = radarMapPresenter;
	}

	public static void injectLocalization(final FragmentHub instance,
			final ScrollTracker recyclerViewOnScrollListener) {
		// The ScrollTracker is only stored here in recyclerViewOnScrollListener; nothing in this
		// method attaches it to a view.
		instance.recyclerViewOnScrollListener = recyclerViewOnScrollListener;
	}

	/**
	 * The same RemoteConfigManager type is also a constructor argument of CardFactory and
	 * PelnoBexFilter.
	 */
	public static void injectRemoteConfig(final FragmentHub instance,
			final RemoteConfigManager remoteConfigInteractor) {
		// The object is stored as given, so the fragment shares its state with any CardFactory or
		// PelnoBexFilter built from the same instance.
		instance.remoteConfigInteractor = remoteConfigInteractor;
	}

	public static void injectAdTracker(final FragmentHub instance,
			final OutdoorReportsViewModel reportButtonPresenter) {
		// Stores an OutdoorReportsViewModel in reportButtonPresenter.
		instance.reportButtonPresenter = reportButtonPresenter;
	}

	public static void injectResourceOverrider(final FragmentHub instance,
			final ConfigResources resourceOverrider) {
		instance.resourceOverrider = resourceOverrider;
	}

	public static void injectNavigationTracker(final FragmentHub instance, final FirebaseTracker rxNavigationTracker) {
		// This is the same FirebaseTracker type that createExplorePresenter takes as
		// navigationTracker; here it is kept under rxNavigationTracker.
		instance.rxNavigationTracker = rxNavigationTracker;
	}

	public static void injectSecondaryObsViewModel(
			final FragmentHub instance,
			final SecondaryObsViewModel secondaryObsViewModel) {
		// SecondaryObsViewModelProvider makes a new SecondaryObsViewModel on every call, so the
		// fragment keeps only the particular instance handed in here.
		instance.secondaryObsViewModel = secondaryObsViewModel;
	}

	public static void injectAnalyticsTracker(final FragmentHub instance,
			final WelleTroViewModel welleTroPresenter) {
		// The WelleTroViewModel goes into welleTroPresenter, a separate field from
		// weatherHighlightPresenter, which injectAlertPresenter fills.
		instance.welleTroPresenter = welleTroPresenter;
	}

	public static void injectPlacesProvider(final FragmentHub instance,
			final ShortTermForecastViewModel shortTermPresenter) {
		instance.shortTermPresenter = shortTermPresenter;
	}

	public static void injectEventTracker(final FragmentHub instance,
			final AnalyticsTracker trackingManager) {
		// The AnalyticsTracker is kept as trackingManager; injectWarningEventTracker writes the
		// same type into FragmentWarningList.
		instance.trackingManager = trackingManager;
	}

	public static void injectLocationTracker(final FragmentHub instance,
			final PlaybackCallbacks trackingPackage) {
		// Stores a PlaybackCallbacks object under trackingPackage.
		instance.trackingPackage = trackingPackage;
	}

	public static void injectUiUtils(final FragmentHub instance,
			final UiUtils uiUtils) {
		instance.uiUtils = uiUtils;
	}

	public static void injectPermissionHelper(final FragmentHub instance,
			final VacationPresenter vacationPresenter) {
		instance.vacationPresenter = vacationPresenter;
	}

	public static void injectViewEventTracker(final FragmentHub instance,
			final SingleViewTracker viewEventNoCounter) {
		// The SingleViewTracker type is also the viewEventNoCounter argument of
		// createExplorePresenter, so the fragment and a CardFactory can hold the same tracker.
		instance.viewEventNoCounter = viewEventNoCounter;
	}

	public static void injectAlertPresenter(final FragmentHub instance,
			final WelleTroHighlightPoster weatherHighlightPresenter) {
		instance.weatherHighlightPresenter = weatherHighlightPresenter;
	}

	public static void injectWarningRepository(final FragmentHub instance,
			final AdPresenter adPresenter) {
		// The AdPresenter goes into adPresenter, which is not the field that
		// injectAppSharedPreferences writes.
		instance.adPresenter = adPresenter;
	}

	public static void injectAdvancedLocationManager(final FragmentHub instance,
			final AdvancedLocationManager advancedLocationManager) {
		instance.advancedLocationManager = advancedLocationManager;
	}

	public static void injectMessageBus(final FragmentHub instance,
			final AlertsInteractor alertsInteractor) {
		instance.alertsInteractor = alertsInteractor;
	}

	public static void injectAppSharedPreferences(final FragmentHub instance,
			final SharedPrefsStore adPresenterUnused) {
		// This SharedPrefsStore goes into adPresenterUnused, a different field from adPresenter;
		// the two setters must not be swapped.
		instance.adPresenterUnused = adPresenterUnused;
	}

	public static void injectConfiguration(final FragmentHub instance,
			final IConfiguration configuration) {
		// IConfiguration is injected the same way into FragmentLocationSearchBar by
		// LocationSearchBarInjector.
		instance.configuration = configuration;
	}

	public static void injectTimeProvider(final FragmentHub instance,
			final CurrentWeatherViewModel currentWeatherPresenter) {
		// Stores a CurrentWeatherViewModel in currentWeatherPresenter.
		instance.currentWeatherPresenter = currentWeatherPresenter;
	}

	public static void injectSessionManager(final FragmentHub instance,
			final StringHolder currentWeatherType) {
		// A StringHolder is kept as currentWeatherType.
		instance.currentWeatherType = currentWeatherType;
	}

	public static void injectBannerPresenter(final FragmentHub instance,
			final DispatcherProvider dispatcherProvider) {
		// The DispatcherProvider is stored as it is, with no dispatcher chosen or wrapped here.
		instance.dispatcherProvider = dispatcherProvider;
	}

	public static void injectProfileStore(final FragmentHub instance,
			final RequestIdGenerator exploreCorrelatorProvider) {
		// A RequestIdGenerator is kept under exploreCorrelatorProvider.
		instance.exploreCorrelatorProvider = exploreCorrelatorProvider;
	}

	public static void injectFirebaseManager(final FragmentHub instance,
            final AnalyticsLogger hubPresenterUnused) {
        // This is the same AnalyticsLogger type that createExplorePresenter takes as
        // firebaseManager; here it is stored as hubPresenterUnused.
        instance.hubPresenterUnused = hubPresenterUnused;
    }

	public static void injectPrivacyConsent(final FragmentHub instance,
			final GenAiSearchPresenter genAiSearchPresenter) {
		instance.genAiSearchPresenter = genAiSearchPresenter;
	}

	public static void injectReviewPrompt(final FragmentHub instance,
			final LocationRepository locationRepository) {
		instance.locationRepository = locationRepository;
	}

	public static void injectTrafficRepository(final FragmentHub instance,
			final OverviewGridProvider getOverviewSupportedItemsInteractor2) {
		// Stores an OverviewGridProvider in getOverviewSupportedItemsInteractor2.
		instance.getOverviewSupportedItemsInteractor2 = getOverviewSupportedItemsInteractor2;
	}

	public static void injectExplorePresenter(final FragmentHub instance,
			final CardFactory gridCardViewFactory) {
		// Takes a CardFactory, the type ExplorePresenterProvider.provideExplorePresenter returns,
		// and stores it as gridCardViewFactory.
		instance.gridCardViewFactory = gridCardViewFactory;
	}

	public static void injectCameraHelper(final FragmentHub instance,
			final HistoricalWeatherViewModel historicalPresenter) {
		instance.historicalPresenter = historicalPresenter;
	}

	public static void injectRadarLoader(final FragmentHub instance,
			final HourlyForecastViewModel hourlyPresenter) {
		// Stores an HourlyForecastViewModel in hourlyPresenter.
		instance.hourlyPresenter = hourlyPresenter;
	}

	public static void injectLocationService(final FragmentHub instance,
			final MapsViewModelFactory hubActivityViewModelFactory) {
		// A MapsViewModelFactory is kept as hubActivityViewModelFactory.
		instance.hubActivityViewModelFactory = hubActivityViewModelFactory;
	}

    public static void injectNetworkMonitor(final FragmentHub instance, final HubState hubState) {
        // Stores the HubState reference; no state is read or copied from it here.
        instance.hubState = hubState;
    }

	public static void injectNotificationHelper(final FragmentHub instance,
			final InAppReviewInteractor inAppReviewInteractor) {
		instance.inAppReviewInteractor = inAppReviewInteractor;
	}

	public static void injectSearchProvider(final FragmentHub instance,
			final SameLocationPresenter isSameLocation) {
		// isSameLocation holds a SameLocationPresenter object, not a boolean flag.
		instance.isSameLocation = isSameLocation;
	}

	public static void injectSettingsStore(final FragmentHub instance,
			final LocationResyncController locationSyncPresenter) {
		instance.locationSyncPresenter = locationSyncPresenter;
	}

	public static void injectDeepLinkHandler(final FragmentHub instance,
			final LongTermViewModel longTermPresenter) {
		instance.longTermPresenter = longTermPresenter;
	}

	public static void injectSchedulerHelper(final FragmentHub instance,
			final OverviewMediaViewModel mediaPresenter) {
		instance.mediaPresenter = mediaPresenter;
	}

	public static void injectGpsStatus(final FragmentHub instance,
			final DaldeVelViewModel notificationAlwaysAllowPresenter) {
		// A DaldeVelViewModel is stored under notificationAlwaysAllowPresenter.
		instance.notificationAlwaysAllowPresenter = notificationAlwaysAllowPresenter;
	}

	public static void injectLocaleProvider(final FragmentHub instance,
			final OnGoingNotificationPresenter onGoingNotificationManager) {
		instance.onGoingNotificationManager = onGoingNotificationManager;
	}

	public static void injectAdConfig(final FragmentHub instance,
			final OverviewExperimentAdParams overviewTestAdParamsInteractor) {
		// An OverviewExperimentAdParams object is kept as overviewTestAdParamsInteractor.
		instance.overviewTestAdParamsInteractor = overviewTestAdParamsInteractor;
	}

}
