/*
 * Static provider helper that obtains the SplashImageView from the given SplashScreenActivity
 * through SplashModule, and throws if the activity yields null.
 */
package app.onboarding;

import app.account.handler.SplashImageView;
import com.rensavel.android.features.onboarding.view.SplashScreenActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SplashNavigatorFactory implements Factory<SplashImageView> {
  public static SplashImageView provideInstance(SplashModule module,
      SplashScreenActivity activityProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideSplashNavigator(activityProvider));
  }
}
