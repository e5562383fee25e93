package app;

import android.content.Context;

/** What the device is registered for. */
public final class DeviceRegistration {
    private DeviceRegistration() {
    }

    /**
     * Whether the data providers ask for sponsorship ads with their data. The device registers for
     * them on every install: the app has no setting that turns them off.
     */
    public static boolean shouldIncludeSponsorshipAds(Context context) {
        return true;
    }
}
