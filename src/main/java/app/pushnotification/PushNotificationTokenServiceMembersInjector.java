/*
 * Static setters, one per dependency, that each assign straight to a field of
 * PushNotificationTokenService. They perform no null checks, each writes a single field, so the
 * order of calls does not matter, and the target fields must be reachable from this package.
 */
package app.pushnotification;

import com.rensavel.android.common.pushnotification.PushNotificationTokenService;

import app.analytics3.RemoteConfigManager;
import app.di4.AdvancedLocationManager;
import app.location.background.ModelJsonParser;
import app.telemetry2.TelemetryReporter;

import cnp.subscription.NotificationSubscriptions;

import features.alerts.PushNotificationDispatcher;

public abstract class PushNotificationTokenServiceMembersInjector {

    public static void injectAnalytics(PushNotificationTokenService instance, RemoteConfigManager analytics) {
        // The RemoteConfigManager goes into remoteConfigInteractor.
        instance.remoteConfigInteractor = analytics;
    }

    public static void injectTelemetryLogger(PushNotificationTokenService instance, TelemetryReporter telemetryLogger) {
        instance.telemetryLogger = telemetryLogger;
    }

    public static void injectLocationManager(PushNotificationTokenService instance, AdvancedLocationManager advancedLocationManager) {
        instance.advancedLocationManager = advancedLocationManager;
    }

    public static void injectSettings(PushNotificationTokenService instance, ModelJsonParser kotlinSerializationIntegration) {
        // The ModelJsonParser goes into kotlinSerializationIntegration.
        instance.kotlinSerializationIntegration = kotlinSerializationIntegration;
    }

    public static void injectImminentLogic(PushNotificationTokenService instance, PushMessageHandler imminentRainOrSnowService) {
        // A PushMessageHandler goes into imminentRainOrSnowService.
        instance.imminentRainOrSnowService = imminentRainOrSnowService;
    }

    public static void injectSubscriptionInteractor(PushNotificationTokenService instance, NotificationSubscriptions cnpSubscriptionInteractor) {
        instance.cnpSubscriptionInteractor = cnpSubscriptionInteractor;
    }

    public static void injectNotificationPresenter(PushNotificationTokenService instance, PushNotificationDispatcher notificationPresenter) {
        instance.notificationPresenter = notificationPresenter;
    }

    public static void injectPushHandler(PushNotificationTokenService instance, PushNotificationHandler pushHandler) {
        // The PushNotificationHandler goes into cnp2PushNotificationTokenService.
        instance.cnp2PushNotificationTokenService = pushHandler;
    }
}
