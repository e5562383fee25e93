/*
 * Receives messages from a paired wearable and dispatches on the message path. Analytics payloads
 * are deserialized from JSON and passed to Analytics, a data-update request runs DataUpdater, two
 * paths switch the stored watch-face flag, and any other path opens the splash screen in a new
 * task. Each handled message is logged before and after dispatch.
 */
package com.rensavel.WeatherEyeAndroid.phone.service;

import android.content.Intent;

import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.WearableListenerService;
import com.rensavel.WeatherEyeAndroid.core.RensavelApplication;
import com.rensavel.WeatherEyeAndroid.core.b.JsonUtils;
import com.rensavel.WeatherEyeAndroid.core.g.Logger;
import com.rensavel.WeatherEyeAndroid.core.j.SettingsRepository;
import com.rensavel.WeatherEyeAndroid.core.l.Analytics;
import com.rensavel.WeatherEyeAndroid.core.l.AnalyticsEvent;
import com.rensavel.WeatherEyeAndroid.core.model.UserSettingModel;
import com.rensavel.WeatherEyeAndroid.core.wear.model.TrackingMap;
import com.rensavel.WeatherEyeAndroid.phone.activity.SplashScreen;
import com.rensavel.WeatherEyeAndroid.phone.k.DataUpdater;

public class WearListenerService extends WearableListenerService {
    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because a service has no activity task to start into. Any
     * failure to start is printed and otherwise ignored.
     */
    private void openSplashScreen() {
        try {
            Intent splashScreen = new Intent(this, SplashScreen.class);
            splashScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(splashScreen);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls update on a fresh DataUpdater built from the application for every request.
     */
    private void requestDataUpdate(MessageEvent messageEvent) {
        RensavelApplication application = (RensavelApplication) getApplicationContext();
        DataUpdater dataUpdater = new DataUpdater(application);
        dataUpdater.update();
    }

    /**
     * Reads, changes and writes back the user settings from the application's provider. Only the
     * watch-face flag changes; the rest of the loaded model is saved back as it was.
     */
    private void setWatchFaceEnabled(boolean isEnabled) {
        RensavelApplication application = (RensavelApplication) getApplicationContext();
        SettingsRepository userSettingsRepository = application.getUupProvider();
        UserSettingModel userSettings = userSettingsRepository.load();
        userSettings.setWatchFaceEnabled(isEnabled);
        userSettingsRepository.save(userSettings);
    }

    private void trackLink2(MessageEvent messageEvent) {
        // The payload is deserialized as a JSON string. If that yields null, nothing is tracked or
        // logged; otherwise the same string is passed as both arguments of trackLink.
        String data = JsonUtils.deserialize(messageEvent.getData(), String.class);
        if (data != null) {
            Analytics.trackLink(data, data);
            Logger.getInstance().debug("WearListenerService", "trackLink() called with: data = [" + data + "]");
        }
    }

    private void trackData2(MessageEvent messageEvent) {
        // Copies the map from the JSON payload into a new AnalyticsEvent, and skips tracking when
        // the map is null. This differs from trackGaData2 only in calling trackData.
        TrackingMap trackingMap = JsonUtils.deserialize(messageEvent.getData(), TrackingMap.class);
        if (trackingMap != null) {
            AnalyticsEvent event = new AnalyticsEvent();
            event.setData(trackingMap.getDataMap());
            Analytics.trackData(event);

            Logger.getInstance().debug("WearListenerService", "trackData() called with: data = [" + event.getData() + "]");
        }
    }

    /**
     * Same flow as trackData2, but the event goes through trackGaData.
     */
    private void trackGaData2(MessageEvent messageEvent) {
        TrackingMap trackingMap = JsonUtils.deserialize(messageEvent.getData(), TrackingMap.class);
        if (trackingMap != null) {
            AnalyticsEvent event = new AnalyticsEvent();
            event.setData(trackingMap.getDataMap());
            Analytics.trackGaData(event);

            Logger.getInstance().debug("WearListenerService", "trackGaData() called with: data = [" + event.getData() + "]");
        }
    }

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
        Logger.getInstance().debug("WearListenerService", "WearListenerService has received:" + messageEvent.getPath());

        // The three tracking paths begin with a slash and the other three do not. Matching is
        // exact, so any other spelling falls through to the default and opens the splash screen.
        switch (messageEvent.getPath()) {
            case "/track_data":
                trackData2(messageEvent);
                Logger.getInstance().debug("WearListenerService", "trackData");
                break;
            case "/track_ga_data":
                trackGaData2(messageEvent);
                Logger.getInstance().debug("WearListenerService", "trackGaData");
                break;
            case "/track_link":
                trackLink2(messageEvent);
                Logger.getInstance().debug("WearListenerService", "trackLink");
                break;
            case "request_data_update":
                requestDataUpdate(messageEvent);
                Logger.getInstance().debug("WearListenerService", "request_data_update");
                break;
            case "watch_face_enabled":
                setWatchFaceEnabled(true);
                Logger.getInstance().debug("WearListenerService", "watch_face_enabled");
                break;
            case "watch_face_disabled":
                setWatchFaceEnabled(false);
                Logger.getInstance().debug("WearListenerService", "watch_face_disabled");
                break;
            default:
                openSplashScreen();
        }
    }
}
