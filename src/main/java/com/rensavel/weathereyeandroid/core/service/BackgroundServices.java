/*
 * Runs on the IntentService worker thread and stores a newly reported device position as the
 * session's current location. Only the "ACTION_NEW_POSITION" action is handled. The location is
 * read from the "com.google.android.location.LOCATION" extra first, then from the "location"
 * extra. A location found under either key goes to the session manager.
 */
package com.rensavel.WeatherEyeAndroid.core.service;

import android.app.IntentService;
import android.content.Intent;
import android.location.Location;

import com.rensavel.WeatherEyeAndroid.core.RensavelApplication;
import com.rensavel.WeatherEyeAndroid.core.log.Logger;

public class BackgroundServices extends IntentService {
	public BackgroundServices() {
		super("BackgroundServices");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		RensavelApplication application = (RensavelApplication) this
				.getApplicationContext();
		// A null intent or a null action ends the method with nothing logged or updated.
		String action = (intent != null) ? intent.getAction() : null;
		// Intent may be null
		if (action != null) {
			// The match is exact and case-sensitive; other actions are ignored.
			if (action.equals("ACTION_NEW_POSITION")) {
				Logger.getInstance().debug("BackgroundServices",
						"BackgroundServices ACTION_NEW_POSITION");

				// Check if the key is in the Intent Extras. If not, try getting the "old" way

				Location location = (Location) intent.getParcelableExtra("com.google.android.location.LOCATION");
				if (location == null) {
					
					Logger.getInstance().debug("BackgroundServices",
							"ACTION_NEW_POSITION-LocationManager.KEY_LOCATION_CHANGED");
				
					// This is the fallback key; if it is absent too, the location stays null and
					// only the null branch below logs.
					location = (Location) intent.getParcelableExtra("location");
				
				} else {
					
					Logger.getInstance().debug("BackgroundServices",
							"ACTION_NEW_POSITION-LocationClient.KEY_LOCATION_CHANGED");
				}

				if (location != null) {
					
					Logger.getInstance().debug("BackgroundServices",
							"BackgroundServices setting new location");
					
					// The second argument is passed as false. Nothing is set when both extras are
					// missing.
					application.getSessionManager().setCurrentLocation(location, false);
				
				} else {
					
					Logger.getInstance().debug("BackgroundServices",
							"BackgroundServices new location is null");
				
				}
				
			}
		}
	}
}
