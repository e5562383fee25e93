/*
 * Models the state of a load as one of four nested types. Empty and Loading are shared singletons
 * with no data, Success holds an untyped data object, and Failure holds an exception. Each
 * subclass passes a null marker to the public constructor, which calls the private one.
 */
package app.videogallery;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Result {

    private Result() {
    }

    public Result(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Empty extends Result {
        /**
         * Single shared instance, since the constructor is private, so it can be compared by
         * identity.
         */
        public static final Empty INSTANCE = new Empty();

        private Empty() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class Loading extends Result {
        public static final Loading INSTANCE = new Loading();

        private Loading() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class Success extends Result {
        /**
         * Untyped, so readers must cast getData to the expected type.
         */
        private final Object data;

        public Success(Object data) {
            super((DefaultConstructorMarker) null);
            this.data = data;
        }

        public final Object getData() {
            return this.data;
        }
    }

    public static final class Failure extends Result {
        private final Exception error;

        public Failure(Exception exception) {
            super((DefaultConstructorMarker) null);
            this.error = exception;
        }

        public final Exception getError() {
            return this.error;
        }
    }
}
