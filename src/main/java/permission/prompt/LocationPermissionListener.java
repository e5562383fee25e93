/*
 * Turns a Dexter location report into a presenter outcome. Any grant publishes GRANTED. A
 * permanent denial opens the settings dialog when background location isn't needed, or goes
 * straight to app settings when it is and the presenter's rationale flag is set. Other cases
 * publish DENIED. Rationale pauses are resolved through the presenter's dialog.
 */
package permission.prompt;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.rensavel.android.common.permission.model.PermissionRequestStatus;

import java.util.List;

public final class LocationPermissionListener implements MultiplePermissionsListener {
    private final LocationPermissionPresenter presenter;

    LocationPermissionListener(LocationPermissionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        List<PermissionGrantedResponse> permissions = report.getGrantedPermissionResponses();

        // Any single grant counts as success, so one granted and one denied response still yields
        // GRANTED.
        if (!permissions.isEmpty()) {
            presenter.getStatusData().setValue(PermissionRequestStatus.GRANTED);
        } else if (report.isAnyPermissionPermanentlyDenied() && !presenter.needsBackgroundPermission()) {
            // No status is published here; the settings dialog's negative button later publishes
            // DENIED.
            presenter.showSettingsDialog();
        } else if (report.isAnyPermissionPermanentlyDenied() && presenter.needsBackgroundPermission() &&
                presenter.isShowRationale()) {
            // Permanently denied after our own explanation: only the settings screen can help
            presenter.openAppSettings(null);
        } else {
            // This also covers a permanent denial when background location is needed but the
            // rationale flag is false.
            presenter.getStatusData().setValue(PermissionRequestStatus.DENIED);
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(
            List<PermissionRequest> permissions, PermissionToken token) {
        // Positive resumes the paused Dexter request and negative cancels it; with a null token
        // both buttons only close the dialog.
        presenter.showDialog(
                (dialog, which) -> {
                    if (token != null) {
                        token.continuePermissionRequest();
                    }
                },
                (dialog, which) -> {
                    if (token != null) {
                        token.cancelPermissionRequest();
                    }
                }
        );
    }
}
