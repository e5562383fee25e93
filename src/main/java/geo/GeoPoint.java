package geo;

/**
 * The callback that a notification-permission flow is started with
 * (NotificationPermissionPresenter.startNotificationPermissionFlow keeps it for the flow).
 */
public interface GeoPoint {
}
