/*
 * Static setters that fill ten package-visible fields of a FragmentGallery with its collaborators,
 * one setter per field. None of them checks or wraps its argument: the fragment holds the exact
 * reference passed, a null argument leaves the field null, and calling a setter again overwrites
 * the previous value. The setters do not depend on one another, so their order is free, but each
 * must run before the fragment first reads the field it fills.
 */
package com.rensavel.weathereyeandroid.unified.fragments;

import com.rensavel.android.common.util.UiUtils;

import analytics3.AnalyticsTracker;
import app.auth2.AuthSession;
import app.analytics3.RemoteConfigManager;
import app.home.ui.MapsViewModelFactory;
import app.core.prefs.SharedPrefsStore;
import app.settings4.UserSettingsHolder;
import timing.Timer;
import analytics2.FirebaseTracker;
import ixlelio.UploadDialog;

public abstract class FragmentGalleryInjector {

  public static void injectGalleryService(FragmentGallery fragment, SharedPrefsStore service) {
	  fragment.sharedPrefsStore = service;
  }

  public static void injectGalleryCache(FragmentGallery fragment, UserSettingsHolder settings) {
	  fragment.userSettingsHolder = settings;
  }


	public static void injectGalleryAuth(FragmentGallery fragment, AuthSession authSession) {
		fragment.authSession = authSession;
	}

  public static void injectGalleryAds(FragmentGallery fragment, MapsViewModelFactory mapsViewModelFactory) {
    fragment.mapsViewModelFactory = mapsViewModelFactory;
  }

  public static void injectGalleryTimer(FragmentGallery fragment, Timer timer) {
    fragment.timer = timer;
  }

	public static void injectGalleryScreen(FragmentGallery fragment, FirebaseTracker screen) {
		fragment.screenTracker = screen;
	}

  public static void injectGalleryRepository(FragmentGallery fragment, RemoteConfigManager repository) {
    fragment.remoteConfigManager = repository;
  }


  public static void injectGalleryTracking(FragmentGallery fragment, AnalyticsTracker trackingSource) {
    fragment.analyticsTracker = trackingSource;
  }

	public static void injectGalleryModel(FragmentGallery fragment, UploadDialog model) {
		fragment.uploadDialog = model;
	}

  public static void injectGalleryUtils(FragmentGallery fragment, UiUtils utils) {
    fragment.uiUtils = utils;
  }

}
