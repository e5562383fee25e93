/*
 * Exposes a single boxed Boolean constant set to false.
 */
package app.startup;

public abstract class StartupDefaults {
    public static final Boolean FALSE_FLAG = false;
}
