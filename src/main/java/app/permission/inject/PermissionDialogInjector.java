/*
 * Static setters that place dependencies into fields of PermissionDialogActivity, one field per
 * method. The class is abstract and has no instance members, so it is used only through these
 * methods.
 */
package app.permission.inject;

import com.rensavel.android.common.permission.view.PermissionDialogActivity;

import app.notification.ongoing.OnGoingNotificationPresenter;

import app.followme.FollowMeManager;

import permission.prompt.LocationPermissionPresenter;

import app.permissions2.BackgroundLabelProvider;

import app.widget.work.WidgetWorkScheduler;

public abstract class PermissionDialogInjector {

    public static void setDialogListener(PermissionDialogActivity target, FollowMeManager dialogListener) {
        // Each setter only assigns: there is no null check, and a later call replaces the earlier
        // value. The parameter name differs from the field it fills; here dialogListener goes into
        // followMeManager.
        target.followMeManager = dialogListener;
    }

    public static void setPermissionPresenter(PermissionDialogActivity target, LocationPermissionPresenter permissionPresenter) {
        target.locationPermissionPresenter = permissionPresenter;
    }

    public static void setPermissionManager(PermissionDialogActivity target, OnGoingNotificationPresenter permissionManager) {
        target.onGoingNotificationManager = permissionManager;
    }

    public static void setRationaleProvider(PermissionDialogActivity target, BackgroundLabelProvider rationaleProvider) {
        target.permissionLabelProvider = rationaleProvider;
    }

    public static void setAnalyticsTracker(PermissionDialogActivity target, WidgetWorkScheduler analyticsTracker) {
        target.widgetWorkManager = analyticsTracker;
    }
}
