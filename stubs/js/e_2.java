package js;

import dagger.internal.Preconditions;

/** Stand-in for the shrunk name of Dagger's dagger.internal.Preconditions: each member hands on to it. */
public final class e_2 {
    private e_2() {
    }

    public static <T> T f(T reference) {
        return Preconditions.checkNotNullFromProvides(reference);
    }

    public static <T> T b(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static <T> void a(T requirement, Class<T> type) {
        Preconditions.checkBuilderRequirement(requirement, type);
    }
}
