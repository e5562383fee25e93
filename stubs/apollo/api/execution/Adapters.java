package apollo.api.execution;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.ListAdapter;
import com.apollographql.apollo3.api.NullableAdapter;
import com.apollographql.apollo3.api.ObjectAdapter;
import com.apollographql.apollo3.api.PresentAdapter;

/**
 * Stand-in for the shrunk form of Apollo Kotlin 3's com.apollographql.apollo3.api.Adapters, under its own name with shrunk members: the fields are its
 * built-in adapters, the methods its list(), nullable(), obj() and present() wrappers.
 */
public final class Adapters {
    public static final Adapter<String> a = com.apollographql.apollo3.api.Adapters.StringAdapter;
    public static final Adapter<Integer> b = com.apollographql.apollo3.api.Adapters.IntAdapter;
    public static final NullableAdapter<String> i = com.apollographql.apollo3.api.Adapters.NullableStringAdapter;
    public static final NullableAdapter<Integer> k = com.apollographql.apollo3.api.Adapters.NullableIntAdapter;
    public static final NullableAdapter<Boolean> l = com.apollographql.apollo3.api.Adapters.NullableBooleanAdapter;

    private Adapters() {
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
