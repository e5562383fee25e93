/*
 * Forwards watch-side requests to the phone as Wearable messages, handling each intent on the
 * IntentService worker thread. Four fixed actions each send a message whose capability and path
 * are the same string, with no payload. The tracking action takes the capability, path and payload
 * from its extras. sendMessage opens a new GoogleApiClient per request, sends the message to every
 * node advertising the capability and then disconnects.
 */
package com.rensavel.WeatherEyeAndroid.wear.service;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.CapabilityApi;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;

import java.util.Set;
import java.util.concurrent.TimeUnit;

public class WatchIntentService extends IntentService {
    private static final String logTag = WatchIntentService.class.getSimpleName();

    /**
     * IntentService names its worker thread after the string given here, which is the class's
     * simple name.
     */
    public WatchIntentService() {
        super(logTag);
    }

    public WatchIntentService(String name) {
        super(name);
    }

    /**
     * Blocking connect and await are acceptable here because onHandleIntent runs off the main
     * thread; each waits at most 10 seconds.
     */
    private void sendMessage(String capability, String path, byte[] extra) {
        GoogleApiClient googleApiClient = new GoogleApiClient.Builder(this)
                .addApi(Wearable.API)
                .build();
        ConnectionResult connectionResult =
                googleApiClient.blockingConnect(10, TimeUnit.SECONDS);
        // On a failed or timed-out connection the request is dropped without sending anything.
        if (!connectionResult.isSuccess() || !googleApiClient.isConnected()) {
            return;
        }

        CapabilityApi.GetCapabilityResult result =
                Wearable.CapabilityApi.getCapability(
                        googleApiClient, capability,
                        CapabilityApi.FILTER_ALL).await(10, TimeUnit.SECONDS);

        if (result.getStatus().isSuccess()) {
            Set<Node> nodes = result.getCapability().getNodes();

            for (Node node : nodes) {
                // Send results are not awaited; one message goes to each node, and an empty node
                // set sends nothing.
                Wearable.MessageApi.sendMessage(googleApiClient, node.getId(), path, extra);
            }
        } else {
            Log.e(logTag, "startDeviceActivityInternal() Failed to get capabilities, "
                    + "status: " + result.getStatus().getStatusMessage());
        }

        googleApiClient.disconnect();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String action = null;
        if (intent != null) {
            action = intent.getAction();
        }

        if (intent != null) {
            // Actions are matched exactly; an unrecognised action is ignored.
            if (action.equals("WatchIntentService_open_app")) {
                Log.d(logTag, "Sending message open_app");
                sendMessage("open_app", "open_app", null);
            } else if (action.equals("WatchIntentService_request_data")) {
                Log.d(logTag, "Sending message request_data_update");
                sendMessage("request_data_update", "request_data_update", null);
            } else if (action.equals("WatchIntentService_watch_face_enabled")) {
                Log.d(logTag, "Sending message watch_face_enabled");
                sendMessage("watch_face_enabled", "watch_face_enabled", null);
            } else if (action.equals("WatchIntentService_watch_face_disabled")) {
                Log.d(logTag, "Sending message watch_face_disabled");
                sendMessage("watch_face_disabled", "watch_face_disabled", null);
            } else if (action.equals("WatchIntentService_tracking")) {
                Log.d(logTag, "Sending message WatchIntentService_tracking");
                // The capability, path and payload for tracking come from the intent's extras
                // rather than being fixed.
                sendMessage(
                        intent.getStringExtra("WatchIntentService_capability"),
                        intent.getStringExtra("WatchIntentService_path"),
                        intent.getByteArrayExtra("WatchIntentService_extra")
                );
            }
        }
    }
}
