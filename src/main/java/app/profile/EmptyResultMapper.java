package app.profile;

import kotlin.jvm.functions.Function1;

// Replaces any emitted value with a placeholder object.
final class EmptyResultMapper implements Function1 {
    public static final EmptyResultMapper INSTANCE = new EmptyResultMapper();

    EmptyResultMapper() {
    }

    @Override
    public final Object invoke(Object it) {
        // A fresh instance on each call; the input value is discarded.
        return new Object();
    }
}
