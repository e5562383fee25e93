package cnp.subscription

import com.rensavel.android.features.cnp.model.NotificationType

/**
 * Subscription operations keyed by string ids or NotificationType; the suspending ones take a
 * Continuation as their last argument when called from Java.
 */
interface NotificationSubscriptions {
    fun clearSubscriptions()

    /** The id falls back to "followMe" when omitted. */
    suspend fun getActiveSubscriptions(str: String = "followMe"): List<NotificationType>

    fun disableAllNotifications()

    suspend fun getSubscriptions(str: String): Map<NotificationType, Boolean>

    suspend fun isSubscribed(notificationType: NotificationType): Boolean

    fun removeSubscription(str: String)

    fun setNotificationEnabled(notificationType: NotificationType, z: Boolean)

    fun setSubscriptionEnabled(str: String, notificationType: NotificationType, z: Boolean)

    fun syncSubscriptions()

    suspend fun updateSubscription(str: String, notificationType: NotificationType)

    fun updateSubscriptions(str: String, list: List<*>)
}
