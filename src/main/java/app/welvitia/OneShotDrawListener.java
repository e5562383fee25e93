package app.welvitia;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * A one-shot [ViewTreeObserver.OnDrawListener] that triggers a callback on the first draw.
 *
 * This listener:
 * - Invokes the provided callback only once, on the first draw.
 * - Removes itself after firing by posting the removal to a main-thread handler.
 *
 * Use [Companion.whenDrawn] to register this listener; it waits for the view to attach if needed.
 *
 * @param view The view whose tree observer the listener is added to.
 * @param onDrawCallback The function to invoke on the first draw.
 */
public final class OneShotDrawListener implements ViewTreeObserver.OnDrawListener {
    public static final Companion Companion = new Companion(null);
    private final Handler handler;
    private final Function0 onDrawCallback;
    /**
     * Guards against draws that arrive after the callback but before the posted removal has run.
     */
    private boolean fired = false;
    public static final int STABILITY = 8;
    private final View view;

    public OneShotDrawListener(View view, Function0 onDrawCallback) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(onDrawCallback, "onDrawCallback");
        this.view = view;
        this.onDrawCallback = onDrawCallback;
        // Main looper, so the removal always runs on the main thread, whatever thread built the
        // listener.
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Companion object providing a safe way to register the listener.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Adds immediately. Callers must ensure the observer is alive and the view attached, as
         * whenDrawn does.
         */
        private final void addOneShotListener(View view, Function0 onDrawCallback) {
            view
                    .getViewTreeObserver()
                    .addOnDrawListener(new OneShotDrawListener(view, onDrawCallback));
        }

        public final void whenDrawn(View view, Function0 onDrawCallback) {
            Intrinsics.checkNotNullParameter(view, "<this>");
            Intrinsics.checkNotNullParameter(onDrawCallback, "onDrawCallback");
            // A dead observer or detached view defers registration to the first attach. The
            // callback still waits for a draw after that.
            if (!view.getViewTreeObserver().isAlive() || !view.isAttachedToWindow()) {
                view.addOnAttachStateChangeListener(new OnAttachWaiter(view, onDrawCallback));
            } else {
                addOneShotListener(view, onDrawCallback);
            }
        }

        public static final void addListenerNow(Companion companion, View view, Function0 onDrawCallback) {
            companion.addOneShotListener(view, onDrawCallback);
        }
    }

    private static void removeListener(OneShotDrawListener oneShotDrawListener) {
        Intrinsics.checkNotNullParameter(oneShotDrawListener, "this$0");
        // Removing from a dead observer throws, so the removal is skipped in that case.
        if (oneShotDrawListener.view.getViewTreeObserver().isAlive()) {
            oneShotDrawListener.view.getViewTreeObserver().removeOnDrawListener(oneShotDrawListener);
        }
    }

    @Override
    public void onDraw() {
        if (fired) {
            return;
        }
        fired = true;
        onDrawCallback.invoke();
        // Removing an OnDrawListener inside onDraw throws, so the removal is posted to run after
        // this draw.
        handler.post(() -> removeListener(OneShotDrawListener.this));
    }
}
