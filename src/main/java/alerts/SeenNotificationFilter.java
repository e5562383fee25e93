/*
 * Contract for dropping already-seen entries from a notification list before display.
 */
package alerts;

import java.util.List;

public interface SeenNotificationFilter {

    List filterNotifications(List notificationModelList);
}
