/*
 * Wraps Intent construction and PendingIntent.getBroadcast in instance methods, so callers reach
 * them through an object rather than static Android calls.
 */
package app.startup2;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class IntentFactory {
    @NotNull
    public final PendingIntent createBroadcastPendingIntent(@NotNull Context context, int requestCode, @NotNull Intent intent, int flags) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // 67108864 is PendingIntent.FLAG_IMMUTABLE, OR-ed in so every PendingIntent made here is
        // immutable whatever flags the caller passes.
        return PendingIntent.getBroadcast(context, requestCode, intent, flags | 67108864);
    }

    @NotNull
    public final Intent createIntent(@NotNull String action) {
        Intrinsics.checkNotNullParameter(action, "action");
        return new Intent(action);
    }
}
