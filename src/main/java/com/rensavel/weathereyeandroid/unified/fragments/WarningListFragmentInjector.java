/*
 * Fills FragmentWarningList's dependency fields through nine static setters, each copying one
 * argument reference into one field without checks. The setters share no state and may run in any
 * order. AdPresenter, AdvancedLocationManager, FirebaseTracker and AnalyticsTracker also reach
 * FragmentHub through FragmentHubInjector, so changing one of those types affects both fragments.
 */
package com.rensavel.weathereyeandroid.unified.fragments;

import ads2.AdPresenter;
import alerts.AlertsInteractor;
import analytics3.AnalyticsTracker;
import kotlinx.serialization.json.Json;
import app.di4.AdvancedLocationManager;
import app.location.background.ModelJsonParser;
import app.serialization.CountryResolver;
import analytics2.FirebaseTracker;
import features.alerts.LocationAlertsViewModel;

public abstract class WarningListFragmentInjector {

	public static void injectWarningRepository(
			final FragmentWarningList instance,
			final AdPresenter adPresenter) {
		instance.adPresenter = adPresenter;
	}

	public static void injectLocationManager(final FragmentWarningList instance,
			final AdvancedLocationManager advancedLocationManager) {
		instance.advancedLocationManager = advancedLocationManager;
	}

	public static void injectWarningTracker(final FragmentWarningList instance,
			final LocationAlertsViewModel alertListPresenter) {
		// Stores a LocationAlertsViewModel in alertListPresenter.
		instance.alertListPresenter = alertListPresenter;
	}

	public static void injectWarningFormatter(
			final FragmentWarningList instance,
			final AlertsInteractor bannerController) {
		// The AlertsInteractor is stored as bannerController; FragmentHub keeps the same type as
		// alertsInteractor.
		instance.bannerController = bannerController;
	}

	public static void injectWarningSorter(final FragmentWarningList instance,
			final CountryResolver appLocale) {
		// A CountryResolver is kept under appLocale.
		instance.appLocale = appLocale;
	}

	/**
	 * Takes Json as it stands. The reference passed in becomes instance.json without any check or
	 * conversion.
	 */
	public static void injectWarningFilter(final FragmentWarningList instance,
			final Json json) {
		instance.json = json;
	}

	public static void injectWarningPresenter(
			final FragmentWarningList instance,
			final ModelJsonParser kotlinSerializationIntegration) {
		// The ModelJsonParser is kept apart from the Json set by injectWarningFilter; nothing here
		// links the two.
		instance.kotlinSerializationIntegration = kotlinSerializationIntegration;
	}

	public static void injectWarningNavigator(
			final FragmentWarningList instance,
			final FirebaseTracker rxNavigationTracker) {
		instance.rxNavigationTracker = rxNavigationTracker;
	}

	public static void injectWarningEventTracker(
			final FragmentWarningList instance,
			final AnalyticsTracker trackingManager) {
		instance.trackingManager = trackingManager;
	}

}
