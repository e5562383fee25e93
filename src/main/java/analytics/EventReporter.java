package analytics;

/**
 * Interface that defines the event report behavior.
 *
 */
public interface EventReporter {

    /**
     * Implementations may report the page view later, once its parameters are resolved.
     */
    void reportPageView(EventParams params);

    void reportEvent(String event, EventParams params);
}
