/*
 * Builds the analytics collaborators from a context, a configuration provider and an ad parameter
 * collector. The tracking configuration is read once, in the constructor, and every later call
 * reuses it.
 */
package analytics;

import android.content.Context;

import com.rensavel.weathereyeandroid.core.setting.IConfiguration;
import com.rensavel.weathereyeandroid.core.setting.TrackingConfig;

import ads.params.AdParamsCollector;
import ads.params.ParamBundle;

public class AnalyticsFactory {
    private Context context;
    private TrackingConfig trackingConfig;
    private AdParamsCollector dispatcher;

    public AnalyticsFactory(Context context, IConfiguration configurationProvider, AdParamsCollector dispatcher) {
        this.context = context;
        this.trackingConfig = configurationProvider.getGaTracking();
        this.dispatcher = dispatcher;
    }

    public PageViewDispatcher createDispatcher() {
        // Each call builds a new dispatcher whose ParamBundle takes the mapper, assigner and
        // builder from the stored tracking maps.
        return new PageViewDispatchImpl(new ParamBundle(trackingConfig.getTrackingMaps().getMapper(), trackingConfig.getTrackingMaps().getAssigner(), trackingConfig.getTrackingMaps().getBuilder()), dispatcher);
    }

    public Reporter createReporter() {
        return new FirebaseAnalyticsReporter(context);
    }
}
