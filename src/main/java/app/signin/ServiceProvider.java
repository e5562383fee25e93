/*
 * Supplies a LoginRequest built by SocialSignInHelper.createLoginRequest, both through the static
 * provides method and through get. Dagger's check rejects a null result.
 */
package app.signin;

import app.login.LoginRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceProvider implements Factory<LoginRequest> {
    public static LoginRequest provideService() {
        return Preconditions.checkNotNullFromProvides(SocialSignInHelper.createLoginRequest());
    }

    @Override
    public LoginRequest get() {
        return provideService();
    }

    public ServiceProvider() {
    }
}
