/*
 * Static helpers that assign the clipboard manager, UI utilities and subscription token view model
 * straight into a UserInfoActivity's fields, one field per method; each needs an existing activity
 * and stores whatever value it is given.
 */
package app.userinfo.inject;

import android.content.ClipboardManager;

import tokens.SubscriptionTokenViewModel;

import com.rensavel.android.common.util.UiUtils;
import com.rensavel.android.features.userinfo.view.UserInfoActivity;

public abstract class UserInfoActivityInjector {

  public static void injectClipboardManager(UserInfoActivity instance,
      ClipboardManager clipboardManager) {
    instance.clipboardManager = clipboardManager;
  }

  public static void injectUiUtils(UserInfoActivity instance, UiUtils uiUtils) {
    instance.uiUtils = uiUtils;
  }

  public static void injectPresenter(UserInfoActivity instance, SubscriptionTokenViewModel presenter) {
    instance.presenter = presenter;
  }
}
