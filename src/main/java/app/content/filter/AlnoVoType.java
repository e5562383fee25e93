package app.content.filter;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AlnoVoType {
    public static final Companion companion = new Companion(null);
    /**
     * Created once when the class initializes, under the name "AlnoVo". Both accessors
     * return this same shared instance.
     */
    private static final ObjectType collectionType = new ObjectType.Builder("AlnoVo").build();

    public static final ObjectType accessCollectionType() {
        return collectionType;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final ObjectType getCollectionType() {
            return AlnoVoType.accessCollectionType();
        }
    }
}
