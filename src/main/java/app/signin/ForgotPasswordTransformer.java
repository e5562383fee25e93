/*
 * Converts a stream of ForgotPasswordRequest values into SignInResult values by starting a
 * LoginRadius forgot-password-by-email call for each request. Each request becomes its own
 * Observable, and its emitter is handed to a ForgotPasswordHandler, which emits and completes when
 * the asynchronous callback arrives. flatMap merges these inner streams, so results from
 * overlapping requests may arrive out of order. The static mappers turn the service's response or
 * error into result codes.
 */
package app.signin;

import com.loginradius.androidsdk.api.AuthenticationAPI;
import com.loginradius.androidsdk.resource.QueryParams;
import com.loginradius.androidsdk.response.password.ForgotPasswordResponse;
import com.rensavel.weathereyeandroid.unified.authentication.model.LrErrorResponse;

import app.signin.SignInResult.ResultCode;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

public class ForgotPasswordTransformer implements ObservableTransformer {

    private void forgotPassword(final ForgotPasswordRequest request, final ObservableEmitter emitEvents) {
        QueryParams queryParams = new QueryParams();
        queryParams.setEmailTemplate(request.getEmailTemplate());
        queryParams.setEmail(request.getEmail());
        new AuthenticationAPI()
                .forgotPasswordByEmail(queryParams,
                        new ForgotPasswordHandler(this, emitEvents));
    }

    static SignInResult mapForgotPasswordResponse(
            ForgotPasswordResponse response) {
        return new SignInResult(ResultCode.SUCCESS);
    }

    /**
     * Two error codes get their own result: 938 gives INVALID_EMAIL and 1122 gives REQUEST_LIMIT.
     * Any other code, or a null response, gives FAILURE.
     */
    static SignInResult mapErrorResponse(LrErrorResponse errorResponse) {
        if (errorResponse != null) {
            if (errorResponse.getErrorCode() == 938) {
                return new SignInResult(ResultCode.INVALID_EMAIL);
            } else if (errorResponse.getErrorCode() == 1122) {
                return new SignInResult(ResultCode.REQUEST_LIMIT);
            }
            return new SignInResult(ResultCode.FAILURE);
        }
        return new SignInResult(ResultCode.FAILURE);
    }

    private ObservableSource createForgotPasswordObservable(final ForgotPasswordRequest input) {
        return Observable.create(emitter -> forgotPassword(input, emitter));
    }

    @Override
    public ObservableSource apply(Observable upstream) {

        return upstream.flatMap((Function<ForgotPasswordRequest, ObservableSource>) this::createForgotPasswordObservable);

    }
}
