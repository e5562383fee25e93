package app.profile;

import js.Factory;
import js.Preconditions;

public abstract class ProfileApiFetcher implements Factory {
    /**
     * The result is cast to UserProfile; any other non-null type throws ClassCastException.
     */
    public static UserProfile fetchResponse(
            String authToken, 
            yt.a_2 requestBody) {

        Object profileRequest = AuthHelper.createToken(authToken, requestBody);
        return (UserProfile)Preconditions.f(profileRequest);
    }
}
