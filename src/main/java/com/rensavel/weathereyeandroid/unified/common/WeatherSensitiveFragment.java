package com.rensavel.weathereyeandroid.unified.common;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.rensavel.weathereyeandroid.unified.events.LocationEvent;

/**
 * Base for fragments that react to LocationEvent only while resumed, because it registers on the
 * default EventBus in onResume and unregisters in onPause. An event is forwarded to
 * onLocationChanged only when it carries data that matches the search code of the inherited
 * locationModel.
 */
public abstract class WeatherSensitiveFragment extends LocalizedFragment {

	private EventBus mEventBus = EventBus.getDefault();

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(LocationEvent locationEvent) {
		// Null events, events with no data, and calls made before a location model is set are all
		// ignored.
		if (locationEvent == null) {
			return;
		}

		if (locationEvent.getData() != null && locationModel != null) {
			if (locationEvent.getData().matchesSearchCode(locationModel.getSearchcode())) {
				onLocationChanged(locationEvent);
			}
		}
	}

	@Override
	public void onPause() {
		mEventBus.unregister(this);
		super.onPause();
	}

	@Override
	public void onResume() {
		mEventBus.register(this);
		super.onResume();
	}

	/**
	 * Called on the main thread, as the Subscribe annotation requests, and only for events about
	 * this fragment's location.
	 */
	protected abstract void onLocationChanged(LocationEvent receivedData);
}
