/*
 * Helpers for a Result that is either Success or Failure. One extracts the success value, or null
 * for anything else; the other dispatches the result to a success or failure callback.
 */
package app.vacation3;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class ResultExtensionsKt {
    public static final Object getValueOrNull(Result result) {
        Intrinsics.checkNotNullParameter(result, "<this>");
        return result instanceof Result.Success ? ((Result.Success) result).getValue() : null;
    }

    public static final void handleResult(Result result, Function1 failure, Function1 onSuccess) {
        Intrinsics.checkNotNullParameter(result, "<this>");
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        // Success goes to onSuccess. A Failure reaches the failure callback only when that
        // callback is non-null, and any other case does nothing.
        if (result instanceof Result.Success) {
            onSuccess.invoke(((Result.Success) result).getValue());
        } else if ((result instanceof Result.Failure) && failure != null) {
            failure.invoke(((Result.Failure) result).getError());
        }
    }
}
