/*
 * Holds a single shared CustomScalarType tying the scalar name "String" to the Kotlin String class
 * name. It is readable through the static getter or through the Companion singleton, which
 * forwards to it.
 */
package app.content.filter;

import com.apollographql.apollo3.api.CustomScalarType;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StringType {
    public static final Companion Companion = new Companion(null);
    private static final CustomScalarType stringType = new CustomScalarType("String", "kotlin.String");

    public static final CustomScalarType getStringType() {
        return stringType;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final CustomScalarType getStringType() {
            // Forwards to the static accessor, so callers using the Companion and static paths see
            // one identical instance.
            return StringType.getStringType();
        }
    }
}
