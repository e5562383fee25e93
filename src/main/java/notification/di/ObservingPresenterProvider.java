package notification.di;

import js.c_2;

import js.e_2;

import yt.a_2;

import notification.ui.OngoingNotificationView;
import notification2.OngoingNotificationPresenter;
import app.location.background.JsonPreference;
import app.notification.ongoing.OnGoingNotificationPresenter;
import app.notification.ongoing.WorkScheduler;
import app.di4.AdvancedLocationManager;
import app.followme.AnalyticsLogger;

/**
 * Each get() asks all six providers again and builds a new OnGoingNotificationPresenter. Whether
 * the view and inner presenter are shared with other consumers depends only on those providers.
 */
public final class ObservingPresenterProvider implements c_2 {
    private final a_2 firebaseManagerProvider;
    private final a_2 locationManagerProvider;
    private final NotificationModule module;
    private final a_2 presenterProvider;
    private final a_2 repositoryProvider;
    private final a_2 viewProvider;
    private final a_2 workSchedulerProvider;

    /**
     * The constructor takes view, presenter, repository, scheduler, location, firebase. This
     * differs from the field declaration order but matches the argument order that get() passes to
     * createWorkPresenter.
     */
    public ObservingPresenterProvider(NotificationModule notificationModule, a_2 viewProvider, a_2 presenterProvider, a_2 repositoryProvider, a_2 workSchedulerProvider, a_2 locationManagerProvider, a_2 firebaseManagerProvider) {
        this.module = notificationModule;
        this.viewProvider = viewProvider;
        this.presenterProvider = presenterProvider;
        this.repositoryProvider = repositoryProvider;
        this.workSchedulerProvider = workSchedulerProvider;
        this.locationManagerProvider = locationManagerProvider;
        this.firebaseManagerProvider = firebaseManagerProvider;
    }

    public static ObservingPresenterProvider create(NotificationModule notificationModule, a_2 viewProvider, a_2 presenterProvider, a_2 repositoryProvider, a_2 workSchedulerProvider, a_2 locationManagerProvider, a_2 firebaseManagerProvider) {
        return new ObservingPresenterProvider(notificationModule, viewProvider, presenterProvider, repositoryProvider, workSchedulerProvider, locationManagerProvider, firebaseManagerProvider);
    }

    public static OnGoingNotificationPresenter provideObservingPresenter(NotificationModule notificationModule, OngoingNotificationView ongoingNotificationView, OngoingNotificationPresenter ongoingNotificationPresenter, JsonPreference jsonPreference, WorkScheduler workScheduler, AdvancedLocationManager advancedLocationManager, AnalyticsLogger analyticsLogger) {
        return (OnGoingNotificationPresenter) e_2.f(notificationModule.createWorkPresenter(ongoingNotificationView, ongoingNotificationPresenter, jsonPreference, workScheduler, advancedLocationManager, analyticsLogger));
    }

    @Override
    public OnGoingNotificationPresenter get() {
        // Every provider is typed only as a_2, so a swapped wiring still compiles. It then fails
        // here with ClassCastException, not at construction.
        return provideObservingPresenter(this.module, (OngoingNotificationView) this.viewProvider.get(), (OngoingNotificationPresenter) this.presenterProvider.get(), (JsonPreference) this.repositoryProvider.get(), (WorkScheduler) this.workSchedulerProvider.get(), (AdvancedLocationManager) this.locationManagerProvider.get(), (AnalyticsLogger) this.firebaseManagerProvider.get());
    }
}
