/*
 * Contract for turning page-view parameters into a result that is delivered through a callback
 * rather than returned.
 */
package analytics;

public interface PageViewDispatcher {
    void dispatchPageView(EventParams params, PageViewCallback callback);
}
