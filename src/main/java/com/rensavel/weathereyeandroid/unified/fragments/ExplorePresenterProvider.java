/*
 * Builds a CardFactory by passing fourteen collaborators, in the order received, to
 * FragmentModule.companion.createExplorePresenter and returning what it gives back. The companion
 * checks every argument for null and reorders them for the CardFactory constructor.
 * Preconditions.checkNotNullFromProvides then rejects a null result. The method therefore either
 * returns a non-null CardFactory or throws. Callers use the static method directly, without an
 * instance of this abstract class.
 */
package com.rensavel.weathereyeandroid.unified.fragments;

import analytics3.SingleClickTracker;
import analytics3.SingleViewTracker;
import app.cards.CardFactory;
import app.config4.ConfigResources;
import app.conversion2.OverviewTestClickInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import explore.ads.ExploreSponsorshipViewModel;
import app.di4.AdvancedLocationManager;
import app.followme.AnalyticsLogger;
import galrelin.GalreLinComputer;
import app.analytics3.RemoteConfigManager;
import app.storm.StormCentreTrackingRepository;
import app.ui.stormcentre.WeatherHighlightTracker;
import analytics2.DebouncedEventTracker;
import analytics2.FirebaseTracker;
import ugc.UgcViewModel;

public abstract class ExplorePresenterProvider implements Factory<CardFactory> {
	public static CardFactory provideExplorePresenter(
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
		// Argument order here follows createExplorePresenter's parameter list, not the CardFactory
		// constructor's, so eventTracker stays seventh at this call. The companion does the
		// reordering.
		return
				// @formatter:off
				Preconditions.checkNotNullFromProvides(FragmentModule.companion.createExplorePresenter(
						explorePresenter,
						clickEventNoCounter,
						viewEventNoCounter,
						firebaseManager,
						resourceOverrider,
						galreLinComputer,
						eventTracker,
						weatherHighlightTracker,
						welleTroTrackingRepository,
						ugcPresenter,
						navigationTracker,
						remoteConfigInteractor,
						advancedLocationManager,
						overviewTestClickInteractor
				));
		// @formatter:on
	}

}
