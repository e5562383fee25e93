package app.auth2;

import com.rensavel.weathereyeandroid.unified.authentication.model.LoginRadiusAccount;

import js.c_2;
import storage.AccountRepository;
import yt.a_2;

public final class LoginRadiusAccountProvider implements c_2<LoginRadiusAccount> {
  private final a_2 provider;

  public LoginRadiusAccountProvider(a_2 provider) {
    this.provider = provider;
  }

  @Override
  public LoginRadiusAccount get() {
    // The upstream provider must yield an AccountRepository, or the cast fails.
    return loginRadiusAccount((AccountRepository) provider.get());
  }

  public static LoginRadiusAccountProvider create(a_2 provider) {
    return new LoginRadiusAccountProvider(provider);
  }

  /**
   * Reads the ApplicationUser entry, the same key AuthSession checks.
   */
  public static LoginRadiusAccount loginRadiusAccount(AccountRepository store) {
    return AuthFactories.getLoginRadiusAccount(store);
  }

}
