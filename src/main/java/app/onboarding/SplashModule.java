/*
 * Provides the splash-screen collaborators: an advertising id provider bound to the application
 * Context, an AdvertisingIdSource that combines that kind of provider with the location gate and
 * the user settings, and the SplashImageView taken from the running SplashScreenActivity. The
 * source depends on an AdvertisingIdProvider, so the provider has to be available first.
 */
package app.onboarding;

import android.content.Context;

import ads5.AdvertisingIdProvider;
import ads5.AdvertisingIdRepository;
import ads5.AdvertisingIdSource;
import ads5.PlayServicesAdvertisingIdProvider;
import app.account.handler.SplashImageView;
import app.followme.LocationGate;
import app.settings4.UserSettingsHolder;
import com.rensavel.android.features.onboarding.view.SplashScreenActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SplashModule {

    public final AdvertisingIdProvider provideAdvertisingIdClientWrapper(
            Context context
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Switches to the application Context instead of keeping the one passed in, which may be
        // an Activity with a shorter life than the provider.
        Context processContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(processContext, "context.applicationContext");
        return new PlayServicesAdvertisingIdProvider(processContext);
    }

    public final AdvertisingIdSource provideAdvertisingPreferences(
            LocationGate privacyManager,
            AdvertisingIdProvider advertisingIdClientWrapper,
            UserSettingsHolder userSettingRepository
    ) {
        Intrinsics.checkNotNullParameter(privacyManager, "privacyManager");
        Intrinsics.checkNotNullParameter(advertisingIdClientWrapper, "advertisingIdClientWrapper");
        Intrinsics.checkNotNullParameter(userSettingRepository, "userSettingRepository");
        // The constructor takes its arguments in a different order from this method: gate, then
        // settings, then provider.
        return new AdvertisingIdRepository(privacyManager, userSettingRepository, advertisingIdClientWrapper);
    }

    public final SplashImageView provideSplashNavigator(SplashScreenActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        return activity.getContentHelper();
    }
}
