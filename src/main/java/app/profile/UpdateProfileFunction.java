/*
 * Turns an updated profile into a cold Observable that, on each subscription, sends that profile
 * to the LoginRadius update endpoint using the access token of the account captured at
 * construction. performUpdate builds the query parameters and a new AuthenticationAPI, and
 * converts the profile to JSON with UserProfileMapper. It leaves all emission to
 * UpdateProfileCallback, which emits one result or an error.
 */
package app.profile;

import app.core.log.Logger2;

import com.loginradius.androidsdk.api.AuthenticationAPI;
import com.loginradius.androidsdk.resource.QueryParams;
import com.loginradius.androidsdk.response.userprofile.LoginRadiusUltimateUserProfile;
import com.rensavel.weathereyeandroid.unified.authentication.model.LoginRadiusAccount;

import kotlin.jvm.functions.Function1;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;

final class UpdateProfileFunction implements Function1 {
    final LoginRadiusAccount account;

    UpdateProfileFunction(LoginRadiusAccount account) {
        this.account = account;
    }

    private static void performUpdate(LoginRadiusAccount account, LoginRadiusUltimateUserProfile updatedProfile, ObservableEmitter emitter) {
        Logger2.getInstance().info("LoginRadiusUpdateProfileObservableFactory", "Observable.create<UpdateProfileResponse>");
        final QueryParams queryParams = new QueryParams();
        // The token is read when the update runs, not when this function is built.
        queryParams.setAccess_token(account.getAccessToken());
        AuthenticationAPI api = new AuthenticationAPI();
        Logger2.getInstance().info("LoginRadiusUpdateProfileObservableFactory", "UpdateProfileAPI().getResponse");
        api.updateProfile(queryParams, UserProfileMapper.toJsonObject(updatedProfile), new UpdateProfileCallback(emitter, updatedProfile));
    }

    public final ObservableSource createUpdateObservable(LoginRadiusUltimateUserProfile updatedProfile) {
        // Nothing is sent until subscription, and subscribing twice sends the update twice.
        return Observable.create(emitter -> {
            performUpdate(account, updatedProfile, emitter);
        });
    }

    @Override
    public Object invoke(Object p1) {
        return createUpdateObservable((LoginRadiusUltimateUserProfile) p1);
    }
}
