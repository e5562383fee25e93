/*
 * Supplies an OngoingNotificationView through Dagger's Factory interface. It keeps the module plus
 * five untyped providers. get() pulls one value from each provider, casts it, and hands all five
 * to provideNotificationView, which forwards them to NotificationModule.createNotificationView.
 * Nothing is cached, so every get() calls each of the five providers again and yields the view the
 * module builds for that call.
 */
package notification.di;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.sdk.SdkVersionProvider;

import app.permissions2.BackgroundLabelProvider;

import notification.ui.OngoingNotificationView;

import notification2.OngoingNotificationPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;

import js.e_2;

public final class NotificationViewProvider implements Factory {
    private final NotificationModule module;
    private final Provider notificationBuilderProvider;
    private final Provider notificationManagerProvider;
    private final Provider permissionLabelProvider;
    private final Provider presenterProvider;
    private final Provider sdkVersionProvider;

    /**
     * The order is presenter, builder, manager, SDK version, label provider. create and get() both
     * follow it. All five are typed Provider, so reordering one call site compiles but fails at the
     * casts in get().
     */
    public NotificationViewProvider(NotificationModule notificationModule, Provider presenterProvider, Provider notificationBuilderProvider, Provider notificationManagerProvider, Provider sdkVersionProvider, Provider permissionLabelProvider) {
        // Construction only stores the providers; none of them is called until get().
        this.module = notificationModule;
        this.presenterProvider = presenterProvider;
        this.notificationBuilderProvider = notificationBuilderProvider;
        this.notificationManagerProvider = notificationManagerProvider;
        this.sdkVersionProvider = sdkVersionProvider;
        this.permissionLabelProvider = permissionLabelProvider;
    }

    public static NotificationViewProvider create(NotificationModule notificationModule, Provider presenterProvider, Provider notificationBuilderProvider, Provider notificationManagerProvider, Provider sdkVersionProvider, Provider permissionLabelProvider) {
        return new NotificationViewProvider(notificationModule, presenterProvider, notificationBuilderProvider, notificationManagerProvider, sdkVersionProvider, permissionLabelProvider);
    }

    /**
     * Takes values that are already resolved. get() resolves each provider and then calls this
     * method, so both routes end in the same module call.
     */
    public static OngoingNotificationView provideNotificationView(NotificationModule notificationModule, OngoingNotificationPresenter ongoingNotificationPresenter, NotificationCompat.Builder notificationBuilder, NotificationManagerCompat notificationManager, SdkVersionProvider sdkVersionProvider2, BackgroundLabelProvider backgroundLabelProvider) {
        return (OngoingNotificationView) e_2.f(notificationModule.createNotificationView(ongoingNotificationPresenter, notificationBuilder, notificationManager, sdkVersionProvider2, backgroundLabelProvider));
    }

    @Override
    public OngoingNotificationView get() {
        // Java evaluates the arguments left to right, so the presenter is resolved first and the
        // label provider last. A provider that throws stops the later providers from being asked.
        return provideNotificationView(this.module, (OngoingNotificationPresenter) this.presenterProvider.get(), (NotificationCompat.Builder) this.notificationBuilderProvider.get(), (NotificationManagerCompat) this.notificationManagerProvider.get(), (SdkVersionProvider) this.sdkVersionProvider.get(), (BackgroundLabelProvider) this.permissionLabelProvider.get());
    }
}
