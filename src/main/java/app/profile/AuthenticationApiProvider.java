/*
 * Dagger factory for AuthenticationAPI; each get call builds a new one through AuthHelper and
 * passes it through e_2.f before casting.
 */
package app.profile;

import com.loginradius.androidsdk.api.AuthenticationAPI;

import dagger.internal.Factory;
import js.e_2;

public final class AuthenticationApiProvider implements Factory {
    public static AuthenticationAPI createApi() {
        return (AuthenticationAPI) e_2.f(AuthHelper.createAuthApi());
    }

    @Override
    public AuthenticationAPI get() {
        return createApi();
    }
}
