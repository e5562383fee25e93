package app.content.filter;

import apollo.api.execution.e0_2;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AlnoVoType {
    public static final Companion companion = new Companion(null);
    /**
     * Created once when the class initializes, under the name "AlnoVo". Both accessors
     * return this same shared instance.
     */
    private static final e0_2 collectionType = new e0_2.a_2("AlnoVo").a();

    public static final e0_2 accessCollectionType() {
        return collectionType;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final e0_2 getCollectionType() {
            return AlnoVoType.accessCollectionType();
        }
    }
}
