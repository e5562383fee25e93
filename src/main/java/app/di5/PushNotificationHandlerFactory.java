/*
 * Builds a PushNotificationHandler on demand. create or the constructor stores an AppModule and
 * five raw providers, and each get() reads them in parameter order, casts each value and passes
 * them to provideFeature. provideFeature calls AppModule.provideLocationNotificationHandler with
 * the same five values in the same order and passes the result through js.e_2.f. No result is
 * kept, so each get() call repeats the whole chain.
 */
package app.di5;

import app.di4.AdvancedLocationManager;
import app.pushnotification.PushNotificationHandler;
import app.telemetry2.TelemetryReporter;
import cnp.subscription.NotificationSubscriptions;
import features.alerts.PushNotificationDispatcher;

public final class PushNotificationHandlerFactory implements dagger.internal.Factory<PushNotificationHandler> {
    private final AppModule component;
    /**
     * Raw provider whose value is cast to PushNotificationDispatcher in get(), so a provider of
     * another type fails there with ClassCastException.
     */
    private final javax.inject.Provider notificationDispatcherProvider;
    private final javax.inject.Provider locationManagerProvider;
    private final javax.inject.Provider notificationSubscriptionsProvider;
    private final javax.inject.Provider telemetryReporterProvider;
    /**
     * Supplies the kotlinx.serialization Json instance that is passed as the last argument.
     */
    private final javax.inject.Provider jsonProvider;

    public PushNotificationHandlerFactory(AppModule component, javax.inject.Provider notificationDispatcherProvider,
        javax.inject.Provider locationManagerProvider, javax.inject.Provider notificationSubscriptionsProvider, javax.inject.Provider telemetryReporterProvider,
        javax.inject.Provider jsonProvider) {
        this.component = component;
        this.notificationDispatcherProvider = notificationDispatcherProvider;
        this.locationManagerProvider = locationManagerProvider;
        this.notificationSubscriptionsProvider = notificationSubscriptionsProvider;
        this.telemetryReporterProvider = telemetryReporterProvider;
        this.jsonProvider = jsonProvider;
    }

    /**
     * Gives the same result as calling the constructor with these arguments in this order.
     */
    public static PushNotificationHandlerFactory create(AppModule component, javax.inject.Provider notificationDispatcherProvider,
        javax.inject.Provider locationManagerProvider, javax.inject.Provider notificationSubscriptionsProvider, javax.inject.Provider telemetryReporterProvider,
        javax.inject.Provider jsonProvider) {
        return new PushNotificationHandlerFactory(component, notificationDispatcherProvider, locationManagerProvider,
            notificationSubscriptionsProvider, telemetryReporterProvider, jsonProvider);
    }

    public static PushNotificationHandler provideFeature(AppModule component, PushNotificationDispatcher notificationDispatcher,
        AdvancedLocationManager locationManager, NotificationSubscriptions notificationSubscriptions,
        TelemetryReporter telemetryReporter, kotlinx.serialization.json.Json json) {
        return js.e_2.f(component.provideLocationNotificationHandler(
            notificationDispatcher, locationManager, notificationSubscriptions, telemetryReporter, json));
    }

    @Override
    public PushNotificationHandler get() {
        // Each cast must match the provideFeature parameter it feeds. Swapping two providers of
        // different types in the constructor call would show up only here, as a ClassCastException
        // at the first mismatched cast.
        return provideFeature(component,
            (PushNotificationDispatcher) notificationDispatcherProvider.get(),
            (AdvancedLocationManager) locationManagerProvider.get(),
            (NotificationSubscriptions) notificationSubscriptionsProvider.get(),
            (TelemetryReporter) telemetryReporterProvider.get(),
            (kotlinx.serialization.json.Json) jsonProvider.get());
    }
}
