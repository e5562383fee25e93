/*
 * Weak reference to a view, so holding it does not keep the view alive.
 */
package app.viewref;

import android.view.View;

import java.lang.ref.WeakReference;

public class ViewWeakReference extends WeakReference<View> {
    public ViewWeakReference(View view) {
        super(view);
    }
}
