/*
 * Turns incoming push data into Android notifications and posts them. Each of the three handlers
 * asks NotificationFactory for a list of notification models and passes it to showNotifications.
 * That method filters the list through SeenNotificationFilter, posts what remains and may send
 * telemetry for each one. It then marks the filtered list as seen in SeenNotificationStore.
 * Whether telemetry is sent depends on a remote config flag held in a Lazy, so the config is not
 * read until the first notification is posted.
 */
package features.alerts;

import android.app.NotificationManager;

import com.rensavel.android.common.configuration.model.Cnp2RemoteConfig;
import com.rensavel.android.common.pushnotification.model.PushNotificationModel;
import com.rensavel.android.common.pushnotification.model.PushNotificationPayloadModel;
import com.rensavel.android.features.alerts.model.NotificationModel;
import com.rensavel.telemetry.schema.Category;
import com.rensavel.telemetry.schema.Cause;
import com.rensavel.telemetry.schema.Event;
import com.rensavel.telemetry.schema.Level;

import alerts.NotificationFactory;
import alerts.SeenNotificationFilter;
import alerts.SeenNotificationStore;

import app.analytics3.RemoteConfigManager;
import app.telemetry2.TelemetryReporter;
import app.telemetry2.TelemetrySource;

import java.util.List;

import lu.o0_2;
import lu.s_2;

import kotlin.Lazy;
import zt.n_2;

public final class PushNotificationDispatcher {

    private final NotificationFactory notificationBuilder;

    private final NotificationManager notificationManager;

    private final RemoteConfigManager remoteConfigInteractor;

    private final SeenNotificationFilter notificationFilterInteractor;

    private final SeenNotificationStore notificationDetailsSaverInteractor;

    private final TelemetryReporter telemetryLogger;

    /**
     * Holds a Boolean; isTelemetryEnabled unboxes it on each call.
     */
    private final Lazy telemetryEnabled;

    public PushNotificationDispatcher(NotificationFactory notificationBuilder, NotificationManager notificationManager, TelemetryReporter telemetryLogger, RemoteConfigManager remoteConfigInteractor, SeenNotificationFilter notificationFilterInteractor, SeenNotificationStore notificationDetailsSaverInteractor) {
        s_2.j(notificationBuilder, "notificationBuilder");
        s_2.j(notificationManager, "notificationManager");
        s_2.j(telemetryLogger, "telemetryLogger");
        s_2.j(remoteConfigInteractor, "remoteConfigInteractor");
        s_2.j(notificationFilterInteractor, "notificationFilterInteractor");
        s_2.j(notificationDetailsSaverInteractor, "notificationDetailsSaverInteractor");
        this.notificationBuilder = notificationBuilder;
        this.notificationManager = notificationManager;
        this.telemetryLogger = telemetryLogger;
        this.remoteConfigInteractor = remoteConfigInteractor;
        this.notificationFilterInteractor = notificationFilterInteractor;
        this.notificationDetailsSaverInteractor = notificationDetailsSaverInteractor;
        // Read lazily from the remote config on first use
        this.telemetryEnabled = n_2.a(() -> ((Cnp2RemoteConfig) this.remoteConfigInteractor.getConfigByKClass(o0_2.b(Cnp2RemoteConfig.class))).getTelemetryEnabled());
    }

    private final boolean isTelemetryEnabled() {
        return ((Boolean) this.telemetryEnabled.getValue()).booleanValue();
    }

    /**
     * Only the filtered list is posted and marked seen; marking runs after every notify, so if a
     * notify throws, nothing from this batch is marked.
     */
    private final void showNotifications(List list) {
        List notifications = this.notificationFilterInteractor.filterNotifications(list);
        for (NotificationModel it : (List<NotificationModel>) notifications) {
            // NotificationManager replaces an already shown notification that has the same id.
            this.notificationManager.notify(it.getId(), it.getNotification());
            // The flag is checked per notification; models without an original push model are
            // posted but not logged.
            if (isTelemetryEnabled()) {
                PushNotificationModel pushModel = it.getOriginalModel();
                if (pushModel != null) {
                    this.telemetryLogger.send(Category.Cnp, Event.PushNotification, Cause.PSAReceived, Level.Info, pushModel.toString(), null, null, TelemetrySource.PUSH_NOTIFICATION, null, null, null, null);
                }
            }
        }
        this.notificationDetailsSaverInteractor.markAsSeen(notifications);
    }

    public final void handlePushNotification(PushNotificationModel pushNotificationModel) {
        s_2.j(pushNotificationModel, "pushNotificationModel");
        // The push path passes false to the builder, while the alert path below passes true.
        showNotifications(NotificationFactory.buildNotificationsDefault(this.notificationBuilder, pushNotificationModel, false, 2, null));
    }

    public final void handleAlertNotification(PushNotificationModel pushNotificationModel) {
        s_2.j(pushNotificationModel, "pushNotificationModel");
        showNotifications(this.notificationBuilder.buildNotifications(pushNotificationModel, true));
    }

    public final void handlePayloadNotification(PushNotificationPayloadModel pushNotificationPayloadModel) {
        s_2.j(pushNotificationPayloadModel, "pushNotificationPayloadModel");
        // Payload models go through their own builder method but share the same filtering, posting
        // and marking.
        showNotifications(this.notificationBuilder.buildPayloadNotifications(pushNotificationPayloadModel));
    }
}
