/*
 * Creates the app's notification channel when setUp is called. On API levels below O it does
 * nothing, and it also skips the call when the system returns no NotificationManager.
 */
package notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/** Sets up the app's notification channel at start. */
public class Notifications {
    static final String CHANNEL_ID = "weather";

    private final Context context;

    public Notifications(Context context) {
        this.context = context;
    }

    public void setUp() {
        // Notification channels and createNotificationChannel exist only from API 26, so older
        // devices must not reach this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Weather", NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
    }
}
