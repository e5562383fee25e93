package lu;

import kotlin.jvm.internal.Intrinsics;

/** Stand-in for the shrunk name of Kotlin's kotlin.jvm.internal.Intrinsics: each member hands on to it. */
public final class s_2 {
    private s_2() {
    }

    public static void j(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void i(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean e(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void g(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void A(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
