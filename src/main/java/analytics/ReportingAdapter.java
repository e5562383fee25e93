/*
 * Implements EventReporter by splitting the two paths. Events go straight to the Reporter. Page
 * views first pass through the PageViewDispatcher, and only the parameters it hands back reach the
 * Reporter.
 */
package analytics;

public class ReportingAdapter implements EventReporter {
    private PageViewDispatcher pageViewDispatcher;
    private Reporter reporter;

    public ReportingAdapter(PageViewDispatcher pageViewDispatcher, Reporter reporter) {
        this.pageViewDispatcher = pageViewDispatcher;
        this.reporter = reporter;
    }

    private void forwardPageView(EventParams params) {
        reporter.reportPageView(params);
    }

    @Override
    public void reportEvent(String event, EventParams params) {
        reporter.reportEvent(event, params);
    }

    @Override
    public void reportPageView(EventParams params) {
        pageViewDispatcher.dispatchPageView(params, (param) -> forwardPageView(param));
    }
}
