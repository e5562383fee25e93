package app.welvitia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Initializer for the tracer lazy; each call builds a fresh WelviTiaCallbacks.
 */
final class TracerProvider extends Lambda implements Function0 {
    public static final TracerProvider INSTANCE = new TracerProvider();

    TracerProvider() {
        super(0);
    }

    @Override
    public final WelviTiaCallbacks invoke() {
        return new WelviTiaCallbacks();
    }
}
