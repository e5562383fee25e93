/*
 * Declares getters and setters for a stored subscription count and a notification-types string.
 */
package app.cnp2;

public interface CnpTrackingRepository {
    Integer getSubscriptionCount();
    void setSubscriptionCount(int count);
    String getNotificationTypes();
    void setNotificationTypes(String notificationTypes);

}
