/*
 * Creates a new RemoteViews for a package name and a layout resource id; a null package name
 * throws before construction.
 */
package app.ui.system;

import android.widget.RemoteViews;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteViewsFactory {
    public final RemoteViews createRemoteViews(String packageName, int layout) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        return new RemoteViews(packageName, layout);
    }
}
