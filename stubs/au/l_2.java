package au;

import kotlin.collections.ArraysKt;

/** Stand-in for the shrunk name of Kotlin's kotlin.collections.ArraysKt: each member hands on to it. */
public final class l_2 {
    private l_2() {
    }

    /** contains(array, element) */
    public static <T> boolean E(T[] array, T element) {
        return ArraysKt.contains(array, element);
    }

    /** first(array) */
    public static <T> T I(T[] array) {
        return ArraysKt.first(array);
    }

    /** last(array) */
    public static <T> T X(T[] array) {
        return ArraysKt.last(array);
    }
}
