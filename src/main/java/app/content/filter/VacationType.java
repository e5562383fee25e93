package app.content.filter;

import apollo.api.execution.e0_2;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VacationType {
    public static final Companion companion = new Companion(null);
    /**
     * Created once when the class initializes, under the name "Vacation". Both accessors return
     * this same instance.
     */
    private static final e0_2 vacationType = new e0_2.a_2("Vacation").a();

    public static final e0_2 accessVacationType() {
        return vacationType;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final e0_2 getVacationType() {
            return VacationType.accessVacationType();
        }
    }
}
