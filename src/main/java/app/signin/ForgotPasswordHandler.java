/*
 * Receives the outcome of a forgot-password request, emits a SignInResult on the emitter and then
 * completes. Success maps to a SUCCESS result. On failure the exception message is parsed as a
 * JSON error response, and ForgotPasswordTransformer maps it to a specific code.
 */
package app.signin;

import com.loginradius.androidsdk.handler.AsyncHandler;
import com.loginradius.androidsdk.response.password.ForgotPasswordResponse;
import com.rensavel.weathereyeandroid.unified.authentication.model.LrErrorResponse;

import app.serialization.JsonFormat;
import app.signin.SignInResult.ResultCode;
import app.startup2.LrErrorParser;
import app.time.ModelJsonCodec;

import io.reactivex.ObservableEmitter;

class ForgotPasswordHandler implements AsyncHandler<ForgotPasswordResponse> {

    private final ObservableEmitter<? super SignInResult> emitEvents;
    private final ForgotPasswordTransformer transformer;

    ForgotPasswordHandler(ForgotPasswordTransformer v, ObservableEmitter<? super SignInResult> t) {
        transformer = v;
        emitEvents = t;
    }

    @Override
    public void onSuccess(ForgotPasswordResponse forgotPasswordResponse) {
        onPasswordReset(forgotPasswordResponse);
    }

    public void onPasswordReset(ForgotPasswordResponse forgotPasswordResponse) {
        emitEvents.onNext(ForgotPasswordTransformer.mapForgotPasswordResponse(forgotPasswordResponse));
        emitEvents.onComplete();
    }

    @Override
    public void onFailure(Throwable ex, String s) {
        JsonFormat json = ModelJsonCodec.Companion.createJson();
        try {
            LrErrorResponse errorResponse = LrErrorParser.Companion.parseErrorResponse(json,
                    ex.getMessage());
            emitEvents.onNext(ForgotPasswordTransformer.mapErrorResponse(errorResponse));
        } catch (Exception e) {
            emitEvents.onNext(new SignInResult(ResultCode.FAILURE));
        } finally {
            // Completing in finally ends the stream whichever branch ran.
            emitEvents.onComplete();
        }
    }

}
