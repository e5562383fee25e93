/*
 * Drives location permission requests on an activity remembered from the last flow call. It
 * chooses between requesting foreground or background location through the checker, explaining
 * first in a Material dialog, or sending the user to app settings. Outcomes reach observers
 * through statusData, set by dialog buttons or by the shared listener, which reads back
 * showRationale and needsBackgroundPermission. A flow method must run first, because dialogs and
 * settings without an explicit activity return silently while activity or dialogViewModel is null.
 */
package permission.prompt;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.StringRes;
import androidx.lifecycle.LiveData;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.rensavel.android.common.dialog.model.DialogViewModel;
import com.rensavel.android.common.permission.model.DefaultAlwaysAllowViewModel;
import com.rensavel.android.common.permission.model.PermissionRequestStatus;
import com.rensavel.android.common.permission.model.WhenInUseDialogViewModel;

import app.permissions2.BackgroundLabelProvider;
import app.permissions2.LocationPermissionChecker;
import app.ui.system.SingleLiveEvent;
import res.ErrorCode;
import app.sdk.SdkVersionProvider;

public final class LocationPermissionPresenter {
    /**
     * Request code passed to startActivityForResult so the activity's result callback can tell a
     * return from app settings apart.
     */
    private static final int APP_SETTINGS_REQUEST_CODE = 132;

    private final LocationPermissionChecker locationInteractor;
    private final SdkVersionProvider sdkVersionProvider;
    private final BackgroundLabelProvider permissionLabelProvider;

    private final SingleLiveEvent statusData = new SingleLiveEvent();
    /**
     * Read-only view handed to observers; values are set through statusData by this class and the
     * listener.
     */
    private final LiveData statusLiveData = statusData;

    private final SingleLiveEvent dialogStatusData = new SingleLiveEvent();
    private final LiveData dialogStatusLiveData = dialogStatusData;

    /**
     * Overwritten by each flow start and reused later by dialogs, settings and the background
     * request.
     */
    private Activity activity;

    private DialogViewModel dialogViewModel;

    /**
     * In the foreground path true means no location is held and Android reports no rationale due;
     * in the background path it is the inverse of the rationale check. The listener reads it after
     * a permanent denial.
     */
    private boolean showRationale;
    private boolean dialogShown;

    private LocationPermissionListener permissionListener;

    public LocationPermissionPresenter(
            LocationPermissionChecker locationPermissionInteractor,
            SdkVersionProvider sdkVersionProvider,
            BackgroundLabelProvider permissionLabelProvider
    ) {
        this.locationInteractor = locationPermissionInteractor;
        this.sdkVersionProvider = sdkVersionProvider;
        this.permissionLabelProvider = permissionLabelProvider;
    }

    // Created on first use and shared by all permission requests
    private synchronized LocationPermissionListener getPermissionListener() {
        if (permissionListener == null) {
            permissionListener = new LocationPermissionListener(this);
        }
        return permissionListener;
    }

    SingleLiveEvent getStatusData() {
        return statusData;
    }

    boolean isShowRationale() {
        return showRationale;
    }

    public final LiveData getStatusLiveData() {
        return statusLiveData;
    }

    public final boolean isBackgroundGranted() {
        return locationInteractor.hasBackgroundLocation();
    }

    public final boolean canRequestBackground() {
        return locationInteractor.hasPreciseLocation();
    }

    public final boolean isCoarseLocationGranted() {
        return locationInteractor.shouldRequestPreciseLocation();
    }

    public final boolean isFineLocationGranted() {
        return locationInteractor.hasAnyLocationPermission();
    }

    /**
     * Example: foreground only gives true; background granted or nothing granted gives false.
     * Drives the listener's permanent-denial branches and the coordinator's startup count.
     */
    public final boolean needsBackgroundPermission() {
        return locationInteractor.hasAnyLocationPermission() &&
                !locationInteractor.hasBackgroundLocation();
    }

    public final boolean isRationaleRequired() {
        return locationInteractor.isFineLocationGranted();
    }

    /**
     * Static entry point that always falls back to the remembered activity.
     */
    public static void openAppSettings(LocationPermissionPresenter presenter) {
        presenter.openAppSettings(null);
    }

