/*
 * Wraps a window's existing Window.Callback so that code can run when the window reports a content
 * change. The Companion reuses or installs the wrapper, queues blocks on it, and runWhenDecorReady
 * decides whether to run a block now or queue it. onContentChanged runs the queued blocks, keeping
 * only those that return true, before forwarding. Every other method forwards to the wrapped
 * callback.
 */
package app.welvitia;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WindowCallbackDelegate implements Window.Callback {
    public static final Companion Companion = new Companion(null);
    private final Window.Callback delegate;
    /**
     * Blocks queued for the next onContentChanged. Each must return a Boolean, since
     * NegatedInvoker casts the result; those returning true stay for the following change.
     */
    private final List<Function0> pendingBlocks;
    public static final int STABILITY = 8;

    public WindowCallbackDelegate(Window.Callback callback) {
        Intrinsics.checkNotNullParameter(callback, "delegate");
        this.delegate = callback;
        this.pendingBlocks = new ArrayList<>();
    }

    /**
     * Returns the live list, not a copy, so addPendingBlock appends straight into the queue.
     */
    public final List<Function0> getPendingBlocks() {
        return pendingBlocks;
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        delegate.onWindowAttributesChanged(attrs);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        delegate.onWindowFocusChanged(hasFocus);
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        return delegate.onWindowStartingActionMode(callback);
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        return delegate.onWindowStartingActionMode(callback, type);
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        delegate.onActionModeStarted(mode);
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        delegate.onActionModeFinished(mode);
    }

    @Override
    public void onAttachedToWindow() {
        delegate.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        delegate.onDetachedFromWindow();
    }

    @Override
    public void onContentChanged() {
        // Run all pending blocks first and drop those that return false
        CollectionsKt.removeAll(pendingBlocks, NegatedInvoker.INSTANCE);
        // Forwarding comes after the blocks, so they run before the wrapped callback handles the
        // change; with an empty list this is a plain pass-through.
        delegate.onContentChanged();
    }

    @Override
    public View onCreatePanelView(int featureId) {
        return delegate.onCreatePanelView(featureId);
    }

    @Override
    public boolean onCreatePanelMenu(int featureId,  Menu p1) {
        // The menu must be non-null, or this throws NullPointerException before reaching the
        // delegate. The same check guards the menu or item in the panel and menu methods below.
        Intrinsics.checkNotNullParameter(p1, "p1");
        return delegate.onCreatePanelMenu(featureId, p1);
    }

    @Override
    public boolean onPreparePanel(int featureId,  View v, Menu p2) {
        Intrinsics.checkNotNullParameter(p2, "p2");
        // Only the menu is checked here; v is passed on as given, so a null view still reaches the
        // delegate.
        return delegate.onPreparePanel(featureId, v, p2);
    }

    @Override
    public boolean onMenuOpened(int featureId,  Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "p1");
        return delegate.onMenuOpened(featureId, menu);
    }

    @Override
    public boolean onMenuItemSelected(int featureId,  MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "p1");
        return delegate.onMenuItemSelected(featureId, item);
    }

    @Override
    public void onPanelClosed(int featureId, Menu p1) {
        Intrinsics.checkNotNullParameter(p1, "p1");
        delegate.onPanelClosed(featureId, p1);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return delegate.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        return delegate.dispatchKeyShortcutEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return delegate.dispatchTouchEvent(event);
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent event) {
        return delegate.dispatchTrackballEvent(event);
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        return delegate.dispatchGenericMotionEvent(event);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return delegate.dispatchPopulateAccessibilityEvent(event);
    }

    @Override
    public boolean onSearchRequested() {
        return delegate.onSearchRequested();
    }

    @Override
    public boolean onSearchRequested(SearchEvent searchEvent) {
        return delegate.onSearchRequested(searchEvent);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Reuses an existing wrapper, so repeated calls share one pending list instead of nesting
         * wrappers. Otherwise it wraps the current callback and installs the wrapper on the
         * window.
         */
        private final WindowCallbackDelegate wrapCallback(Window window) {
            WindowCallbackDelegate wrapper;

            Window.Callback current = window.getCallback();
            if (current instanceof WindowCallbackDelegate) {
                wrapper = (WindowCallbackDelegate) current;
            } else {
                // Wrap current callback
                Window.Callback currentCallback = current;
                // A window with no callback set makes this throw, so a wrapper never holds a null
                // delegate.
                Intrinsics.checkNotNullExpressionValue(currentCallback, "currentCallback");
                wrapper = new WindowCallbackDelegate(currentCallback);
                // Set wrapper
                window.setCallback(wrapper);
            }
            return wrapper;
        }

        public final void addPendingBlock(Window window, Function0 block) {
            Intrinsics.checkNotNullParameter(window, "<this>");
            Intrinsics.checkNotNullParameter(block, "block");
            // Wrap the window's callback and add
            WindowCallbackDelegate wrapper = wrapCallback(window);
            // Nothing is deduplicated: adding the same block twice queues it twice, and it runs
            // twice on the next change.
            wrapper.getPendingBlocks().add(block);
        }

        public final void runWhenDecorReady(Window window, Function0 callback) {
            Intrinsics.checkNotNullParameter(window, "<this>");
            Intrinsics.checkNotNullParameter(callback, "callback");
            // peekDecorView returns the decor only if it already exists, without creating it, so
            // this check does not force the decor to be built early. In the queued case,
            // WrappedBlock makes the callback report false, so it is dropped after one run.
            if (window.peekDecorView() != null) {
                // already have decor → run immediately
                callback.invoke();
            } else {
                // not yet → add pending block
                addPendingBlock(window, new WrappedBlock(callback));
            }
        }
    }
}
