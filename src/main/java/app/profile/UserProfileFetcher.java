/*
 * Reads the full LoginRadius user profile for a token. Each subscription to createObservable
 * builds a new AuthenticationAPI and sets the token's access token on the query. EmitterCallback
 * then feeds the SDK's answer into the emitter.
 */
package app.profile;

import app.core.log.Logger2;
import app.signin.EmitterCallback;

import com.loginradius.androidsdk.api.AuthenticationAPI;
import com.loginradius.androidsdk.resource.QueryParams;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public final class UserProfileFetcher extends TokenRequestFunction {

    private static void fetchProfile(UserProfile token, ObservableEmitter emitter) {
        AuthenticationAPI api = new AuthenticationAPI();
        QueryParams params = new QueryParams();
        params.setAccess_token(token.getAccessToken());
        Logger2.getInstance().info("UltimateProfileObservableObservableBuilder", "UserProfileAPI().getResponse");
        api.readAllUserProfile(params, new EmitterCallback(emitter, true));
    }

    @Override
    public Observable createObservable(UserProfile token) {
        return Observable.create(emitter -> fetchProfile(token, emitter));
    }
}
