package zt;

import kotlin.Pair;
import kotlin.TuplesKt;

/** Stand-in for the shrunk name of Kotlin's kotlin.TuplesKt: a(x, y) is x to y. */
public final class z_2 {
    private z_2() {
    }

    public static <A, B> Pair<A, B> a(A first, B second) {
        return TuplesKt.to(first, second);
    }
}
