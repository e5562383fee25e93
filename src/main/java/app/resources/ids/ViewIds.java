/*
 * Two view ids kept as compile-time int constants for use by name.
 */
package app.resources.ids;

public abstract class ViewIds {
    public static final int contentViewId = 2131362140;
    public static final int overlayViewId = 2131362916;
}
