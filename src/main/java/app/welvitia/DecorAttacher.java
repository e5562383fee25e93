/*
 * Defers the first-frame hook for one activity until its window has a decor view. When invoked, it
 * asks OneShotDrawListener to fire a FirstFrameCallback on the decor's first draw, waiting for
 * attachment if needed.
 */
package app.welvitia;

import android.app.Activity;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DecorAttacher extends Lambda implements Function0 {
    final Activity activity;
    final WelviTiaCallbacks callbacks;

    DecorAttacher(Activity activity, WelviTiaCallbacks callbacks) {
        super(0);
        this.activity = activity;
        this.callbacks = callbacks;
    }

    public final void attachToDecor() {
        OneShotDrawListener.Companion companion = OneShotDrawListener.Companion;
        View decorView = activity.getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "activity.window.decorView");
        // The callback gets both the shared WelviTiaCallbacks and this activity, so the log can
        // name the activity whose frame came first.
        companion.whenDrawn(decorView, new FirstFrameCallback(callbacks, activity));
    }

    @Override
    public Object invoke() {
        attachToDecor();
        return Unit.INSTANCE;
    }
}
