package app.content.filter;

import apollo.api.execution.e0_2;

public final class QueryType {
    public static final Companion Companion = new Companion(null);
    /**
     * Built once at class initialization from the name "Query". getQueryType always returns this
     * same instance.
     */
    private static final e0_2 queryType = new e0_2.a_2("Query").a();

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final e0_2 getQueryType() {
            return QueryType.queryType;
        }
    }
}
