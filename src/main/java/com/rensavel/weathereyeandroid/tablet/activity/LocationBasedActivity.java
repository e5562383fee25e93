/*
 * Base for screens that show data for a location passed in the starting intent: onCreate reads it,
 * onResume refreshes through refreshLocationData and onPause stops updates, with paused holding
 * the state between them. Location results reported through the callback are turned into a GPS or
 * network warning in the error area.
 */
package com.rensavel.WeatherEyeAndroid.tablet.activity;

import android.os.Bundle;

import com.rensavel.WeatherEyeAndroid.core.model.LocationModel;
import com.rensavel.WeatherEyeAndroid.core.service.LocationProviderStatus;
import com.rensavel.WeatherEyeAndroid.tablet.R;
import com.rensavel.WeatherEyeAndroid.tablet.service.LocationRequestCallback;

public abstract class LocationBasedActivity extends BaseActivity implements LocationRequestCallback {
	protected LocationModel location;
	protected boolean paused;
    private Bundle extras;

	@Override
	public void onLocationResult(LocationProviderStatus result) {
		handleLocationResult(result);
	}

	protected abstract void refreshLocationData();

	protected abstract void stopLocationUpdates();

	@Override
	public boolean isPaused() {
		return paused;
	}

	/**
	 * Every result shows a warning: GPS-disabled gets its own text and any other status gets the
	 * network one.
	 */
	public void handleLocationResult(LocationProviderStatus result) {
		if (result.isGpsDisabled()) {
			showErrorMessage(getResources().getString(R.string.gps_disabled_warning));
		} else {
			showErrorMessage(getResources().getString(R.string.gps_network_disabled_warning));
		}
	}

	@Override
	public void onRefreshComplete() {

	}
	
	public LocationModel getLocation() {
		return location;
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        extras = getIntent().getExtras();
        // Needs extras carrying a serializable "location"; with no extras at all getExtras()
        // returns null and this line throws.
        location = (LocationModel) extras.getSerializable("location");
    }

    @Override
	protected void onPause() {
		paused = true;
		stopLocationUpdates();
		super.onPause();
	}

	@Override
	protected void onResume() {
		paused = false;
		super.onResume();
		refreshLocationData();
	}
}
