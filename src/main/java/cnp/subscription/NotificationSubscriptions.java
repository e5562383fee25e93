package cnp.subscription;

import com.rensavel.android.features.cnp.model.NotificationType;

import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * Subscription operations keyed by string ids or NotificationType; the Object-returning methods
 * take a Continuation as their last argument.
 */
public interface NotificationSubscriptions {
    void clearSubscriptions();

    Object getActiveSubscriptions(String str, Continuation continuation);

    /**
     * Holds the default-argument forwarder for getActiveSubscriptions; only bit 0 of the mask is
     * read.
     */
    static abstract class SubscriptionsDefaults {
        SubscriptionsDefaults() {
        }

        // Falls back to "followMe" when bit 0 of the mask marks the argument as omitted.
        public static Object getActiveSubscriptions(NotificationSubscriptions notificationSubscriptions, String str, Continuation continuation, int i, Object obj) {
            // A non-null trailing argument is always rejected, so callers must pass null there.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getActiveSubscriptions");
            }
            if ((i & 1) != 0) {
                str = "followMe";
            }
            // Mask bits other than bit 0 are ignored.
            return notificationSubscriptions.getActiveSubscriptions(str, continuation);
        }
    }

    void disableAllNotifications();

    Object getSubscriptions(String str, Continuation continuation);

    Object isSubscribed(NotificationType notificationType, Continuation continuation);

    void removeSubscription(String str);

    void setNotificationEnabled(NotificationType notificationType, boolean z);

    void setSubscriptionEnabled(String str, NotificationType notificationType, boolean z);

    void syncSubscriptions();

    Object updateSubscription(String str, NotificationType notificationType, Continuation continuation);

    void updateSubscriptions(String str, List list);
}
