package pip;

import android.app.PendingIntent;
import android.app.RemoteAction;
import android.graphics.drawable.Icon;

/**
 * Helper class for constructing {@link RemoteAction} objects.
 */
public abstract class RemoteActionFactory {
    /**
     * Constructs a new action with the given {@link Icon}, title, content description and intent.
     */
    public static RemoteAction createRemoteAction(Icon icon, CharSequence title, CharSequence contentDescription,
                                                  PendingIntent intent) {
        // RemoteAction requires API level 26, and the platform constructor rejects null for any of
        // the four arguments.
        return new RemoteAction(icon, title, contentDescription, intent);
    }
}
