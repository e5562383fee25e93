/*
 * One layout id kept as a compile-time int constant for use by name.
 */
package app.resources.ids;

public abstract class LayoutIds {
    public static final int bannerLayoutId = 2131558580;
}
