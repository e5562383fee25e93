package au;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

/** Stand-in for the shrunk name of Kotlin's kotlin.collections.CollectionsKt: each member hands on to it. */
public final class s_2 {
    private s_2() {
    }

    public static <T> List<T> m() {
        return CollectionsKt.emptyList();
    }

    public static <T> List<T> e(T element) {
        return CollectionsKt.listOf(element);
    }

    @SafeVarargs
    public static <T> List<T> p(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static <T> int x(Iterable<? extends T> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static <T> T h0(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    public static <T> T s0(List<? extends T> list) {
        return CollectionsKt.last(list);
    }

    public static <T> T j0(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static <T> List<T> U0(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static <T> T F0(Collection<? extends T> collection, Random random) {
        return CollectionsKt.random(collection, random);
    }

    public static void w() {
        CollectionsKt.throwIndexOverflow();
    }
}
