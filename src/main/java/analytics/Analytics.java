package analytics;

/** The app's analytics, as the Application and the modules hand it out. */
public interface Analytics {
}
