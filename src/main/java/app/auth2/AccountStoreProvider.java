/*
 * Dagger-style factory that turns the SharedPreferences from its provider into an
 * AccountRepository built by AuthFactories and passed through e_2.f. get() repeats the lookup on
 * each call, while create and the static method build the factory or the store directly.
 */
package app.auth2;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import js.e_2;
import storage.AccountRepository;
import javax.inject.Provider;

public final class AccountStoreProvider implements Factory<AccountRepository> {
  private final Provider provider;

  public AccountStoreProvider(Provider provider) {
    this.provider = provider;
  }

  @Override
  public AccountRepository get() {
    // The provider must yield SharedPreferences; any other type fails this cast with
    // ClassCastException.
    return provideAccountStore((SharedPreferences) provider.get());
  }

  public static AccountStoreProvider create(Provider provider) {
    return new AccountStoreProvider(provider);
  }

  public static AccountRepository provideAccountStore(SharedPreferences prefs) {
    return e_2.f(AuthFactories.createAccountStore(prefs));
  }

}
