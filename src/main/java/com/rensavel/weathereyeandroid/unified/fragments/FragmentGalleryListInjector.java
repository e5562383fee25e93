/*
 * Static setters that give a FragmentGalleryList its AdPresenter, SharedPrefsStore and
 * UgcViewModel by direct field assignment, with no null check, so they must run before the
 * fragment uses those fields.
 */
package com.rensavel.weathereyeandroid.unified.fragments;

import ads2.AdPresenter;
import app.core.prefs.SharedPrefsStore;
import ugc.UgcViewModel;

public abstract class FragmentGalleryListInjector {

  public static void injectListField(FragmentGalleryList fragment, AdPresenter ads) {
    fragment.adPresenter = ads;
  }

  public static void injectListService(FragmentGalleryList fragment, SharedPrefsStore sp){
    fragment.sharedPreferences = sp;
  }


	public static void injectListRepository(FragmentGalleryList fragment, UgcViewModel repository) {
		fragment.ugcPresenter = repository;
	}

}
