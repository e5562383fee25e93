package app.vacation3;

import apollo.api.execution.h0_2;

public abstract class OptionalKt {
    /**
     * Accepts any object, including null, with no check before delegating.
     */
    public static final h0_2 toOptional(Object value) {
        return h0_2.a.a(value);
    }
}
