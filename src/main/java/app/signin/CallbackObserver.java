/*
 * Adapts two Function1 callbacks to the ErrorCallbackHandler shape: the error callback goes to the
 * superclass, and onSuccess forwards each result unchanged to the success callback.
 */
package app.signin;

import functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class CallbackObserver extends ErrorCallbackHandler {
   private final Function1 onSuccessCallback;

   public CallbackObserver(Function1 onSuccess, Function1 onError) {
      Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
      Intrinsics.checkNotNullParameter(onError, "onError");
      super(onError);
      this.onSuccessCallback = onSuccess;
   }

   @Override
   public void onSuccess(Object result) {
      this.onSuccessCallback.invoke(result);
   }
}
