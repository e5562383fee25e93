/*
 * Holds only a static proxy that builds a NotificationPermissionPresenter through
 * PermissionsModule.provideNotificationPermissionPresenter and null-checks the result with
 * checkNotNullFromProvides. The class is abstract and stores no providers, so the proxy is its
 * only member.
 */
package app.permissions.di;

import analytics3.SingleClickTracker;
import app.permissions.domain.NotificationPermissionInteractor;
import app.sdk.SdkVersionProvider;
import permission.prompt.NotificationPermissionPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class NotificationPermissionPresenterFactory implements Factory<NotificationPermissionPresenter> {
  public static NotificationPermissionPresenter proxyProvideNotificationPermissionPresenter(
      PermissionsModule instance,
      NotificationPermissionInteractor notificationPermissionInteractor,
      SingleClickTracker clickEventNoCounter, SdkVersionProvider sdkVersionProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationPermissionPresenter(notificationPermissionInteractor, clickEventNoCounter, sdkVersionProvider));
  }
}
