package androidx.appcompat.app;

/**
 * Stand-in for the shrinker's placeholder of a type that the app never creates. a(value) is the cast to that
 * type: it passes only null, and every caller ends its path (mostly with a null throw) right after it.
 */
public final class a0_2 {
    private a0_2() {
    }

    public static void a(Object value) {
    }
}
