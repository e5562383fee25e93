/*
 * Holds integer resource IDs for three colors as compile-time constants.
 */
package app.videogallery;

public abstract class ColorResources {
    public static final int colorSurface = 2131099783;

    public static final int colorDivider = 2131099841;

    public static final int colorAccent = 2131100727;
}
