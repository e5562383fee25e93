/*
 * Dagger factory for UserProfileBindingModel. It holds three providers, for the account
 * repository, a mapping function and the GDPR manager. On each get it pulls a value from each
 * provider and passes them to SocialSignInHelper.buildUserProfileBindingModel. The static
 * provideProfileModel does the same build for callers that already hold the three values, and
 * rejects a null model through Dagger's provides check.
 */
package app.signin;

import app.account.AccountRepository;
import app.privacy.gdpr.GdprManager;

import com.rensavel.weathereyeandroid.unified.ui.binding.model.UserProfileBindingModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.functions.Function;

import javax.inject.Provider;

public final class UserProfileProvider implements Factory<UserProfileBindingModel> {
    private final Provider profileDataProvider;
    private final Provider userInfoMapperProvider;
    private final Provider settingsProvider;

    public static UserProfileBindingModel provideProfileModel(final AccountRepository profileData, final Function profileMapper, final GdprManager accountSettings) {
        return Preconditions.checkNotNullFromProvides(SocialSignInHelper.buildUserProfileBindingModel(profileData, profileMapper, accountSettings));
    }

    public static UserProfileProvider create(Provider profileDataProvider, Provider userInfoMapperProvider, Provider settingsProvider) {
        return new UserProfileProvider(profileDataProvider, userInfoMapperProvider, settingsProvider);
    }

    @Override
    public UserProfileBindingModel get() {
        // The providers are untyped, so a provider of the wrong type fails here with a
        // ClassCastException rather than at construction.
        return provideProfileModel((AccountRepository) profileDataProvider.get(), (Function) userInfoMapperProvider.get(), (GdprManager) settingsProvider.get());
    }

    public UserProfileProvider(Provider profileDataProvider, Provider userInfoMapperProvider, Provider settingsProvider) {
        this.profileDataProvider = profileDataProvider;
        this.userInfoMapperProvider = userInfoMapperProvider;
        this.settingsProvider = settingsProvider;
    }
}
