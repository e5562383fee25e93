/*
 * Builds the permission feature's objects from their dependencies. Each provide method checks
 * every argument with Intrinsics.checkNotNullParameter, which throws naming the parameter, and
 * then returns a new instance, so nothing is cached here. The presenter methods take the types
 * that the interactor and label-provider methods return, so in a dependency graph those are built
 * first. provideAllowAllTheTimePromptPresenter in turn needs both a behaviour and a
 * LocationPermissionPresenter.
 */
package app.permissions.di;

import android.content.Context;

import analytics3.SingleClickTracker;
import app.core.prefs.SharedPrefsStore;
import app.followme.FollowMeManager;
import app.permissions.domain.AllowAllTheTimePromptBehaviour;
import app.permissions.domain.LocationPermissionInteractor;
import app.permissions.domain.NotificationPermissionInteractor;
import app.permissions.domain.PermissionLabelProvider;
import app.analytics3.RemoteConfigManager;
import app.sdk.SdkVersionProvider;
import app.nortato.NortaToTracker;
import permission.prompt.AllowAllTheTimePromptPresenter;
import permission.prompt.LocationPermissionPresenter;
import permission.prompt.NotificationPermissionPresenter;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionsModule {
  /**
   * All six checks run before construction, so a null in any argument stops the build before the
   * behaviour exists. The arguments reach the constructor in the same order they arrive.
   */
  public final AllowAllTheTimePromptBehaviour provideAllowAllTheTimePromptBehaviourInteractor(
      SharedPrefsStore sharedPreferences,
      FollowMeManager followMeManager,
      PermissionLabelProvider permissionLabelProvider,
      Context context,
      RemoteConfigManager remoteConfigInteractor,
      NortaToTracker nortaToInteractor) {
    Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
    Intrinsics.checkNotNullParameter(followMeManager, "followMeManager");
    Intrinsics.checkNotNullParameter(permissionLabelProvider, "permissionLabelProvider");
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(remoteConfigInteractor, "remoteConfigInteractor");
    Intrinsics.checkNotNullParameter(nortaToInteractor, "nortaToInteractor");
    return new AllowAllTheTimePromptBehaviour(
        sharedPreferences,
        followMeManager,
        permissionLabelProvider,
        context,
        remoteConfigInteractor,
        nortaToInteractor);
  }

  /**
   * Needs a behaviour of the kind provideAllowAllTheTimePromptBehaviourInteractor returns and a
   * LocationPermissionPresenter of the kind provideLocationPermissionPresenter returns.
   */
  public final AllowAllTheTimePromptPresenter provideAllowAllTheTimePromptPresenter(
      AllowAllTheTimePromptBehaviour allowAllTheTimePromptBehaviourInteractor,
      LocationPermissionPresenter locationPermissionPresenter) {
    Intrinsics.checkNotNullParameter(allowAllTheTimePromptBehaviourInteractor, "allowAllTheTimePromptBehaviourInteractor");
    Intrinsics.checkNotNullParameter(locationPermissionPresenter, "locationPermissionPresenter");
    return new AllowAllTheTimePromptPresenter(allowAllTheTimePromptBehaviourInteractor, locationPermissionPresenter);
  }

  /**
   * Takes the same Context and SdkVersionProvider pair as the notification interactor and label
   * provider methods.
   */
  public final LocationPermissionInteractor provideLocationPermissionInteractor(
      Context context,
      SdkVersionProvider sdkVersionProvider) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(sdkVersionProvider, "sdkVersionProvider");
    return new LocationPermissionInteractor(context, sdkVersionProvider);
  }

  /**
   * Combines the interactor type from provideLocationPermissionInteractor with the label provider
   * type from providePermissionLabelProvider, and passes the SdkVersionProvider as well.
   */
  public final LocationPermissionPresenter provideLocationPermissionPresenter(
      LocationPermissionInteractor locationPermissionInteractor,
      SdkVersionProvider sdkVersionProvider,
      PermissionLabelProvider permissionLabelProvider) {
    Intrinsics.checkNotNullParameter(locationPermissionInteractor, "locationPermissionInteractor");
    Intrinsics.checkNotNullParameter(sdkVersionProvider, "sdkVersionProvider");
    Intrinsics.checkNotNullParameter(permissionLabelProvider, "permissionLabelProvider");
    return new LocationPermissionPresenter(
        locationPermissionInteractor,
        sdkVersionProvider,
        permissionLabelProvider);
  }

  /**
   * Same shape as provideLocationPermissionInteractor: two checked arguments passed straight to
   * the constructor.
   */
  public final NotificationPermissionInteractor provideNotificationPermissionInteractor(
      Context context,
      SdkVersionProvider sdkVersionProvider) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(sdkVersionProvider, "sdkVersionProvider");
    return new NotificationPermissionInteractor(context, sdkVersionProvider);
  }

  /**
   * The SingleClickTracker arrives as clickEventNoCounter and becomes the presenter's second
   * constructor argument.
   */
  public final NotificationPermissionPresenter provideNotificationPermissionPresenter(
      NotificationPermissionInteractor notificationPermissionInteractor,
      SingleClickTracker clickEventNoCounter,
      SdkVersionProvider sdkVersionProvider) {
    Intrinsics.checkNotNullParameter(notificationPermissionInteractor, "notificationPermissionInteractor");
    Intrinsics.checkNotNullParameter(clickEventNoCounter, "clickEventNoCounter");
    Intrinsics.checkNotNullParameter(sdkVersionProvider, "sdkVersionProvider");
    return new NotificationPermissionPresenter(
        notificationPermissionInteractor,
        clickEventNoCounter,
        sdkVersionProvider);
  }

  /**
   * Returns a new label provider per call, so whether one is shared is decided by how the caller
   * scopes it.
   */
  public final PermissionLabelProvider providePermissionLabelProvider(
      Context context,
      SdkVersionProvider sdkVersionProvider) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(sdkVersionProvider, "sdkVersionProvider");
    return new PermissionLabelProvider(context, sdkVersionProvider);
  }
}
