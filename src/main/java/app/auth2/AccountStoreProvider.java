package app.auth2;

import android.content.SharedPreferences;

import js.c_2;
import js.e_2;
import storage.AccountRepository;
import yt.a_2;

public final class AccountStoreProvider implements c_2<AccountRepository> {
  private final a_2 provider;

  public AccountStoreProvider(a_2 provider) {
    this.provider = provider;
  }

  @Override
  public AccountRepository get() {
    // Upstream must supply SharedPreferences. Each get builds a new repository over it.
    return provideAccountStore((SharedPreferences) provider.get());
  }

  public static AccountStoreProvider create(a_2 provider) {
    return new AccountStoreProvider(provider);
  }

  /**
   * The repository is bound to LoginRadiusAccount as its stored type.
   */
  public static AccountRepository provideAccountStore(SharedPreferences prefs) {
    return e_2.f(AuthFactories.createAccountStore(prefs));
  }

}
