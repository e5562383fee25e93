package app.conversion2;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import ads5.AdvertisingIdSource;
import app.conversion.ConversionTracker;
import app.startup2.AppVersionInfo;
import io.reactivex.Observable;

/**
 * Sends the launch conversion events through the conversion API (TrackingModule builds it): each
 * event carries the advertising id, the opt-in that its limit-ad-tracking flag gives, and the app
 * version; the request body is the API's default.
 */
public final class AppConversionTracker implements ConversionEvents {
    private static final String FIRST_OPEN = "first_open";
    private static final String SESSION_START = "session_start";
    // ConversionTracker.TrackConversionDefaults: bit 16 leaves the request at its default.
    private static final int DEFAULT_REQUEST = 16;

    private final ConversionTracker conversionTracker;
    private final AppVersionInfo versionProvider;
    private final AdvertisingIdSource advertisingIdSource;

    public AppConversionTracker(ConversionTracker conversionTracker, AppVersionInfo versionProvider,
                                AdvertisingIdSource advertisingIdSource) {
        this.conversionTracker = conversionTracker;
        this.versionProvider = versionProvider;
        this.advertisingIdSource = advertisingIdSource;
    }

    @Override
    public Observable trackFirstOpen() {
        return track(FIRST_OPEN);
    }

    @Override
    public Observable trackSessionStart() {
        return track(SESSION_START);
    }

    private Observable track(String eventType) {
        return advertisingIdSource.observeAdvertisingId().flatMap(value -> {
            AdvertisingIdClient.Info info = (AdvertisingIdClient.Info) value;
            String id = info.getId() != null ? info.getId() : "";
            return ConversionTracker.TrackConversionDefaults.trackConversion(conversionTracker, eventType, id,
                    !info.isLimitAdTrackingEnabled(), versionProvider.getVersionName(), null, DEFAULT_REQUEST, null);
        });
    }
}
