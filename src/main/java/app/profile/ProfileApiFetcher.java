/*
 * Builds a UserProfile from an auth token and a provider through AuthHelper.createToken and casts
 * the result; Dagger's checkNotNullFromProvides throws if that call returned null.
 */
package app.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProfileApiFetcher implements Factory {
    public static UserProfile fetchResponse(
            String authToken, 
            javax.inject.Provider requestBody) {

        Object profileRequest = AuthHelper.createToken(authToken, requestBody);
        return (UserProfile)Preconditions.checkNotNullFromProvides(profileRequest);
    }
}
