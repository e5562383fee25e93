/*
 * Runs the notification permission flow. It stores the activity and dialog model, then follows one
 * of three paths: when Android says a rationale is due it explains and opens notification
 * settings; from the welcome screen on Android 13+ it requests the runtime permission directly;
 * otherwise it shows an enable dialog whose positive button requests or opens settings by version.
 * Results arrive as statusData values from buttons or the shared listener, which reads the event
 * name and rationale flag set here.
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

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.StringRes;
import androidx.lifecycle.LiveData;

import analytics3.SingleClickTracker;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.rensavel.android.common.dialog.model.DialogViewModel;
import com.rensavel.android.common.permission.model.EnableNotificationsDialogViewModel;
import com.rensavel.android.common.permission.model.PermissionRequestStatus;

import geo.GeoPoint;
import app.permissions2.NotificationPermissionChecker;
import app.ui.system.SingleLiveEvent;
import res.ErrorCode;
import app.sdk.SdkVersionProvider;

public final class NotificationPermissionPresenter {
    /**
     * Separate request codes let the legacy result callback tell the details screen from the
     * notification settings screen.
     */
    private static final int APP_DETAILS_SETTINGS_REQUEST_CODE = 133;
    private static final int APP_NOTIFICATION_SETTINGS_REQUEST_CODE = 134;

    private static final String NOTIFICATION_NOTIFY_ALLOW_CLICK = "notificationsNotifyAllowClick";
    private static final String NOTIFICATION_WELCOME_ALLOW_CLICK = "notificationsWelcomeAllowClick";

    private final NotificationPermissionChecker notificationInteractor;
    private final SingleClickTracker clickEventCounter;
    private final SdkVersionProvider sdkVersionProvider;

    private final SingleLiveEvent statusData = new SingleLiveEvent();
    private final LiveData statusLiveData = statusData;
    private final SingleLiveEvent dialogStatusData = new SingleLiveEvent();
    private final LiveData dialogStatusLiveData = dialogStatusData;
    private GeoPoint permissionCallback;
    /**
     * Android's rationale answer at the last flow start; the listener uses it to decide whether a
     * permanent denial publishes DENIED.
     */
    private boolean rationaleShown = false;

    private Activity activity;

    private DialogViewModel dialogViewModel;

    /**
     * Recorded on a grant; switched to the welcome name by a welcome flow and never switched back
     * by later flows.
     */
    private String clickEventName = NOTIFICATION_NOTIFY_ALLOW_CLICK;

    private NotificationPermissionListener permissionListener;

    public NotificationPermissionPresenter(
            NotificationPermissionChecker notificationPermissionInteractor,
            SingleClickTracker clickEventCounter,
            SdkVersionProvider sdkVersionProvider
    ) {
        this.notificationInteractor = notificationPermissionInteractor;
        this.clickEventCounter = clickEventCounter;
        this.sdkVersionProvider = sdkVersionProvider;
    }

    // Created on first use and shared by all permission requests
    private synchronized NotificationPermissionListener getPermissionListener() {
        if (permissionListener == null) {
            permissionListener = new NotificationPermissionListener(this);
        }
        return permissionListener;
    }

    String getClickEventName() {
        return clickEventName;
    }

    SingleClickTracker getClickEventCounter() {
        return clickEventCounter;
    }

    boolean isRationaleShown() {
        return rationaleShown;
    }

    SingleLiveEvent getStatusData() {
        return statusData;
    }

    /**
     * Requests directly with the shared listener, without needing a remembered activity.
     */
    public final void requestNotificationPermission(Activity activity) {
        notificationInteractor.requestNotificationPermission(
                activity,
                getPermissionListener()
        );
    }

    public final LiveData getStatusLiveData() {
        return statusLiveData;
    }

    public final boolean isAlertsChannelEnabled() {
        return notificationInteractor.areChannelsEnabled("twn_alerts");
    }

    public final boolean isNotificationPermissionEnabled() {
        return notificationInteractor.isNotificationPermissionGranted();
    }

    public final void openNotificationSettings(ActivityResultLauncher launcher) {
        // Android 8 introduced the per-app notification settings screen; older versions fall back
        // to the app details page.
        if (sdkVersionProvider.isSdkVersionAtLeast(Build.VERSION_CODES.O)) {
            openAppNotificationSettings(launcher);
            return;
        }
        openAppDetailsSettings(launcher);
    }

    public final void openAppNotificationSettings(ActivityResultLauncher launcher) {
        Activity activity = this.activity;
        if (activity == null) {
            return;
        }

        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());

        // A supplied launcher receives the result through the Activity Result API; otherwise the
        // legacy request code is used.
        if (launcher != null) {
            launcher.launch(intent);
        } else {
            activity.startActivityForResult(intent, APP_NOTIFICATION_SETTINGS_REQUEST_CODE);
        }
    }

    public final void openAppDetailsSettings(ActivityResultLauncher launcher) {
        Activity activity = this.activity;
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));

        if (launcher != null) {
            launcher.launch(intent);
        } else {
            activity.startActivityForResult(intent, APP_DETAILS_SETTINGS_REQUEST_CODE);
        }
    }

    public static void startNotificationPermissionFlow(NotificationPermissionPresenter presenter, Activity activity) {
        // Static entry point: no launcher, no callback, default button text and not from welcome.
        presenter.startNotificationPermissionFlow(activity, null, null, ErrorCode.DEFAULT_POSITIVE_BUTTON, false);
    }

    public final void startNotificationPermissionFlow(
            Activity activity,
            ActivityResultLauncher launcher,
            GeoPoint permissionCallback,
            @StringRes int positiveButtonTextId,
            boolean fromWelcome
    ) {
        // Stored before any branch, so dialogs and settings openers use this activity and a fresh
        // model.
        this.permissionCallback = permissionCallback;
        this.activity = activity;
        this.dialogViewModel = new EnableNotificationsDialogViewModel(activity);
        if (fromWelcome) {
            clickEventName = NOTIFICATION_WELCOME_ALLOW_CLICK;
        }

        // When true, the flow explains and heads to settings instead of requesting again.
        rationaleShown = activity.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS);

        if (rationaleShown) {
            showNotificationRationale(launcher);
            return;
        }

        // The welcome path skips the dialog; below Android 13 it does nothing and publishes no
        // status.
        if (fromWelcome) {
            if (sdkVersionProvider.isSdkVersionAtLeast(Build.VERSION_CODES.TIRAMISU)) {
                notificationInteractor.requestNotificationPermission(
                        activity,
                        getPermissionListener()
                );
            }
            return;
        }

        // Default path: the enable dialog, whose accept picks a request or settings by version.
        showDialog(
                (dialog, which) -> this.onPermissionDialogAccepted(activity, launcher),
                (dialog, which) -> this.onNotificationDialogDenied(),
                positiveButtonTextId
        );
    }

    private void showNotificationRationale(ActivityResultLauncher launcher) {
        showDialog(
                (dialog, which) -> openNotificationSettings(launcher),
                (dialog, which) -> onNotificationDeniedClicked(),
                ErrorCode.RATIONALE_POSITIVE_BUTTON);
    }

    private void onPermissionDialogAccepted(Activity activity, ActivityResultLauncher launcher) {
        // The runtime permission exists only from Android 13; older versions go to the settings
        if (sdkVersionProvider.isSdkVersionAtLeast(Build.VERSION_CODES.TIRAMISU)) {
            requestNotificationPermission(activity);
        } else {
            openNotificationSettings(launcher);
        }
    }

    private void showDialog(
            DialogInterface.OnClickListener positiveAction,
            DialogInterface.OnClickListener negativeAction,
            @StringRes int positiveButtonTextId
    ) {
        Activity activity = this.activity;
        if (activity == null) {
            return;
        }

        DialogViewModel viewModel = dialogViewModel;
        if (viewModel == null) {
            return;
        }

        Dialog dialog = new MaterialAlertDialogBuilder(activity)
                .setTitle(viewModel.getTitle())
                .setMessage(viewModel.getBody())
                .setPositiveButton(positiveButtonTextId, positiveAction)
                .setNegativeButton(ErrorCode.NEGATIVE_BUTTON, negativeAction)
                .create();
        // Touching outside can't dismiss it; back can still cancel it, running neither button
        // listener.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void onNotificationDialogDenied() {
        statusData.setValue(PermissionRequestStatus.DENIED);
    }

    private void onNotificationDeniedClicked() {
        statusData.setValue(PermissionRequestStatus.DENIED);
    }
}
