/*
 * Records notifications as seen in the JSON list under PREF_ALREADY_SEEN_NOTIFICATION, which
 * DefaultSeenNotificationFilter reads. markAsSeen decodes the stored records, drops the stale
 * ones, appends a record stamped with the current time for each given notification, and writes the
 * whole list back. Stored data is therefore pruned on every write.
 */
package alerts;

import com.rensavel.android.features.alerts.model.NotificationModel;
import com.rensavel.android.features.alerts.model.SeenNotificationDetails;

import app.time.ModelJsonCodec;
import app.core.TimeProvider;
import app.core.prefs.SharedPrefsStore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class SeenNotificationStore {

    private final SharedPrefsStore appSharedPreferences;
    private final TimeProvider timeProvider;

    public SeenNotificationStore(SharedPrefsStore appSharedPreferences, TimeProvider timeProvider) {
        Intrinsics.checkNotNullParameter(appSharedPreferences, "appSharedPreferences");
        Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
        this.appSharedPreferences = appSharedPreferences;
        this.timeProvider = timeProvider;
    }

    /**
     * Keeps records that are not stale at the current time, in order; the clock is read once per
     * record.
     */
    private List filterStale(List list) {
        Iterable iterable = (Iterable) list;
        Collection destination = new ArrayList();

        for (Object next : iterable) {
            SeenNotificationDetails seenNotificationDetails = (SeenNotificationDetails) next;
            if (!seenNotificationDetails.isStale(this.timeProvider.getCurrentTimeMillis())) {
                destination.add(next);
            }
        }

        return (List) destination;
    }

    /**
     * Marking the same notification twice adds a second record rather than replacing the first.
     */
    public void markAsSeen(List list) {
        Intrinsics.checkNotNullParameter(list, "notifications");

        String seenNotifications = appSharedPreferences.getString("PREF_ALREADY_SEEN_NOTIFICATION", null);
        List decoded = null;
        if (seenNotifications != null) {
            decoded = ModelJsonCodec.instance.decodeSeenNotifications(seenNotifications);
        }

        // A missing preference counts as an empty list, so the first call stores only the new
        // records.
        List currentSeen = decoded != null ? decoded : CollectionsKt.emptyList();

        List updatedSeen = CollectionsKt.toMutableList((Collection) filterStale(currentSeen));
        Iterable iterable = (Iterable) list;
        // The list is sized to the input's count when the input is a Collection, otherwise to 10.
        Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));

        for (Object notification : iterable) {
            NotificationModel notificationModel = (NotificationModel) notification;
            // Each record is stamped now, and SeenNotificationDetails later judges staleness
            // against that stamp.
            SeenNotificationDetails seenNotificationDetails = new SeenNotificationDetails(notificationModel.getId(), timeProvider.getCurrentTimeMillis());
            collection.add(seenNotificationDetails);
        }

        updatedSeen.addAll((Collection) collection);
        // The list is written back even for an empty input list, which still prunes stale records.
        appSharedPreferences.putString("PREF_ALREADY_SEEN_NOTIFICATION", ModelJsonCodec.instance.encodeSeenNotifications(updatedSeen));
    }
}
