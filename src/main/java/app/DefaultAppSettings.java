package app;

/** The settings the Application uses unless a subclass gives others. */
public class DefaultAppSettings implements AppSettings {
}
