/*
 * Relays a login callback into an Observable emitter. Success emits a LoginResult with code 0 and
 * the access token, and failure ends the stream with an ErrorCodeException. On failure the
 * exception message is parsed as a JSON error response, and its code is filtered through
 * LoginAction.mapErrorCode.
 */
package app.signin;

import com.loginradius.androidsdk.handler.AsyncHandler;
import com.loginradius.androidsdk.response.login.LoginData;
import com.rensavel.weathereyeandroid.unified.authentication.model.LrErrorResponse;

import app.serialization.JsonFormat;
import app.startup2.LrErrorParser;
import app.time.ModelJsonCodec;

import io.reactivex.ObservableEmitter;

class LoginHandler implements AsyncHandler<LoginData> {

    private final ObservableEmitter<LoginResult> logAction;
    private final LoginAction loginAction;

    LoginHandler(LoginAction s, ObservableEmitter<LoginResult> v) {
        loginAction = s;
        logAction = v;
    }

    @Override
    public void onSuccess(LoginData loginData) {
        onLoginSuccess(loginData);
    }

    public void onLoginSuccess(LoginData registrationData) {
        // No onComplete follows, so the stream stays open after a successful login.
        logAction.onNext(new LoginResult(0, registrationData.getAccessToken()));
    }

    @Override
    public void onFailure(Throwable ex, String s) {

        JsonFormat json = ModelJsonCodec.Companion.createJson();
        try {
            LrErrorResponse errorResponse = LrErrorParser.Companion.parseErrorResponse(json,
                    ex.getMessage());
            int errorCode;
            if (errorResponse != null) {
                errorCode = errorResponse.getErrorCode();
            } else {
                // A null parsed response counts as code 0, which mapErrorCode turns into 1.
                errorCode = 0;
            }
            logAction.onError(new ErrorCodeException(
                    LoginAction.mapErrorCode(errorCode)));
        } catch (Exception e) {
            // If parsing throws, code 0 is sent directly without going through mapErrorCode.
            logAction.onError(new ErrorCodeException(0));
        }
    }

}
