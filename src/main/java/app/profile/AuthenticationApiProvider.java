package app.profile;

import com.loginradius.androidsdk.api.AuthenticationAPI;

import js.c_2;
import js.e_2;

public final class AuthenticationApiProvider implements c_2 {
    public static AuthenticationAPI createApi() {
        // Each call builds a new AuthenticationAPI through AuthHelper.
        return (AuthenticationAPI) e_2.f(AuthHelper.createAuthApi());
    }

    @Override
    public AuthenticationAPI get() {
        return createApi();
    }
}
