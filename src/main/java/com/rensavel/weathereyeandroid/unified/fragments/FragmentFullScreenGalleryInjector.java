/*
 * Static setters that place an IConfiguration, a FirebaseTracker and a UgcViewModel into
 * package-visible fields of a FragmentFullScreenGallery. Each only assigns, so the fragment keeps
 * exactly what was passed, null included, and a later call replaces the earlier value.
 */
package com.rensavel.weathereyeandroid.unified.fragments;

import com.rensavel.weathereyeandroid.core.setting.IConfiguration;

import analytics2.FirebaseTracker;
import ugc.UgcViewModel;

public abstract class FragmentFullScreenGalleryInjector {

  public static void injectConfiguration(FragmentFullScreenGallery fragment, IConfiguration configuration) {
    fragment.configuration = configuration;
  }

  public static void injectScreen(FragmentFullScreenGallery fragment, FirebaseTracker screen) {
    fragment.navigationTracker = screen;
  }

	public static void injectGalleryField(FragmentFullScreenGallery fragment, UgcViewModel repository) {
		fragment.presenter = repository;
	}

}
