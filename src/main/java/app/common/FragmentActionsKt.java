/*
 * Runs a callback on the UI thread of the fragment's activity, but only when the fragment is
 * non-null, added and still has an activity. In every other case the action is dropped without any
 * signal.
 */
package app.common;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class FragmentActionsKt {
    public static final void runOnUiThreadIfAdded(Fragment fragment,   Function0 action) {
        // Throws NullPointerException when action is null, even if the fragment check would skip
        // it.
        Intrinsics.checkNotNullParameter(action, "action");
        if(fragment != null && fragment.isAdded()) {
            Activity activity = fragment.getActivity();
            if(activity != null) {
                activity.runOnUiThread(() -> invokeAction(action));
            }
        }
    }

    private static final void invokeAction(  Function0 action) {
        Intrinsics.checkNotNullParameter(action, "$tmp0");
        action.invoke();
    }

}
