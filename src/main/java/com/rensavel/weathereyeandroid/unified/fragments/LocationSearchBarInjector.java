/*
 * Writes an IConfiguration and a LocationPermissionPresenter into fields of
 * FragmentLocationSearchBar. The two setters are independent, do no null checks and may be called
 * in either order.
 */
package com.rensavel.weathereyeandroid.unified.fragments;

import com.rensavel.weathereyeandroid.core.setting.IConfiguration;
import permission.prompt.LocationPermissionPresenter;

public abstract class LocationSearchBarInjector {

	public static void injectConfiguration(final FragmentLocationSearchBar instance,
			final IConfiguration configuration) {
		instance.configuration = configuration;
	}

	public static void injectLocationSearch(final FragmentLocationSearchBar instance,
			final LocationPermissionPresenter locationPermissionPresenter) {
		instance.locationPermissionPresenter = locationPermissionPresenter;
	}

}
