/*
 * Keeps place codes and the notification flag in a private SharedPreferences file named
 * preferences. Each setter writes through apply, so the in-memory value changes at once while the
 * disk write happens later.
 */
package preferences;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's preferences: the place code of the latest location, and the notifications' location. */
public class Preferences {
    private static final String PLACE_CODE = "placeCode";
    private static final String NOTIFICATION_PLACE_CODE = "notificationPlaceCode";
    private static final String NOTIFICATIONS_ENABLED = "notificationsEnabled";

    private final SharedPreferences preferences;

    public Preferences(Context context) {
        this.preferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    public void setPlaceCode(String placeCode) {
        preferences.edit().putString(PLACE_CODE, placeCode).apply();
    }

    public void clearPlaceCode() {
        preferences.edit().remove(PLACE_CODE).apply();
    }

    public void setNotificationLocation(String placeCode, boolean enabled) {
        // Both values go in one edit, so one apply writes them together.
        preferences.edit().putString(NOTIFICATION_PLACE_CODE, placeCode).putBoolean(NOTIFICATIONS_ENABLED, enabled).apply();
    }
}
