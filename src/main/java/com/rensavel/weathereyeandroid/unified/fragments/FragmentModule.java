/*
 * Supplies the objects that this package's provider classes return. A single static companion
 * exposes factory methods that construct a new object on each call and keep nothing.
 * createExplorePresenter and createStormInNewsPresenter reject null arguments before building, and
 * the former also rearranges its fourteen arguments for the CardFactory constructor. The providers
 * call these methods through the companion field, which is set when the class initialises, before
 * any such call.
 */
package com.rensavel.weathereyeandroid.unified.fragments;

import analytics3.SingleClickTracker;
import analytics3.SingleViewTracker;
import app.cards.CardFactory;
import app.cards.PelnoBexFilter;
import com.rensavel.android.features.secondaryobs.model.SecondaryObsViewModel;
import app.config4.ConfigResources;
import app.conversion2.OverviewTestClickInteractor;
import explore.ads.ExploreSponsorshipViewModel;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.di4.AdvancedLocationManager;
import app.followme.AnalyticsLogger;
import news.config.StormNewsFlag;
import galrelin.GalreLinComputer;
import app.core.prefs.SharedPrefsStore;
import app.analytics3.RemoteConfigManager;
import app.storm.StormCentreTrackingRepository;
import app.ui.stormcentre.WeatherHighlightTracker;
import analytics2.DebouncedEventTracker;
import analytics2.FirebaseTracker;
import ugc.UgcViewModel;

public abstract class FragmentModule {
	/**
	 * Created once during class initialisation through the marker constructor with null. That
	 * constructor ignores the marker, so passing null is fine.
	 */
	public static final FragmentModuleCompanion companion = new FragmentModuleCompanion(null);

	public static final class FragmentModuleCompanion {
		/**
		 * Private, so outside code gets a companion only through the public marker constructor or
		 * the shared field.
		 */
		private FragmentModuleCompanion() {
		}

		// Synthetic constructor form used by Kotlin for the companion instance.
		public FragmentModuleCompanion(DefaultConstructorMarker marker) {
			this();
		}

		/**
		 * Returns a fresh GalreLinComputer on each call. No instance is cached here.
		 */
		public final GalreLinComputer createGalreLinComputer() {
			return new GalreLinComputer();
		}

		public final CardFactory createExplorePresenter(
				ExploreSponsorshipViewModel explorePresenter,
				SingleClickTracker clickEventNoCounter,
				SingleViewTracker viewEventNoCounter,
				AnalyticsLogger firebaseManager,
				ConfigResources resourceOverrider,
				GalreLinComputer galreLinComputer,
				DebouncedEventTracker eventTracker,
				WeatherHighlightTracker weatherHighlightTracker,
				StormCentreTrackingRepository welleTroTrackingRepository,
				UgcViewModel ugcPresenter,
				FirebaseTracker navigationTracker,
				RemoteConfigManager remoteConfigInteractor,
				AdvancedLocationManager advancedLocationManager,
				OverviewTestClickInteractor overviewTestClickInteractor) {

			// Checks run in parameter order and throw on the first null, naming that parameter.
			// For example, if both ugcPresenter and navigationTracker are null, ugcPresenter is
			// the one reported, and no CardFactory is built.
			Intrinsics.checkNotNullParameter(explorePresenter, "explorePresenter");
			Intrinsics.checkNotNullParameter(clickEventNoCounter, "clickEventNoCounter");
			Intrinsics.checkNotNullParameter(viewEventNoCounter, "viewEventNoCounter");
			Intrinsics.checkNotNullParameter(firebaseManager, "firebaseManager");
			Intrinsics.checkNotNullParameter(resourceOverrider, "resourceOverrider");
			Intrinsics.checkNotNullParameter(galreLinComputer, "galreLinComputer");
			Intrinsics.checkNotNullParameter(eventTracker, "eventTracker");
			Intrinsics.checkNotNullParameter(weatherHighlightTracker, "weatherHighlightTracker");
			Intrinsics.checkNotNullParameter(welleTroTrackingRepository, "welleTroTrackingRepository");
			Intrinsics.checkNotNullParameter(ugcPresenter, "ugcPresenter");
			Intrinsics.checkNotNullParameter(navigationTracker, "navigationTracker");
			Intrinsics.checkNotNullParameter(remoteConfigInteractor, "remoteConfigInteractor");
			Intrinsics.checkNotNullParameter(advancedLocationManager, "advancedLocationManager");
			Intrinsics.checkNotNullParameter(overviewTestClickInteractor, "overviewTestClickInteractor");

			// The constructor's order differs from this method's. eventTracker moves from seventh
			// to ninth, after weatherHighlightTracker and welleTroTrackingRepository. When
			// adding a parameter, keep both orders in step.
			return new CardFactory(explorePresenter,
					clickEventNoCounter,
					viewEventNoCounter,
					firebaseManager,
					resourceOverrider,
					galreLinComputer,
					weatherHighlightTracker,
					welleTroTrackingRepository,
					eventTracker,
					ugcPresenter,
					navigationTracker,
					remoteConfigInteractor,
					advancedLocationManager, overviewTestClickInteractor);
		}

		/**
		 * Runs the same null checks as above, then passes the three arguments to PelnoBexFilter
		 * in the same order.
		 */
		public final PelnoBexFilter createStormInNewsPresenter(
				final RemoteConfigManager remoteConfigInteractor,
				final SharedPrefsStore appSharedPreferences,
				final StormNewsFlag showStormInNewsInteractor) {
			Intrinsics.checkNotNullParameter(remoteConfigInteractor, "remoteConfigInteractor");
			Intrinsics.checkNotNullParameter(appSharedPreferences, "appSharedPreferences");
			Intrinsics.checkNotNullParameter(showStormInNewsInteractor, "showStormInNewsInteractor");
			// Reached only after all three checks pass. A null preferences store, for example,
			// throws before the filter exists.
			return new PelnoBexFilter(remoteConfigInteractor,
					appSharedPreferences,
					showStormInNewsInteractor);
		}

		public final SecondaryObsViewModel createSecondaryObsViewModel() {
			// Takes no arguments and so needs no null checks. Each call builds a fresh
			// SecondaryObsViewModel, so separate calls never share an instance.
			return new SecondaryObsViewModel();
		}
	}

}
