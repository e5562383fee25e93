package locale.receiver;

import com.rensavel.android.common.receiver.LocaleChangedReceiver;

import analytics2.ComScoreTracker;

import app.core.DispatcherProvider;
import app.location3.LocationSyncManager;
import app.notification.ongoing.OnGoingNotificationPresenter;

import cnp.subscription.NotificationSubscriptions;

/**
 * Static setters that store each dependency directly in the matching field of a
 * LocaleChangedReceiver, one method per field. They do no checks, so a null argument is stored as
 * given, and calling a setter twice keeps the last value. Each must be called on the receiver
 * before any code reads that field. The class is abstract and has only static members, so it is
 * used without creating instances.
 */
public abstract class LocaleChangedReceiverInjector {
    public static void injectOnGoingNotificationManager(LocaleChangedReceiver localeChangedReceiver, OnGoingNotificationPresenter onGoingNotificationPresenter) {
        localeChangedReceiver.onGoingNotificationManager = onGoingNotificationPresenter;
    }

    public static void injectCnpSubscriptionInteractor(LocaleChangedReceiver localeChangedReceiver, NotificationSubscriptions notificationSubscriptions) {
        localeChangedReceiver.cnpSubscriptionInteractor = notificationSubscriptions;
    }

    public static void injectComScoreManager(LocaleChangedReceiver localeChangedReceiver, ComScoreTracker comScoreTracker) {
        localeChangedReceiver.comScoreManager = comScoreTracker;
    }

    public static void injectDispatcherProvider(LocaleChangedReceiver localeChangedReceiver, DispatcherProvider dispatcherProvider) {
        localeChangedReceiver.dispatcherProvider = dispatcherProvider;
    }

    public static void injectLocationSyncInteractor(LocaleChangedReceiver localeChangedReceiver, LocationSyncManager locationSyncManager) {
        localeChangedReceiver.locationSyncInteractor = locationSyncManager;
    }
}
