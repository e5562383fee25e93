/*
 * Runs an email-and-password LoginRadius login when the preceding step completes. The outcome is
 * reported as an AuthProvider action on one of two subjects: the success subject gets the access
 * token, and the error subject gets a mapped error code. Credentials are read from the supplier
 * when onComplete runs, not when the request is built. Each action is marked with progress 1
 * before it is emitted. Failures with a parseable error body are also recorded in session
 * telemetry.
 */
package app.signin;

import android.content.Context;

import com.loginradius.androidsdk.api.AuthenticationAPI;
import com.loginradius.androidsdk.handler.AsyncHandler;
import com.loginradius.androidsdk.resource.QueryParams;
import com.loginradius.androidsdk.response.login.LoginData;
import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.telemetry.schema.Category;
import com.rensavel.telemetry.schema.Cause;
import com.rensavel.telemetry.schema.Event;
import com.rensavel.telemetry.schema.Level;
import com.rensavel.weathereyeandroid.unified.TwnApplication;
import com.rensavel.weathereyeandroid.unified.authentication.model.LrErrorResponse;

import app.auth2.AuthAction;
import app.auth2.Callback2;
import app.auth2.CredentialSupplier;
import auth.ProviderType;

import kotlinx.serialization.json.Json;

import app.startup2.LrErrorParser;

import app.telemetry2.TelemetrySource;

import app.time.ModelJsonCodec;

import yy.b_2;

abstract class LoginRequest implements Callback2 {
    /**
     * Used only to parse LoginRadius error bodies in onFailure.
     */
    private Json json = ModelJsonCodec.instance.createJson();
    private Context context;
    private CredentialSupplier credentialsProvider;
    private b_2 successSubject;
    private b_2 errorSubject;


    public LoginRequest(Context context, CredentialSupplier credentialProvider, b_2 subject, b_2 errorSubject) {
        this.context = context;
        this.credentialsProvider = credentialProvider;
        this.successSubject = subject;
        this.errorSubject = errorSubject;
    }

    /**
     * Telemetry is sent only when an error body was parsed. The message is then the code and text
     * joined by " | ", for example "938 | message text".
     */
    private void reportError(Throwable ex, String message, LrErrorResponse errorResponse) {
        String errorMessage = errorResponse == null ? ex.getMessage() : errorResponse.getErrorCode() + " | " + errorResponse.getMessage();
        if (errorResponse != null) {
            TwnApplication.getInstance().sessionTracker.track(
                    Category.UserData, Event.SignIn, Cause.AttemptsExhausted, Level.Warning, errorMessage, TelemetrySource.APP);
        }
    }

    @Override
    public void onComplete() {

        final AuthenticationAPI authenticationAPI = new AuthenticationAPI();
        final QueryParams parameters = new QueryParams();
        // The verification template name is read from app resources on each login and sent along
        // with the credentials.
        parameters.setEmailTemplate(context.getString(R.string.verification_template));
        // The supplier is called once for each field, so the email and the password come from
        // separate get() calls.
        parameters.setEmail(credentialsProvider.get().getEmail());
        parameters.setPassword(credentialsProvider.get().getPassword());

        // Now login
        authenticationAPI.login(context, parameters, new AsyncHandler<LoginData>() {
            @Override
            public void onSuccess(LoginData data) {
                handleLogin(data);
            }

            @Override
            public void onFailure(Throwable error, String message) {
                try {
                    // The throwable's message is expected to hold the LoginRadius JSON error body.
                    // Any exception while parsing it or reading its code lands in the catch
                    // branch. That branch reports code 0 and skips telemetry.
                    LrErrorResponse errorResponse = LrErrorParser.INSTANCE.parseErrorResponse(json, error.getMessage());
                    AuthAction action = new AuthProvider(ProviderType.EMAIL.key, mapErrorCode(errorResponse.getErrorCode()));
                    action.setProgress(1);
                    reportError(error, message, errorResponse);
                    errorSubject.onNext(action);
                } catch (Exception ex) {
                    AuthAction action = new AuthProvider(ProviderType.EMAIL.key, 0);
                    action.setProgress(1);
                    reportError(error, message, null);
                    errorSubject.onNext(action);
                }
            }

            private void handleLogin(LoginData result) {
                // A successful login puts the access token in the action instead of an error code.
                final AuthAction action = new AuthProvider(ProviderType.EMAIL.key, result.getAccessToken());
                action.setProgress(1);
                successSubject.onNext(action);
            }
        });
    }

    // Only these LoginRadius error codes are passed through; all others become 1
    static int mapErrorCode(int errorCode) {
        // For example, 966 stays 966 and 401 becomes 1. The error subject therefore sees either
        // one of the four listed codes, 1, or 0 from the parse-failure path.
        int code = 1;
        if (
                errorCode == 938 || errorCode == 966 || errorCode == 970 || errorCode == 1198) {
            code = errorCode;
        }
        return code;
    }
}
