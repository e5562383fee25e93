package app.di5;

import app.di4.AdvancedLocationManager;
import app.pushnotification.PushNotificationHandler;
import app.telemetry2.TelemetryReporter;
import cnp.subscription.NotificationSubscriptions;
import features.alerts.PushNotificationDispatcher;

/**
 * Keeps the providers, not their values, so every dependency is fetched again on each get().
 */
public final class PushNotificationHandlerFactory implements js.c_2<PushNotificationHandler> {
    private final AppModule component;
    private final yt.a_2 notificationDispatcherProvider;
    private final yt.a_2 locationManagerProvider;
    private final yt.a_2 notificationSubscriptionsProvider;
    private final yt.a_2 telemetryReporterProvider;
    private final yt.a_2 jsonProvider;

    /**
     * Constructor parameter order must match create() and the field each provider feeds in get().
     */
    public PushNotificationHandlerFactory(AppModule component, yt.a_2 notificationDispatcherProvider,
        yt.a_2 locationManagerProvider, yt.a_2 notificationSubscriptionsProvider, yt.a_2 telemetryReporterProvider,
        yt.a_2 jsonProvider) {
        this.component = component;
        this.notificationDispatcherProvider = notificationDispatcherProvider;
        this.locationManagerProvider = locationManagerProvider;
        this.notificationSubscriptionsProvider = notificationSubscriptionsProvider;
        this.telemetryReporterProvider = telemetryReporterProvider;
        this.jsonProvider = jsonProvider;
    }

    public static PushNotificationHandlerFactory create(AppModule component, yt.a_2 notificationDispatcherProvider,
        yt.a_2 locationManagerProvider, yt.a_2 notificationSubscriptionsProvider, yt.a_2 telemetryReporterProvider,
        yt.a_2 jsonProvider) {
        return new PushNotificationHandlerFactory(component, notificationDispatcherProvider, locationManagerProvider,
            notificationSubscriptionsProvider, telemetryReporterProvider, jsonProvider);
    }

    /**
     * The argument order here is the order passed to provideLocationNotificationHandler; keep the
     * two lists aligned.
     */
    public static PushNotificationHandler provideFeature(AppModule component, PushNotificationDispatcher notificationDispatcher,
        AdvancedLocationManager locationManager, NotificationSubscriptions notificationSubscriptions,
        TelemetryReporter telemetryReporter, ay.a_2 json) {
        return js.e_2.f(component.provideLocationNotificationHandler(
            notificationDispatcher, locationManager, notificationSubscriptions, telemetryReporter, json));
    }

    @Override
    public PushNotificationHandler get() {
        // Each provider result is cast to its expected type, and a provider yielding the wrong
        // type fails here with ClassCastException.
        return provideFeature(component,
            (PushNotificationDispatcher) notificationDispatcherProvider.get(),
            (AdvancedLocationManager) locationManagerProvider.get(),
            (NotificationSubscriptions) notificationSubscriptionsProvider.get(),
            (TelemetryReporter) telemetryReporterProvider.get(),
            (ay.a_2) jsonProvider.get());
    }
}
