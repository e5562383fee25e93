/*
 * Builds one Apollo ObjectType named Query at class initialisation and hands out that single
 * instance through Companion.getQueryType.
 */
package app.content.filter;

import com.apollographql.apollo3.api.ObjectType;

public final class QueryType {
    public static final Companion Companion = new Companion(null);
    private static final ObjectType queryType = new ObjectType.Builder("Query").build();

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final ObjectType getQueryType() {
            return QueryType.queryType;
        }
    }
}
