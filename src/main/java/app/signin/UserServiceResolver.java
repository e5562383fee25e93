/*
 * Dagger factory helper that builds a UserDeleter from the NewZuluUserService and a string via
 * SocialSignInHelper. It throws if the result is null.
 */
package app.signin;

import com.rensavel.weathereyeandroid.unified.newzulu.NewZuluUserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import user.deletion.UserDeleter;

public abstract class UserServiceResolver implements Factory {
    public static UserDeleter createUserDeleter(NewZuluUserService userService, String str) {
        return (UserDeleter) Preconditions.checkNotNullFromProvides(SocialSignInHelper.createUgcUserFlowFactory(userService, str));
    }
}
