/*
 * Resolves page-view parameters through the ad parameter collector before handing them on. The
 * caller's map and the ParamHolder go to resolve, and the handler copies the resulting ParamSource
 * values into fresh EventParams for the callback.
 */
package analytics;

import ads.params.AdParamsCollector;
import ads.params.ParamHolder;
import ads.params.ParamSource;
import ads.params.SingleShotHandler;

public class PageViewDispatchImpl implements PageViewDispatcher {
    private final ParamHolder holder;
    private final AdParamsCollector collector;

    PageViewDispatchImpl(ParamHolder holder, AdParamsCollector collector) {
        this.holder = holder;
        this.collector = collector;
    }

    @Override
    public void dispatchPageView(EventParams params, PageViewCallback callback) {
        // A null input becomes an empty set, so resolve always receives a map.
        if (params == null) {
            params = new EventParams();
        }
        collector.resolve(params.getParams(), holder, new SingleShotHandler() {
            @Override
            public void process(String s, ParamSource paramSource) {
                callback.onResult(new EventParams().putAll(paramSource.getValues()));
            }
        });
    }
}
