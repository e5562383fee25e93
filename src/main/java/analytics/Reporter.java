/*
 * Sink for page views and named events; FirebaseAnalyticsReporter is the implementation used by
 * AnalyticsFactory.
 */
package analytics;

public interface Reporter {
    void reportPageView(EventParams params);

    void reportEvent(String event, EventParams params);
}
