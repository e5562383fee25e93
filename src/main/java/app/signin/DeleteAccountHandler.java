/*
 * Turns the LoginRadius delete-account callback into a single ResultHolder emitted on the delete
 * flow's emitter. It emits SUCCESS when the service accepts the request and FAILURE when the
 * service rejects it or the call fails. No path calls onError or onComplete, so subscribers see
 * every outcome as a value and the stream stays open.
 */
package app.signin;

import com.loginradius.androidsdk.handler.AsyncHandler;
import com.loginradius.androidsdk.response.DeleteAccountResponse;

import app.core.log.Logger2;

import io.reactivex.ObservableEmitter;

class DeleteAccountHandler implements AsyncHandler {
    final AccountDeleter deleter;
    final ObservableEmitter emitter;

    DeleteAccountHandler(AccountDeleter accountDeleter, ObservableEmitter dialogEmitter) {
        deleter = accountDeleter;
        emitter = dialogEmitter;
    }

    public void handleResponse(DeleteAccountResponse deleteAccountResponse) {
        // An accepted request is logged as the confirmation email having been sent. A response
        // with the flag false is treated the same as a transport failure.
        if (deleteAccountResponse.getDeleteRequestAccepted()) {
            Logger2.getInstance().debug("Delete", "SUCCESS - confirmation email sent");
            emitter.onNext(new ResultHolder(ResultHolder.ResultStatus.SUCCESS));

        } else {
            Logger2.getInstance().debug("Delete", "FAILURE - getDeleteRequestAccepted is false");
            emitter.onNext(new ResultHolder(ResultHolder.ResultStatus.FAILURE));
        }
    }

    @Override
    public void onFailure(Throwable error, String message) {
        Logger2.getInstance().debug("Delete", "deleteAccountByConfirmEmail FAILURE");
        emitter.onNext(new ResultHolder(ResultHolder.ResultStatus.FAILURE));
    }

    @Override
    public void onSuccess(Object data) {
        // The SDK hands over an untyped result, which is cast here. A result of any other type
        // throws ClassCastException.
        handleResponse((DeleteAccountResponse) data);
    }
}
