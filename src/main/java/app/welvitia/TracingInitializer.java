package app.welvitia;

import android.app.Application;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class TracingInitializer {
    public static final TracingInitializer INSTANCE = new TracingInitializer();
    /**
     * Built on the first getValue, not at class load. The lazy then keeps returning the same
     * WelviTiaCallbacks.
     */
    private static final Lazy tracer = LazyKt.lazy(TracerProvider.INSTANCE);
    public static final int STABILITY = 8;

    private TracingInitializer() {
    }

    public final void initialize(final Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
