package app.content.filter;

import apollo.api.execution.e0_2;

public final class PaginationType {
    public static final Companion Companion = new Companion(null);
    /**
     * Built once at class initialization from the name "Pagination". Every call to
     * getPaginationType returns this same instance.
     */
    private static final e0_2 paginationType = new e0_2.a_2("Pagination").a();

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final e0_2 getPaginationType() {
            return PaginationType.paginationType;
        }
    }
}
