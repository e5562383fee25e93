/*
 * Dagger factory whose only dependency is the module: each get forwards to the static provide,
 * which casts the module's providePushTokenService result to PushNotificationTokenService and
 * throws if that result is null.
 */
package app.di4;

import com.rensavel.android.common.pushnotification.PushNotificationTokenService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PushNotificationTokenServiceFactory implements Factory {
    private final AppModule locationModule;

    public PushNotificationTokenServiceFactory(AppModule locationModule) {
        this.locationModule = locationModule;
    }

    public static PushNotificationTokenServiceFactory create(AppModule locationModule) {
        return new PushNotificationTokenServiceFactory(locationModule);
    }

    public static PushNotificationTokenService provide(AppModule locationModule) {
        return (PushNotificationTokenService) Preconditions.checkNotNullFromProvides(locationModule.providePushTokenService());
    }

    @Override
    public PushNotificationTokenService get() {
        return provide(locationModule);
    }
}
