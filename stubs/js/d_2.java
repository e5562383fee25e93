package js;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

/** Stand-in for the shrunk name of Dagger's dagger.internal.InstanceFactory: each member hands on to it. */
public final class d_2 {
    private d_2() {
    }

    public static <T> Factory<T> a(T instance) {
        return InstanceFactory.create(instance);
    }
}
