package lu;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;

/** Stand-in for the shrunk name of Kotlin's kotlin.jvm.internal.Reflection: each member hands on to it. */
public final class o0_2 {
    private o0_2() {
    }

    public static KClass b(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }

    public static KType o(Class klass) {
        return Reflection.typeOf(klass);
    }

    public static KType h(Class klass) {
        return Reflection.nullableTypeOf(klass);
    }

    public static KType p(Class klass, KTypeProjection argument) {
        return Reflection.typeOf(klass, argument);
    }
}
