package com.rensavel.WeatherEyeAndroid.core.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.rensavel.WeatherEyeAndroid.core.RensavelApplication;
import com.rensavel.WeatherEyeAndroid.core.helper.JsonUtils;
import com.rensavel.WeatherEyeAndroid.core.log.Logger;
import com.rensavel.WeatherEyeAndroid.core.model.GcmPayloadModel;
import com.rensavel.WeatherEyeAndroid.core.receiver.GcmBroadcastReceiver;

/**
 * This {@code IntentService} does the actual handling of the GCM message.
 * {@code GcmBroadcastReceiver} (a {@code WakefulBroadcastReceiver}) holds a
 * partial wake lock for this service while the service does its work. When the
 * service is finished, it calls {@code completeWakefulIntent()} to release the
 * wake lock.
 */
public class GcmIntentService extends IntentService {
	private static final String logTag = GcmIntentService.class.getSimpleName();

	public GcmIntentService() {
		super(logTag);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// Every failure is caught and logged so that the finally block always runs.
		// completeWakefulIntent must be called once for each delivered intent, or the partial wake
		// lock held by the receiver is never released.
		try {
			Logger.getInstance().debug(logTag, "onHandleIntent");

			Bundle extras = intent.getExtras();
			GoogleCloudMessaging gcm = GoogleCloudMessaging
					.getInstance(GcmIntentService.this);
			// The getMessageType() intent parameter must be the intent you
			// received in your BroadcastReceiver.
			String messageType = gcm.getMessageType(intent);

			// An empty bundle skips all handling, but the wake lock is still released in finally.
			if (!extras.isEmpty()) { // has effect of unparcelling Bundle
				/*
				 * Filter messages based on message type. Since it is likely
				 * that GCM will be extended in the future with new message
				 * types, just ignore any message types you're not interested
				 * in, or that you don't recognize.
				 */
				if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR
						.equals(messageType)) {
					Logger.getInstance().debug(logTag, "MESSAGE_TYPE_SEND_ERROR");
				} else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED
						.equals(messageType)) {
					Logger.getInstance().debug(logTag, "MESSAGE_TYPE_DELETED");
				} else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE
						.equals(messageType)) {
					Logger.getInstance().debug(logTag, "MESSAGE_TYPE_MESSAGE");

					String payloadJson = extras
							.getString("data");
					// The whole bundle is logged at debug level, including the raw payload.
					Logger.getInstance().debug(logTag, "Bundle: " + extras.toString());
					Logger.getInstance().debug(logTag, "data: " + payloadJson);

					// A message without a "data" string is skipped. Only a non-null parsed payload
					// is passed on to the background service.
					GcmPayloadModel payload = (payloadJson != null) ? JsonUtils
							.fromJson(payloadJson, GcmPayloadModel.class) : null;

					if (payload != null) {
						((RensavelApplication) this.getApplicationContext()).getBackgroundService().processPayload(payload);
					}
				}
			}
		} catch (Exception exception) {
			String message = exception.getMessage();
			exception.printStackTrace();
			Logger.getInstance().error(
					logTag,
					"Error handling intent: "
							+ ((message != null) ? message : "no message"));
		} finally {
			GcmBroadcastReceiver.completeWakefulIntent(intent);
		}
	}

}
