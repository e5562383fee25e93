/*
 * Defers a callback until the RecyclerView's next global layout pass by adding a listener that
 * runs it once and then removes itself from the view tree observer.
 */
package app.forecast.adapter;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class LayoutReadyWaiter {
    public LayoutReadyWaiter() {
    }

    /**
     * Each call adds its own listener, so two calls made before a layout both run on that pass.
     */
    public void awaitLayout(RecyclerView recyclerView, Function0 ready) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(ready, "ready");
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutOnce(ready, recyclerView));
    }

    // Runs the callback on the next layout pass, then unregisters itself.
    public static final class OnGlobalLayoutOnce implements ViewTreeObserver.OnGlobalLayoutListener {
        final Function0 ready;
        /**
         * Kept so the listener can remove itself from this same view's observer.
         */
        final RecyclerView recyclerView;

        OnGlobalLayoutOnce(Function0 function0, RecyclerView recyclerView) {
            this.ready = function0;
            this.recyclerView = recyclerView;
        }

        @Override
        public void onGlobalLayout() {
            // The finally block still removes the listener when the callback throws.
            try {
                this.ready.invoke();
            } finally {
                this.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        }
    }
}
