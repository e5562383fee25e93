/*
 * Static setter that stores an AlertsViewModel in the FragmentWarningBar field by plain
 * assignment.
 */
package com.rensavel.weathereyeandroid.unified.fragments;

import features.alerts.AlertsViewModel;

public abstract class FragmentWarningBarInjector {

	public static void injectBarField(FragmentWarningBar fragment, AlertsViewModel repository) {
		fragment.alertBannerPresenter = repository;
	}

}
