package app.auth2;

import com.rensavel.weathereyeandroid.unified.authentication.model.LoginRadiusAccount;

import js.c_2;
import js.e_2;
import yt.a_2;

public final class ProfileDataProvider implements c_2<UserProfileData> {
  private final a_2 provider;

  public ProfileDataProvider(a_2 provider) {
    this.provider = provider;
  }

  @Override
  public UserProfileData get() {
    // Upstream must yield a LoginRadiusAccount or null; null produces a default profile.
    return provideProfileData((LoginRadiusAccount) provider.get());
  }

  public static ProfileDataProvider create(a_2 provider) {
    return new ProfileDataProvider(provider);
  }

  public static UserProfileData provideProfileData(LoginRadiusAccount account) {
    return e_2.f(AuthFactories.toProfileData(account));
  }

}
