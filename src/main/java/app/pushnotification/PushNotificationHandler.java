/*
 * Handles an incoming Firebase message. The data map is re-encoded to JSON, decoded as a
 * PushNotificationModel, and its location code is looked up among the user's locations from
 * AdvancedLocationManager. A match hands the model to the dispatcher; no match sends a telemetry
 * warning and clears the push subscriptions. Exceptions raised during this handling are reported
 * to telemetry instead of being propagated.
 */
package app.pushnotification;

import com.google.firebase.messaging.RemoteMessage;
import com.rensavel.android.common.pushnotification.model.PushNotificationModel;
import com.rensavel.android.features.location.model.LocationModel;
import com.rensavel.telemetry.schema.Category;
import com.rensavel.telemetry.schema.Cause;
import com.rensavel.telemetry.schema.Event;
import com.rensavel.telemetry.schema.Level;

import app.di4.AdvancedLocationManager;
import app.network3.Resource;
import app.serialization.AnySerializer;
import app.startup2.LoggingKt;
import app.telemetry2.TelemetryReporter;
import app.telemetry2.TelemetrySource;

import kotlinx.serialization.json.Json;

import cnp.subscription.NotificationSubscriptions;

import features.alerts.PushNotificationDispatcher;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class PushNotificationHandler {

    private final PushNotificationDispatcher notificationPresenter;
    private final AdvancedLocationManager advancedLocationManager;
    private final NotificationSubscriptions cnpSubscriptionInteractor;
    private final TelemetryReporter telemetryLogger;
    private final Json json;

    public PushNotificationHandler(PushNotificationDispatcher notificationPresenter, AdvancedLocationManager advancedLocationManager,
                                   NotificationSubscriptions cnpSubscriptionInteractor,
                                   TelemetryReporter telemetryLogger, Json json) {
        Intrinsics.checkNotNullParameter(notificationPresenter, "notificationPresenter");
        Intrinsics.checkNotNullParameter(advancedLocationManager, "advancedLocationManager");
        Intrinsics.checkNotNullParameter(cnpSubscriptionInteractor, "cnpSubscriptionInteractor");
        Intrinsics.checkNotNullParameter(telemetryLogger, "telemetryLogger");
        Intrinsics.checkNotNullParameter(json, "json");
        this.notificationPresenter = notificationPresenter;
        this.advancedLocationManager = advancedLocationManager;
        this.cnpSubscriptionInteractor = cnpSubscriptionInteractor;
        this.telemetryLogger = telemetryLogger;
        this.json = json;
    }

    public boolean isMissingPayload(RemoteMessage remoteMessage) {
        Intrinsics.checkNotNullParameter(remoteMessage, "remoteMessage");
        // Returns true both when the "data" key is absent and when it maps to null.
        return remoteMessage.getData().get("data") == null;
    }

    public void handleMessage(RemoteMessage remoteMessage) {
        Intrinsics.checkNotNullParameter(remoteMessage, "remoteMessage");
        try {
            // AnySerializer turns the string map into JSON so the model serializer can decode
            // fields by name. A missing required field or a type mismatch throws and ends up in
            // the catch below.
            String payload = json.encodeToString(AnySerializer.INSTANCE, remoteMessage.getData());
            PushNotificationModel pushNotificationModel = json.decodeFromString(PushNotificationModel.Companion.serializer(), payload);
            String msgLocationCode = pushNotificationModel.getLocationCode();
            Iterator<LocationModel> iterator = advancedLocationManager.getLocationModelList().iterator();
            LocationModel userLocation = null;
            // Takes the first location whose place code equals the message code exactly and
            // case-sensitively; because the comparison is null-safe, a null code matches a
            // location whose place code is null.
            while (true) {
                if (iterator.hasNext()) {
                    Object next = iterator.next();
                    LocationModel lm = (LocationModel) next;
                    if (Intrinsics.areEqual(lm.getPlaceCode(), msgLocationCode)) {
                        userLocation = lm;
                        break;
                    }
                } else {
                    break;
                }
            }

            if (userLocation != null) {
                LoggingKt.logDebug(this, "Handling Message -- " + pushNotificationModel);
                notificationPresenter.handlePushNotification(pushNotificationModel);
            } else {
                // The mask marks the arguments that keep their default values.
                telemetryLogger.send(Category.Cnp, Event.PushNotification, Cause.LocationNotSubscribed,
                        Level.Warning, "The user is not subscribed to " + msgLocationCode,
                        null, null, TelemetrySource.PUSH_NOTIFICATION, null, null, null, null);
                // Runs for every message whose location is not among the user's, right after the
                // warning is sent.
                cnpSubscriptionInteractor.clearSubscriptions();
            }
        } catch (Exception e) {
            // The exception is wrapped as an error Resource and reported under the JavascriptError
            // event; the message is then dropped and nothing is shown.
            telemetryLogger.reportResource(Category.Cnp, Event.JavascriptError,
                    Resource.Companion.error$default(Resource.Companion, e, null, 2, null),
                    null, TelemetrySource.PUSH_NOTIFICATION, null);
        }

    }
}
