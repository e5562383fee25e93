package js;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/** Stand-in for the shrunk name of Dagger's dagger.internal.DoubleCheck: each member hands on to it. */
public final class b_2 {
    private b_2() {
    }

    public static <T> Provider<T> b(Provider<T> delegate) {
        return DoubleCheck.provider(delegate);
    }

    public static <T> Lazy<T> a(Provider<T> provider) {
        return DoubleCheck.lazy(provider);
    }
}
