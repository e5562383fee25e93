/*
 * Adapts a LoginRadius AsyncHandler callback to an RxJava ObservableEmitter, so an SDK call can
 * drive an Observable. Successes become onNext values, optionally followed by completion. Failures
 * become onError.
 */
package app.signin;

import com.loginradius.androidsdk.handler.AsyncHandler;
import com.loginradius.androidsdk.handler.RestRequest;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.ObservableEmitter;

public final class EmitterCallback implements AsyncHandler {
    private final ObservableEmitter emitter;
    /**
     * When false, the emitter stays open after a success, so the caller can emit more values or
     * complete it later.
     */
    private final boolean completeOnSuccess;

    public EmitterCallback(ObservableEmitter dialogEmitter, boolean completeOnSuccess) {
        Intrinsics.checkNotNullParameter(dialogEmitter, "emitter");
        this.emitter = dialogEmitter;
        this.completeOnSuccess = completeOnSuccess;
    }

    @Override
    public void onSuccess(Object o) {
        this.emitter.onNext(o);
        if (this.completeOnSuccess) {
            this.emitter.onComplete();
        }

    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        // Failures are ignored once the subscriber has disposed. Calling onError on a disposed
        // emitter would send the error to RxJava's global error handler.
        if (!this.emitter.isDisposed()) {
            // Only the exact message "TimeoutError" counts as a timeout. It becomes a
            // NetworkException that names the v2 API base URL and wraps the original throwable
            // inside an IOException.
            boolean timeOut = s != null && s.equals("TimeoutError");
            if (timeOut) {
                // Timeouts are reported as network errors against the LoginRadius API
                IOException ioException = new IOException("LOGIN RADIUS CALL FAILED", throwable);
                ObservableEmitter target = this.emitter;
                Throwable ex = new NetworkException(RestRequest.API_V2_BASE_URL, (Throwable) ioException);
                target.onError(ex);
            } else {
                // A missing throwable is replaced by a plain Exception that carries the SDK
                // message, so onError always receives a non-null Throwable.
                if (throwable == null) {
                    throwable = new Exception(s, throwable);
                }

                this.emitter.onError(throwable);
            }
        }

    }
}
