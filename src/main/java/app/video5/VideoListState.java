/*
 * States of a video list. Idle and Loading are shared singletons. Failure carries an exception,
 * and Loaded carries the items together with flags for ongoing loading and compact display. Each
 * state is a separate subclass, so callers tell states apart by type.
 */
package app.video5;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import lu.s_2;

public abstract class VideoListState {

    public static final int INITIAL_STATE = 0;

    private VideoListState() {
    }

    public VideoListState(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Failure extends VideoListState {

        private final Exception exception;

        /**
         * The exception is stored as given, without a check, so it may be null.
         */
        public Failure(Exception exception) {
            this.exception = exception;
        }

        public final Exception getException() {
            return exception;
        }
    }

    public static final class Loaded extends VideoListState {

        private final List items;
        private final boolean isLoading;
        private final boolean isCompact;

        /**
         * Only items is passed to s_2.j; the two flags are stored as given.
         */
        public Loaded(List items, boolean isLoading, boolean isCompact) {
            s_2.j(items, "items");

            this.items = items;
            this.isLoading = isLoading;
            this.isCompact = isCompact;
        }

        public final List getItems() {
            return items;
        }

        public final boolean isCompact() {
            return isCompact;
        }

        public final boolean isLoading() {
            return isLoading;
        }
    }

    public static final class Loading extends VideoListState {

        /**
         * Single shared instance, so a Loading state can be checked by identity.
         */
        public static final Loading INSTANCE = new Loading();

        private Loading() {
        }
    }

    public static final class Idle extends VideoListState {

        /**
         * Single shared instance with a private constructor, so Idle is never created twice.
         */
        public static final Idle INSTANCE = new Idle();

        private Idle() {
        }
    }
}
