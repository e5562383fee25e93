/*
 * Supplies the work constraints as a zero-argument Kotlin function, so WidgetWorkScheduler can
 * pass the shared INSTANCE to a lazy holder. Each invoke call builds a new Constraints object, and
 * the lazy holder is what makes it run only once per scheduler.
 */
package app.widget.work;

import androidx.work.Constraints;
import androidx.work.NetworkType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Builds the constraints that require a connected network.
final class WorkConstraintsProvider extends Lambda implements Function0 {
    public static final WorkConstraintsProvider INSTANCE = new WorkConstraintsProvider();

    WorkConstraintsProvider() {
        super(0);
    }

    @Override
    public final Constraints invoke() {
        Constraints build = new Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build();
        Intrinsics.checkNotNullExpressionValue(build, "Builder()\n              \u2026\n                .build()");
        return build;
    }
}
