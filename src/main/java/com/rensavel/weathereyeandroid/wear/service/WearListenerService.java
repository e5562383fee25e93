/*
 * Receives Wearable messages from the phone. On the wear-data path it turns the payload into a
 * WearModel, stores it and posts it on the default EventBus, where WearActivity's onEvent picks it
 * up while resumed. Messages on any other path are only logged.
 */
package com.rensavel.WeatherEyeAndroid.wear.service;

import android.util.Log;

import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.WearableListenerService;
import com.rensavel.WeatherEyeAndroid.core.serialization.ModelDeserializer;
import com.rensavel.WeatherEyeAndroid.core.storage.ModelStore;
import com.rensavel.WeatherEyeAndroid.core.wear.model.WearModel;

import de.greenrobot.event.EventBus;

public class WearListenerService extends WearableListenerService {
    private static final String logTag = WearListenerService.class.getSimpleName();

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
        String path = messageEvent.getPath();
        Log.d(logTag, "RECEIVED A MESSAGE WITH PATH <" + messageEvent.getPath() + ">");
        if (path.equals("/KEY_PATH_WEAR_DATA")) {
            byte[] wearDataBytes = messageEvent.getData();
            WearModel wearModel = ModelDeserializer.deserialize(wearDataBytes, WearModel.class);
            // Saving before posting matters, because WearActivity.updateUi reads the model back
            // from the store rather than from the event.
            ModelStore<WearModel> modelStore = new ModelStore<>(this, WearModel.class);
            modelStore.save(wearModel);
            Log.d(logTag, "posting new wear model");
            EventBus.getDefault().post(wearModel);
        }
    }
}
