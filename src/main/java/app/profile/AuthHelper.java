/*
 * Helpers for LoginRadius authentication: a new AuthenticationAPI for the injection factory, and a
 * UserProfile token built from the current account's access token and the given name.
 */
package app.profile;

import com.loginradius.androidsdk.api.AuthenticationAPI;
import com.rensavel.weathereyeandroid.unified.authentication.model.LoginRadiusAccount;

import javax.inject.Provider;

public abstract class AuthHelper {
    static AuthenticationAPI createAuthApi() {
        return new AuthenticationAPI();
    }

    static UserProfile createToken(String name, Provider accountProvider) {
        LoginRadiusAccount account = (LoginRadiusAccount) accountProvider.get();
        // A missing account or token falls back to an empty string, so a UserProfile is still
        // built.
        String accessToken = account != null && account.getAccessToken() != null ? account.getAccessToken() : "";
        return new UserProfile(accessToken, name);
    }
}
