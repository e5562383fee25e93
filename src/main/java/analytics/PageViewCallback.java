/*
 * Receives the parameters that a page-view dispatch resolves, for forwarding onward.
 */
package analytics;

public interface PageViewCallback {
    void onResult(EventParams params);
}
