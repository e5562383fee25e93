/*
 * Maps a Dexter report for the notification permission onto the presenter. A grant records an
 * allow click under the presenter's current event name and publishes GRANTED. A denial publishes
 * DENIED unless it is permanent and no rationale was shown, in which case nothing is published.
 * Rationale pauses are resumed at once.
 */
package permission.prompt;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.rensavel.android.common.permission.model.PermissionRequestStatus;

import java.util.List;

public final class NotificationPermissionListener implements MultiplePermissionsListener {
    private final NotificationPermissionPresenter presenter;

    NotificationPermissionListener(NotificationPermissionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        List<PermissionGrantedResponse> permissions = report.getGrantedPermissionResponses();

        if (!permissions.isEmpty()) {
            presenter.getClickEventCounter().trackClick(presenter.getClickEventName(), "notifications");
            presenter.getStatusData().setValue(PermissionRequestStatus.GRANTED);
        } else if (!report.isAnyPermissionPermanentlyDenied() || presenter.isRationaleShown()) {
            presenter.getStatusData().setValue(PermissionRequestStatus.DENIED);
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(
            List<PermissionRequest> permissions, PermissionToken token) {
        // Resumed without a dialog of its own; any explanation comes from the presenter's dialogs
        // before the request.
        if (token != null) {
            token.continuePermissionRequest();
        }
    }
}
