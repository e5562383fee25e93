/*
 * Sets the view model factory on a NotificationPermissionsDialog by writing straight to its public
 * viewModelFactory field.
 */
package notification.ui;

import com.rensavel.android.features.notification.view.NotificationPermissionsDialog;

public abstract class NotificationPermissionsDialogInjector {
    public static void injectFactory(NotificationPermissionsDialog notificationPermissionsDialog, DaldeVelViewModelFactory daldeVelViewModelFactory) {
        notificationPermissionsDialog.viewModelFactory = daldeVelViewModelFactory;
    }
}
