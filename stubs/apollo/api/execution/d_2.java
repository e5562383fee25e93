package apollo.api.execution;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.ListAdapter;
import com.apollographql.apollo3.api.NullableAdapter;
import com.apollographql.apollo3.api.ObjectAdapter;
import com.apollographql.apollo3.api.PresentAdapter;

/**
 * Stand-in for the shrunk name of Apollo Kotlin 3's com.apollographql.apollo3.api.Adapters: the fields are its
 * built-in adapters, the methods its list(), nullable(), obj() and present() wrappers.
 */
public final class d_2 {
    public static final Adapter<String> a = Adapters.StringAdapter;
    public static final Adapter<Integer> b = Adapters.IntAdapter;
    public static final NullableAdapter<String> i = Adapters.NullableStringAdapter;
    public static final NullableAdapter<Integer> k = Adapters.NullableIntAdapter;
    public static final NullableAdapter<Boolean> l = Adapters.NullableBooleanAdapter;

    private d_2() {
    }

    public static <T> ListAdapter<T> a(Adapter<T> adapter) {
        return new ListAdapter<>(adapter);
    }

    public static <T> NullableAdapter<T> b(Adapter<T> adapter) {
        return new NullableAdapter<>(adapter);
    }

    public static <T> ObjectAdapter<T> d(Adapter<T> adapter, boolean buffered, int mask, Object marker) {
        return new ObjectAdapter<>(adapter, (mask & 1) != 0 ? false : buffered);
    }

    public static <T> PresentAdapter<T> e(Adapter<T> adapter) {
        return new PresentAdapter<>(adapter);
    }
}
