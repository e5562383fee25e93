package fx;

import kotlin.Pair;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.PersistentList;
import kotlinx.collections.immutable.PersistentMap;

/** Stand-in for the shrunk name of kotlinx.collections.immutable.ExtensionsKt: hands on to the real members. */
public final class a_2 {
    private a_2() {
    }

    /** persistentListOf() */
    public static <E> PersistentList<E> a() {
        return ExtensionsKt.persistentListOf();
    }

    /** persistentListOf(vararg elements) */
    @SafeVarargs
    public static <E> PersistentList<E> b(E... elements) {
        return ExtensionsKt.persistentListOf(elements);
    }

    /** persistentMapOf() */
    public static <K, V> PersistentMap<K, V> c() {
        return ExtensionsKt.persistentMapOf();
    }

    /** persistentMapOf(vararg pairs) */
    @SafeVarargs
    public static <K, V> PersistentMap<K, V> d(Pair<? extends K, ? extends V>... pairs) {
        return ExtensionsKt.persistentMapOf(pairs);
    }

    /** toImmutableList() */
    public static <T> ImmutableList<T> f(Iterable<? extends T> items) {
        return ExtensionsKt.toImmutableList(items);
    }
}
