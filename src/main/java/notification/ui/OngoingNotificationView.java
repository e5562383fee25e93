/*
 * Operations an ongoing weather notification exposes: react to a location change, show new data or
 * an error, and cancel.
 */
package notification.ui;

import com.rensavel.android.features.location.model.LocationModel;
import com.rensavel.android.features.notification.model.OnGoingNotificationModel;

public interface OngoingNotificationView {
    void onLocationChanged(LocationModel locationModel);
    void cancel();
    void update(OnGoingNotificationModel onGoingNotificationModel);
    void showError();
}
