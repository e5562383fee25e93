/*
 * Publishes one shared CustomScalarType that maps the scalar name "Int" to the Kotlin Int class
 * name, through a static getter and a Companion singleton that forwards to it.
 */
package app.content.filter;

import com.apollographql.apollo3.api.CustomScalarType;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IntType {
    public static final Companion Companion = new Companion(null);
    private static final CustomScalarType intType = new CustomScalarType("Int", "kotlin.Int");

    public static final CustomScalarType getIntType() {
        return intType;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final CustomScalarType getIntType() {
            // Returns the same instance as the static getter.
            return IntType.getIntType();
        }
    }
}
