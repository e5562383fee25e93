/*
 * Factory that resolves an AccountRepository from its provider and reads the LoginRadiusAccount
 * stored under "ApplicationUser" through AuthFactories. Each get() reads the store again, so it
 * returns null when no account is saved and otherwise the latest saved record.
 */
package app.auth2;

import com.rensavel.weathereyeandroid.unified.authentication.model.LoginRadiusAccount;

import dagger.internal.Factory;
import storage.AccountRepository;
import javax.inject.Provider;

public final class LoginRadiusAccountProvider implements Factory<LoginRadiusAccount> {
  private final Provider provider;

  public LoginRadiusAccountProvider(Provider provider) {
    this.provider = provider;
  }

  @Override
  public LoginRadiusAccount get() {
    return loginRadiusAccount((AccountRepository) provider.get());
  }

  public static LoginRadiusAccountProvider create(Provider provider) {
    return new LoginRadiusAccountProvider(provider);
  }

  public static LoginRadiusAccount loginRadiusAccount(AccountRepository store) {
    return AuthFactories.getLoginRadiusAccount(store);
  }

}
