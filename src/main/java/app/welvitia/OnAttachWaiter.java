/*
 * Holds a draw callback for a view that is not yet attached. On attachment it registers the
 * one-shot draw listener, then unregisters itself so later reattachments add nothing.
 */
package app.welvitia;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class OnAttachWaiter implements View.OnAttachStateChangeListener {
    final View view;
    final Function0 onDrawCallback;

    OnAttachWaiter(View view, Function0 onDrawCallback) {
        this.view = view;
        this.onDrawCallback = onDrawCallback;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // Safe to add listener after attach
        OneShotDrawListener.Companion.addListenerNow(OneShotDrawListener.Companion, view, onDrawCallback);
        view.removeOnAttachStateChangeListener(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Detach is ignored; the waiter stays registered until an attach occurs.
        Intrinsics.checkNotNullParameter(v, "v");
    }
}
