/*
 * Exposes one shared CustomScalarType that binds the schema scalar name "ID" to the Kotlin String
 * class name, reachable statically or through the Companion singleton.
 */
package app.content.filter;

import com.apollographql.apollo3.api.CustomScalarType;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IdType {
    public static final Companion Companion = new Companion(null);
    private static final CustomScalarType idType = new CustomScalarType("ID", "kotlin.String");

    public static final CustomScalarType getIdType() {
        return idType;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final CustomScalarType getIdType() {
            // Delegates to the static getter, so both routes return the same object.
            return IdType.getIdType();
        }
    }
}
