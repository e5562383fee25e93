package ads;

import android.app.Application;

/**
 * Starts the ad SDKs when the Application starts. A plain stand-in: the ad services are not
 * rebuilt, so it only records that the start was asked for, and every ad request answers with no fill.
 */
public class AdsInitializer {
    private boolean initialized;

    public void initialize(Application application) {
        initialized = true;
    }
}