    public final void openAppSettings(Activity activityOverride) {
        // An explicit activity wins; otherwise the remembered one is used, and with neither
        // nothing happens.
        Activity targetActivity = activityOverride;
        if (targetActivity == null) {
            targetActivity = activity;
            if (targetActivity == null) {
                return;
            }
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI opens this app's own details page rather than a general settings list.
        intent.setData(Uri.parse("package:" + targetActivity.getPackageName()));
        targetActivity.startActivityForResult(intent, APP_SETTINGS_REQUEST_CODE);
    }

    public final void startLocationPermissionFlow(Activity activity, DialogViewModel dialogViewModel) {
        // Fields are stored before the early return, so later dialogs and settings use this
        // activity and model even when nothing is requested now.
        dialogShown = true;
        this.dialogViewModel = dialogViewModel;
        this.activity = activity;

        // Background location already granted: nothing to do
        if (isBackgroundGranted()) return;

        // 29 is Android 10, the first release with a separate background location permission.
        // Below it the background request runs even when no location permission is held.
        if (sdkVersionProvider.isSdkVersionAtLeast(29) && !isFineLocationGranted()) {
            // Foreground location missing: offer the app settings
            showSettingsDialog();
        } else {
            requestBackgroundPermission();
        }
    }

    public static void requestForegroundPermission(LocationPermissionPresenter presenter, Activity activity) {
        // Static entry point using the default positive button text.
        presenter.requestForegroundPermission(activity, ErrorCode.DEFAULT_POSITIVE_BUTTON);
    }

    public final void requestForegroundPermission(
            Activity activity,
            @StringRes int positiveButtonTextId
    ) {
        dialogShown = false;
        this.activity = activity;
        // Android 10 and later get the when-in-use model; older versions get the always-allow
        // model built with the label provider.
        this.dialogViewModel = sdkVersionProvider.isSdkVersionAtLeast(Build.VERSION_CODES.Q)
                ? new WhenInUseDialogViewModel(activity)
                : new DefaultAlwaysAllowViewModel(activity, permissionLabelProvider);

        // Example: no location held and Android reports no rationale due gives true, so the
        // explanation dialog precedes the request. If any location permission is held, the request
        // goes out directly.
        this.showRationale =
                !isFineLocationGranted() && !activity.shouldShowRequestPermissionRationale(
                        Manifest.permission.ACCESS_FINE_LOCATION);

        if (!showRationale) {
            locationInteractor.requestForegroundLocation(activity, getPermissionListener());
            return;
        }

        showDialog(
                (dialog, which) -> locationInteractor.requestForegroundLocation(activity, getPermissionListener()),
                (dialog, which) -> statusData.setValue(PermissionRequestStatus.DENIED),
                positiveButtonTextId
        );
    }

    void showSettingsDialog() {
        showDialog(
                (dialog, which) -> openAppSettings(null),
                (dialog, which) -> statusData.setValue(PermissionRequestStatus.DENIED)
        );
    }

    void showDialog(
            DialogInterface.OnClickListener positiveAction,
            DialogInterface.OnClickListener negativeAction
    ) {
        showDialog(positiveAction, negativeAction, ErrorCode.DEFAULT_POSITIVE_BUTTON);
    }

    final void showDialog(
            DialogInterface.OnClickListener positiveAction,
            DialogInterface.OnClickListener negativeAction,
            @StringRes int positiveButtonTextId
    ) {
        // Both the remembered activity and the model are required; otherwise no dialog appears and
        // this path publishes no status.
        Activity currentActivity = activity;
        if (currentActivity == null) {
            return;
        }
        DialogViewModel viewModel = dialogViewModel;
        if (viewModel == null) {
            return;
        }
        showPermissionDialog(currentActivity, viewModel, positiveAction, negativeAction, positiveButtonTextId);
    }

    public static void showPermissionDialog(
            LocationPermissionPresenter presenter,
            Activity activity,
            DialogViewModel viewModel,
            DialogInterface.OnClickListener positiveAction,
            DialogInterface.OnClickListener negativeAction
    ) {
        presenter.showPermissionDialog(activity, viewModel, positiveAction, negativeAction, ErrorCode.DEFAULT_POSITIVE_BUTTON);
    }

    public final void showPermissionDialog(
            Activity activity,
            DialogViewModel viewModel,
            DialogInterface.OnClickListener positiveAction,
            DialogInterface.OnClickListener negativeAction,
            @StringRes int positiveButtonTextId
    ) {
        Dialog dialog = new MaterialAlertDialogBuilder(activity).setTitle(viewModel.getTitle())
                .setMessage(viewModel.getBody())
                .setPositiveButton(positiveButtonTextId, positiveAction)
                .setNegativeButton(ErrorCode.NEGATIVE_BUTTON, negativeAction)
                .create();
        // Touching outside can't dismiss it, but back can still cancel it, which runs neither
        // button listener.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void requestBackgroundPermission() {
        final Activity activity = this.activity;
        if (activity == null) {
            return;
        }

        // Below Android 10 hasShown is always false, so the explanation dialog always comes first.
        // On 10 and later, a due system rationale sends the request directly.
        boolean hasShown = sdkVersionProvider.isSdkVersionAtLeast(Build.VERSION_CODES.Q) &&
                activity.shouldShowRequestPermissionRationale(
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION);

        showRationale = !hasShown;

        if (!showRationale) {
            locationInteractor.requestBackgroundLocation(activity, getPermissionListener());
            return;
        }

        // Explain the request first; the positive button asks for background location
        showDialog(
                (dialog, which) -> locationInteractor.requestBackgroundLocation(activity, getPermissionListener()),
                (dialog, which) -> statusData.setValue(PermissionRequestStatus.DENIED)
        );
    }
}
