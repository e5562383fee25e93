/*
 * Holds integer resource IDs for two strings as constants.
 */
package app.videogallery;

public abstract class StringResources {
    public static final int stringTitle = 2131951708;

    public static final int stringSubtitle = 2131951969;
}
