/*
 * Static setters that hand a FragmentMyAccountPreview its AuthSession and AccountProvider by plain
 * assignment to its public fields, without null checks.
 */
package com.rensavel.weathereyeandroid.unified.fragments;

import accounts.AccountProvider;
import app.auth2.AuthSession;

public abstract class FragmentMyAccountPreviewInjector {

  public static void injectPreviewAuth(FragmentMyAccountPreview fragment, AuthSession session) {
    fragment.authService = session;
  }

  public static void injectPreviewProvider(FragmentMyAccountPreview fragment, AccountProvider service) {
    fragment.profileProvider = service;
  }

}
