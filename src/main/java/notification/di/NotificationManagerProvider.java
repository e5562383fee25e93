/*
 * Supplies a NotificationManagerCompat through Dagger's Factory interface. get() passes the stored
 * module to the static provideNotificationManager, which calls createNotificationManager on it. No
 * result is kept, so every get() asks the module again, and the module wraps the application
 * context each time.
 */
package notification.di;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.Factory;

import js.e_2;

public final class NotificationManagerProvider implements Factory {
    private final NotificationModule module;

    public NotificationManagerProvider(NotificationModule notificationModule) {
        this.module = notificationModule;
    }

    public static NotificationManagerProvider create(NotificationModule notificationModule) {
        return new NotificationManagerProvider(notificationModule);
    }

    public static NotificationManagerCompat provideNotificationManager(NotificationModule notificationModule) {
        return (NotificationManagerCompat) e_2.f(notificationModule.createNotificationManager());
    }

    @Override
    public NotificationManagerCompat get() {
        return provideNotificationManager(this.module);
    }
}
