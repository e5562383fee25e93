/*
 * Supplies a notification builder through Dagger's Factory interface by forwarding to
 * NotificationModule.createNotificationBuilder. Both get() and the static
 * provideNotificationBuilder take the same path. The module constructs a new builder on each call
 * and nothing here caches one, so every call yields a fresh builder.
 */
package notification.di;

import androidx.core.app.NotificationCompat;

import dagger.internal.Factory;

import js.e_2;

public final class NotificationBuilderProvider implements Factory {
    private final NotificationModule module;

    public NotificationBuilderProvider(NotificationModule notificationModule) {
        this.module = notificationModule;
    }

    public static NotificationBuilderProvider create(NotificationModule notificationModule) {
        return new NotificationBuilderProvider(notificationModule);
    }

    public static NotificationCompat.Builder provideNotificationBuilder(NotificationModule notificationModule) {
        return (NotificationCompat.Builder) e_2.f(notificationModule.createNotificationBuilder());
    }

    @Override
    public NotificationCompat.Builder get() {
        return provideNotificationBuilder(this.module);
    }
}
