package app;

import com.rensavel.android.features.location.model.LocationModel;

import preferences.Preferences;

/** Keeps the notifications' location in the preferences. */
public final class NotificationHelper {
    private NotificationHelper() {
    }

    /** Stores the location's place code as the notification location; enabled turns its notifications on. */
    public static void updateLocation(Preferences preferences, LocationModel location, boolean enabled) {
        preferences.setNotificationLocation(location.getPlaceCode(), enabled);
    }
}
