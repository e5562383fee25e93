package au;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Stand-in for the shrunk name of Kotlin's kotlin.collections.MapsKt: each member hands on to it. */
public final class n0_2 {
    private n0_2() {
    }

    public static <K, V> Map<K, V> j() {
        return MapsKt.emptyMap();
    }

    public static <K, V> Map<K, V> f(Pair<? extends K, ? extends V> pair) {
        return MapsKt.mapOf(pair);
    }

    @SafeVarargs
    public static <K, V> Map<K, V> m(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }

    @SafeVarargs
    public static <K, V> Map<K, V> n(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mutableMapOf(pairs);
    }

    public static <K, V> Map<K, V> s(Iterable<? extends Pair<? extends K, ? extends V>> pairs) {
        return MapsKt.toMap(pairs);
    }

    public static <K, V> Map<K, V> w(Map<? extends K, ? extends V> map) {
        return MapsKt.toMutableMap(map);
    }
}
