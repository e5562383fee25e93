package adcountry;

import com.rensavel.android.common.ads.model.AdCountryDetectionConfiguration;

import analytics3.AnalyticsTracker;
import app.LocationStore;
import db.PushSettings;

/**
 * Detects the country that ads are requested for, from the remote configuration, the stored
 * locations and the push settings. Started once by the Application before the data providers that
 * share it (sponsorship and video) are built.
 */
public class AdCountryDetection {
    private final AdCountryDetectionConfiguration configuration;
    private final LocationStore locationStore;
    private final PushSettings pushSettings;
    private final AnalyticsTracker analyticsTracker;
    private boolean started;

    public AdCountryDetection(AdCountryDetectionConfiguration configuration, LocationStore locationStore,
                              PushSettings pushSettings, AnalyticsTracker analyticsTracker) {
        this.configuration = configuration;
        this.locationStore = locationStore;
        this.pushSettings = pushSettings;
        this.analyticsTracker = analyticsTracker;
    }

    /** A second start does nothing. */
    public void start() {
        started = true;
    }
}
