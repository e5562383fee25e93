/*
 * Supplies the OnGoingNotificationPresenter that joins the notification view, the observing
 * presenter, the state repository, the work scheduler, the location manager and the analytics
 * logger. get() resolves six providers, casts each value and passes them, with the module, to
 * provideObservingPresenter, which forwards to NotificationModule.createWorkPresenter. That module
 * call first sets the view on the observing presenter. Each get() therefore builds a new combined
 * presenter and also rewires whichever presenter instance presenterProvider returned.
 */
package notification.di;

import dagger.internal.Factory;

import js.e_2;

import javax.inject.Provider;

import notification.ui.OngoingNotificationView;
import notification2.OngoingNotificationPresenter;
import app.location.background.JsonPreference;
import app.notification.ongoing.OnGoingNotificationPresenter;
import app.notification.ongoing.WorkScheduler;
import app.di4.AdvancedLocationManager;
import app.followme.AnalyticsLogger;

public final class ObservingPresenterProvider implements Factory {
    private final Provider firebaseManagerProvider;
    private final Provider locationManagerProvider;
    private final NotificationModule module;
    private final Provider presenterProvider;
    private final Provider repositoryProvider;
    private final Provider viewProvider;
    private final Provider workSchedulerProvider;

    /**
     * The constructor order is view, presenter, repository, scheduler, location manager, logger.
     * This differs from the order in which the fields are declared; create and get() follow the
     * constructor order.
     */
    public ObservingPresenterProvider(NotificationModule notificationModule, Provider viewProvider, Provider presenterProvider, Provider repositoryProvider, Provider workSchedulerProvider, Provider locationManagerProvider, Provider firebaseManagerProvider) {
        this.module = notificationModule;
        this.viewProvider = viewProvider;
        this.presenterProvider = presenterProvider;
        this.repositoryProvider = repositoryProvider;
        this.workSchedulerProvider = workSchedulerProvider;
        this.locationManagerProvider = locationManagerProvider;
        this.firebaseManagerProvider = firebaseManagerProvider;
    }

    public static ObservingPresenterProvider create(NotificationModule notificationModule, Provider viewProvider, Provider presenterProvider, Provider repositoryProvider, Provider workSchedulerProvider, Provider locationManagerProvider, Provider firebaseManagerProvider) {
        return new ObservingPresenterProvider(notificationModule, viewProvider, presenterProvider, repositoryProvider, workSchedulerProvider, locationManagerProvider, firebaseManagerProvider);
    }

    /**
     * Route for values that are already resolved. The cast narrows the result of e_2.f back to
     * OnGoingNotificationPresenter.
     */
    public static OnGoingNotificationPresenter provideObservingPresenter(NotificationModule notificationModule, OngoingNotificationView ongoingNotificationView, OngoingNotificationPresenter ongoingNotificationPresenter, JsonPreference jsonPreference, WorkScheduler workScheduler, AdvancedLocationManager advancedLocationManager, AnalyticsLogger analyticsLogger) {
        return (OnGoingNotificationPresenter) e_2.f(notificationModule.createWorkPresenter(ongoingNotificationView, ongoingNotificationPresenter, jsonPreference, workScheduler, advancedLocationManager, analyticsLogger));
    }

    /**
     * The providers are read left to right on every call, from the view to the logger, so each
     * get() asks all six of them again.
     */
    @Override
    public OnGoingNotificationPresenter get() {
        // Every provider is typed only as Provider, so a swapped wiring still compiles. It then fails
        // here with ClassCastException, not at construction.
        return provideObservingPresenter(this.module, (OngoingNotificationView) this.viewProvider.get(), (OngoingNotificationPresenter) this.presenterProvider.get(), (JsonPreference) this.repositoryProvider.get(), (WorkScheduler) this.workSchedulerProvider.get(), (AdvancedLocationManager) this.locationManagerProvider.get(), (AnalyticsLogger) this.firebaseManagerProvider.get());
    }
}
