/*
 * Removes notifications the user has already seen from a list before they are shown.
 * filterNotifications reads the seen-record JSON stored under PREF_ALREADY_SEEN_NOTIFICATION and
 * decodes it. excludeSeen then drops each notification that has a matching record which is not yet
 * stale at the current time. SeenNotificationStore.markAsSeen writes the same preference key, so
 * the two classes share that stored list.
 */
package alerts;

import com.rensavel.android.features.alerts.model.NotificationModel;
import com.rensavel.android.features.alerts.model.SeenNotificationDetails;

import app.core.prefs.SharedPrefsStore;
import app.time.ModelJsonCodec;
import app.core.TimeProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultSeenNotificationFilter implements SeenNotificationFilter {

    private final SharedPrefsStore appSharedPreferences;
    private final TimeProvider timeProvider;

    public DefaultSeenNotificationFilter(SharedPrefsStore appSharedPreferences, TimeProvider timeProvider) {
        Intrinsics.checkNotNullParameter(appSharedPreferences, "appSharedPreferences");
        Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
        this.appSharedPreferences = appSharedPreferences;
        this.timeProvider = timeProvider;
    }

    /**
     * Filters the notifications in list against the seen records in list2 and keeps the survivors
     * in their original order. The work grows with notifications times records, and the clock is
     * read only when ids match.
     */
    private List excludeSeen(List list, List list2) {
        Iterable filter = (Iterable) list;
        Collection destination = new ArrayList();

        for (Object element : filter) {
            NotificationModel notificationModel = (NotificationModel) element;
            Iterable intersect = (Iterable) list2;
            boolean contained = false;

            // An empty record collection skips the scan, leaving contained false, so every
            // notification is kept.
            if (!(intersect instanceof Collection) || !((Collection) intersect).isEmpty()) {
                Iterator iterator = intersect.iterator();

                do {
                    if (!iterator.hasNext()) {
                        break;
                    }

                    Object next = iterator.next();
                    SeenNotificationDetails seenNotificationDetails = (SeenNotificationDetails) next;
                    // Example: a live record with id 7 drops notification 7, but once that record
                    // is stale notification 7 is kept again.
                    if (seenNotificationDetails.getId() == notificationModel.getId() && !seenNotificationDetails.isStale(this.timeProvider.getCurrentTimeMillis())) {
                        contained = true;
                    }
                } while (!contained);
            }

            if (!contained) {
                destination.add(element);
            }
        }

        return (List) destination;
    }

    @Override
    public List filterNotifications(List list) {
        Intrinsics.checkNotNullParameter(list, "notifications");
        String seen = appSharedPreferences.getString("PREF_ALREADY_SEEN_NOTIFICATION", null);

        // When nothing is stored yet, the input list is returned itself, not a copy.
        if (seen == null) {
            return list;
        }

        return excludeSeen(list, ModelJsonCodec.instance.decodeSeenNotifications(seen));
    }
}
