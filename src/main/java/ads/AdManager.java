package ads;

import android.app.Activity;

/** Follows the app between foreground and background for the ads, which load only in the foreground. */
public class AdManager {
    private Activity foregroundActivity;

    public void onForeground(Activity activity) {
        foregroundActivity = activity;
    }

    public void onBackground() {
        foregroundActivity = null;
    }
}
