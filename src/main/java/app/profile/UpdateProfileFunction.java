package app.profile;

import app.core.log.Logger2;

import com.loginradius.androidsdk.api.AuthenticationAPI;
import com.loginradius.androidsdk.resource.QueryParams;
import com.loginradius.androidsdk.response.userprofile.LoginRadiusUltimateUserProfile;
import com.rensavel.weathereyeandroid.unified.authentication.model.LoginRadiusAccount;

import ku.l_2;

import us.s_2;
import us.u_2;
import us.x_2;

/**
 * Turns an updated profile into a stream that sends it, using the access token of the account it
 * was built with.
 */
final class UpdateProfileFunction implements l_2 {
    final LoginRadiusAccount account;

    UpdateProfileFunction(LoginRadiusAccount account) {
        this.account = account;
    }

    private static void performUpdate(LoginRadiusAccount account, LoginRadiusUltimateUserProfile updatedProfile, u_2 emitter) {
        Logger2.getInstance().info("LoginRadiusUpdateProfileObservableFactory", "Observable.create<UpdateProfileResponse>");
        final QueryParams queryParams = new QueryParams();
        queryParams.setAccess_token(account.getAccessToken());
        AuthenticationAPI api = new AuthenticationAPI();
        Logger2.getInstance().info("LoginRadiusUpdateProfileObservableFactory", "UpdateProfileAPI().getResponse");
        // Nothing is emitted here; UpdateProfileCallback emits on this emitter, either a result
        // followed by completion or the error.
        api.updateProfile(queryParams, UserProfileMapper.toJsonObject(updatedProfile), new UpdateProfileCallback(emitter, updatedProfile));
    }

    public final x_2 createUpdateObservable(LoginRadiusUltimateUserProfile updatedProfile) {
        // Each run of the lambda builds new params and a new API object, and sends a new request.
        return s_2.create(emitter -> {
            performUpdate(account, updatedProfile, emitter);
        });
    }

    @Override
    public Object invoke(Object p1) {
        return createUpdateObservable((LoginRadiusUltimateUserProfile) p1);
    }
}
