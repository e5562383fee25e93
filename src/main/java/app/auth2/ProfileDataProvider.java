/*
 * Factory that maps the LoginRadiusAccount from its provider to a new UserProfileData on each
 * get(), via AuthFactories.toProfileData and then e_2.f. A null account still yields a profile
 * holding the default values.
 */
package app.auth2;

import com.rensavel.weathereyeandroid.unified.authentication.model.LoginRadiusAccount;

import dagger.internal.Factory;
import js.e_2;
import javax.inject.Provider;

public final class ProfileDataProvider implements Factory<UserProfileData> {
  private final Provider provider;

  public ProfileDataProvider(Provider provider) {
    this.provider = provider;
  }

  @Override
  public UserProfileData get() {
    return provideProfileData((LoginRadiusAccount) provider.get());
  }

  public static ProfileDataProvider create(Provider provider) {
    return new ProfileDataProvider(provider);
  }

  public static UserProfileData provideProfileData(LoginRadiusAccount account) {
    return e_2.f(AuthFactories.toProfileData(account));
  }

}
