/*
 * Static injection hook that builds a new AccessTokenRequester from a token, a profile reader and
 * a provider name on every call.
 */
package app.signin;

import app.profile.CustomObjectReader;

import dagger.internal.Factory;

public abstract class AccessTokenRequesterFactory implements Factory {

    public static AccessTokenRequester createAccessTokenRequester(String accessToken, CustomObjectReader userApi, String provider) {
        return new AccessTokenRequester(accessToken, userApi, provider);
    }
}
