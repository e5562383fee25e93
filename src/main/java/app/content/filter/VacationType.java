/*
 * Builds one ObjectType named "Vacation" when the class initializes and hands that shared instance
 * back from both the static accessor and the Companion getter.
 */
package app.content.filter;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VacationType {
    public static final Companion companion = new Companion(null);
    private static final ObjectType vacationType = new ObjectType.Builder("Vacation").build();

    public static final ObjectType accessVacationType() {
        return vacationType;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Delegates to the static accessor, so both paths return the identical object.
         */
        public final ObjectType getVacationType() {
            return VacationType.accessVacationType();
        }
    }
}
