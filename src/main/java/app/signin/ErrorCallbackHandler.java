/*
 * Base for SDK callbacks that send every failure to one supplied function. Subclasses supply
 * onSuccess.
 */
package app.signin;

import com.loginradius.androidsdk.handler.AsyncHandler;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class ErrorCallbackHandler implements AsyncHandler {
    private final Function1 onError;

    public ErrorCallbackHandler(Function1 exceptionHandler) {
        Intrinsics.checkNotNullParameter(exceptionHandler, "onError");
        this.onError = exceptionHandler;
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        // When the SDK gives no throwable, its message is wrapped in a new Exception, so the
        // function always receives a Throwable.
        onError.invoke(throwable == null ? new Exception(s, throwable) : throwable);
    }
}
