/*
 * Checked exception whose message is a reason string that must not be null.
 */
package app.errors;

import kotlin.jvm.internal.Intrinsics;

public final class ReasonException extends Exception {
    public ReasonException(String reason) {
        super(reason);
        Intrinsics.checkNotNullParameter(reason, "reason");
    }
}
