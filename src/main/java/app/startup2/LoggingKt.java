/*
 * Extension-style logging helpers: each takes the calling object as first argument and writes
 * through the shared Logger2 instance at debug level. By default the tag is the receiver's simple
 * class name, so log lines group by the class that emitted them.
 */
package app.startup2;

import app.core.log.Logger2;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public abstract class LoggingKt {
    @NotNull
    public static final String getSimpleClassName(@NotNull Object receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        // Uses the runtime class, so a subclass instance is tagged with the subclass name.
        String simpleName = receiver.getClass().getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "javaClass.simpleName");
        return simpleName;
    }

    public static final void logDebug(@NotNull Object receiver, @NotNull String message) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(message, "message");
        Logger2.getInstance().debug(getSimpleClassName(receiver), message);
    }

    public static final void logDebugWithTag(@NotNull Object receiver, @NotNull String tag, @NotNull String message) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(message, "message");
        // The receiver is only null-checked; the explicit tag takes the place of the class name.
        Logger2.getInstance().debug(tag, message);
    }

    public static final void logError(@NotNull Object receiver, @NotNull Throwable error) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(error, "error");
        // Logs only the throwable's message, without its stack trace, through the same debug
        // method as the other helpers.
        Logger2.getInstance().debug(getSimpleClassName(receiver), error.getMessage());
    }
}
