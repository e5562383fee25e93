/*
 * Builds one Apollo ObjectType named Pagination when the class initialises, and
 * Companion.getPaginationType returns that same instance on every call.
 */
package app.content.filter;

import com.apollographql.apollo3.api.ObjectType;

public final class PaginationType {
    public static final Companion Companion = new Companion(null);
    private static final ObjectType paginationType = new ObjectType.Builder("Pagination").build();

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final ObjectType getPaginationType() {
            return PaginationType.paginationType;
        }
    }
}
