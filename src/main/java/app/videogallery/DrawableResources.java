/*
 * Holds integer resource IDs for two drawables as constants.
 */
package app.videogallery;

public abstract class DrawableResources {
    public static final int iconWeather = 2131231138;

    public static final int iconAlert = 2131231205;
}
