/*
 * Bridges the LoginRadius AsyncHandler callbacks of a profile update into an Rx emitter. On
 * success it logs, emits one UpdateProfileResult pairing the server response with the profile that
 * was sent, and completes; on failure it logs and forwards the Throwable as onError.
 */
package app.profile;

import app.core.log.Logger2;

import com.loginradius.androidsdk.handler.AsyncHandler;
import com.loginradius.androidsdk.response.UpdateProfileResponse;
import com.loginradius.androidsdk.response.userprofile.LoginRadiusUltimateUserProfile;

import io.reactivex.ObservableEmitter;

public final class UpdateProfileCallback implements AsyncHandler {
    final ObservableEmitter emitter;
    final LoginRadiusUltimateUserProfile updatedProfile;

    UpdateProfileCallback(ObservableEmitter emitter, LoginRadiusUltimateUserProfile updatedProfile) {
        this.emitter = emitter;
        this.updatedProfile = updatedProfile;
    }

    public void onUpdateSuccess(UpdateProfileResponse data) {
        Logger2.getInstance().info("LoginRadiusUpdateProfileObservableFactory", "UpdateProfileAPI().getResponse.onSuccess");
        io.reactivex.Emitter observer = emitter;
        LoginRadiusUltimateUserProfile profile = updatedProfile;
        // The profile comes from the constructor, not the response, so downstream sees exactly
        // what was submitted.
        observer.onNext(new UpdateProfileProcessor.UpdateProfileResult(data, profile));
        emitter.onComplete();
    }

    @Override
    public void onFailure(Throwable error, String message) {
        Logger2.getInstance().errorWithThrowable("LoginRadiusUpdateProfileObservableFactory", "UpdateProfileAPI().getResponse.onFailure", error);
        emitter.onError(error);
    }

    @Override
    public void onSuccess(Object p1) {
        // The SDK calls this untyped entry point; a payload other than an UpdateProfileResponse
        // fails here with ClassCastException.
        onUpdateSuccess((UpdateProfileResponse) p1);
    }
}
