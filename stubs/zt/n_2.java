package zt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Stand-in for the shrunk name of Kotlin's kotlin.LazyKt: a(initializer) is lazy(initializer). */
public final class n_2 {
    private n_2() {
    }

    public static <T> Lazy<T> a(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }
}
