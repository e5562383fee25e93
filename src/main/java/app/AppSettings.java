package app;

/** The app's settings, as the Application hands them out (getAppSettings). */
public interface AppSettings {
}
