/*
 * Static setters that give a FragmentWarningDetail its ten collaborators: UI helpers, ads, country
 * resolution, notification subscriptions, dispatchers, location and notification permission
 * checks, an ActivityResultRegistry, and two trackers. Each is a plain field assignment with no
 * null check, so a null argument leaves the field null and a repeated call overwrites the earlier
 * value. The setters do not depend on one another, so their order is free, but each must run
 * before the fragment first reads the field it fills.
 */
package com.rensavel.weathereyeandroid.unified.fragments;

import androidx.activity.result.ActivityResultRegistry;

import com.rensavel.android.common.util.UiUtils;

import ads2.AdPresenter;
import analytics3.AnalyticsTracker;
import app.core.DispatcherProvider;
import app.permissions2.LocationPermissionChecker;
import app.permissions2.NotificationPermissionChecker;
import app.serialization.CountryResolver;
import cnp.subscription.NotificationSubscriptions;
import analytics2.FirebaseTracker;

public abstract class FragmentWarningDetailInjector {

  public static void injectUiUtils(FragmentWarningDetail fragment, UiUtils utils) {
    fragment.uiUtils = utils;
  }

	public static void injectDetailModel(FragmentWarningDetail fragment, AdPresenter ads) {
		fragment.adPresenter = ads;
	}

	public static void injectDetailField(FragmentWarningDetail fragment, CountryResolver countryResolver) {
		fragment.appLocale = countryResolver;
	}

	public static void injectDetailRepository(FragmentWarningDetail fragment, NotificationSubscriptions repository) {
		fragment.cnpSubscriptionInteractor = repository;
	}

	public static void injectDetailHelper(FragmentWarningDetail fragment, DispatcherProvider dispatchers) {
		fragment.dispatcherProvider = dispatchers;
	}

  public static void injectDetailProvider(FragmentWarningDetail fragment, LocationPermissionChecker p) {
    fragment.locationPermissionInteractor = p;
  }

  public static void injectDetailService(FragmentWarningDetail fragment, NotificationPermissionChecker service) {
    fragment.notificationPermissionInteractor = service;
  }

  public static void injectResultRegistry(FragmentWarningDetail fragment, ActivityResultRegistry activityResultRegistry) {
    fragment.registry = activityResultRegistry;
  }

  /**
   * The FirebaseTracker and the AnalyticsTracker are kept in two separate fields,
   * rxNavigationTracker and trackingManager.
   */
  public static void injectDetailScreen(FragmentWarningDetail fragment, FirebaseTracker screen) {
    fragment.rxNavigationTracker = screen;
  }

	public static void injectDetailTracking(FragmentWarningDetail fragment, AnalyticsTracker trackers) {
		fragment.trackingManager = trackers;
	}
}
