/*
 * Activity lifecycle callbacks that report which activity draws first. Until the started flag is
 * set, onActivityCreated hands each new activity's window a DecorAttacher, which runs now or waits
 * for the decor. FirstFrameCallback then sets the flag, logs, and stops method tracing. Tag, flag
 * and handler are per-instance lazies, built on first read and reached from other classes through
 * the static accessors. The remaining lifecycle methods only null-check their arguments.
 */
package app.welvitia;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

final class WelviTiaCallbacks implements ActivityLifecycleListener {
    /**
     * Each lazy runs its provider once on the first getValue and returns the same object
     * afterward, so all callers share one flag and one handler.
     */
    private final Lazy tag = LazyKt.lazy(TagProvider.INSTANCE);
    private final Lazy started = LazyKt.lazy(StartedFlagProvider.INSTANCE);
    private final Lazy handler = LazyKt.lazy(HandlerProvider.INSTANCE);

    public WelviTiaCallbacks() {
    }

    private final String getTag() {
        return (String) tag.getValue();
    }

    private final AtomicBoolean getStarted() {
        return (AtomicBoolean) started.getValue();
    }

    private final Handler getHandler() {
        return (Handler) handler.getValue();
    }

    @Override
    public void onActivityCreated(final Activity activity, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // After the first frame has been seen, new activities are not tracked.
        if (getStarted().get()) return;
        WindowCallbackDelegate.Companion companion = WindowCallbackDelegate.Companion;
        Window window = activity.getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "activity.window");
        // If a decor is already present, DecorAttacher runs now; otherwise it waits in the window
        // callback's pending list until the content changes.
        companion.runWhenDecorReady(window, new DecorAttacher(activity, this));
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityLifecycleListener.ActivityLifecycleDefaults.onActivityDestroyed(this, activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ActivityLifecycleListener.ActivityLifecycleDefaults.onActivityPaused(this, activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ActivityLifecycleListener.ActivityLifecycleDefaults.onActivityResumed(this, activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        ActivityLifecycleListener.ActivityLifecycleDefaults.onActivitySaveInstanceState(this, activity, bundle);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ActivityLifecycleListener.ActivityLifecycleDefaults.onActivityStarted(this, activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ActivityLifecycleListener.ActivityLifecycleDefaults.onActivityStopped(this, activity);
    }

    /**
     * These static accessors let FirstFrameCallback reach the private lazy getters.
     */
    public static final AtomicBoolean startedOf(WelviTiaCallbacks callbacks) {
        return callbacks.getStarted();
    }

    public static final Handler handlerOf(WelviTiaCallbacks callbacks) {
        return callbacks.getHandler();
    }

    public static final String tagOf(WelviTiaCallbacks callbacks) {
        return callbacks.getTag();
    }
}
