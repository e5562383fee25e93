/*
 * Represents what a screen shows: idle and loading as shared singletons, and an error state that
 * carries a non-null error type.
 */
package app.state;

import com.rensavel.android.common.model.ErrorType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ScreenState {

    public static final class Idle extends ScreenState {
        /**
         * There is one shared instance, so it can be compared by identity.
         */
        public static final Idle INSTANCE = new Idle();

        private Idle() {
            super(null);
        }
    }

    public static final class Loading extends ScreenState {
        public static final Loading INSTANCE = new Loading();

        private Loading() {
            super(null);
        }
    }

    public static final class Error extends ScreenState {
        private final ErrorType error;

        public Error(ErrorType errorType) {
            super(null);
            // A null error type throws here, so getError never returns null.
            Intrinsics.checkNotNullParameter(errorType, "errorType");
            this.error = errorType;
        }

        public final ErrorType getError() {
            return error;
        }
    }

    private ScreenState() {
    }

    public ScreenState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
