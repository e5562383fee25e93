/*
 * Runs on the first draw of an activity's decor. The first call among activities sharing one
 * WelviTiaCallbacks sets its started flag, then posts a task that logs the activity's class name
 * and stops method tracing.
 */
package app.welvitia;

import android.app.Activity;
import android.os.Debug;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.startup2.LoggingKt;

final class FirstFrameCallback extends Lambda implements Function0 {
    final WelviTiaCallbacks callbacks;
    final Activity activity;

    FirstFrameCallback(WelviTiaCallbacks callbacks, Activity activity) {
        super(0);
        this.callbacks = callbacks;
        this.activity = activity;
    }

    public final void onFirstFrame() {
        // Once the flag is set, later activities that reach their first draw return here and
        // neither log nor stop tracing again.
        if (WelviTiaCallbacks.startedOf(callbacks).get()) return;
        WelviTiaCallbacks.startedOf(callbacks).set(true);
        // Posting to the front of the queue makes the log and the trace stop run ahead of messages
        // already waiting on that handler's thread.
        WelviTiaCallbacks.handlerOf(callbacks).postAtFrontOfQueue(() ->
                logAndStopTracing(callbacks, activity));
    }

    private static final void logAndStopTracing(WelviTiaCallbacks callbacks, Activity activity) {
        Intrinsics.checkNotNullParameter(callbacks, "this$0");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        LoggingKt.logDebugWithTag(callbacks, WelviTiaCallbacks.tagOf(callbacks), "first activity: " + activity.getLocalClassName());
        Debug.stopMethodTracing();
    }

    @Override
    public Object invoke() {
        onFirstFrame();
        return Unit.INSTANCE;
    }
}
