/*
 * Static builders that wrap an AccountRepository in an AuthSession, create the preference-backed
 * store, read the stored LoginRadiusAccount and map it to UserProfileData. Every method uses the
 * same "ApplicationUser" key, so the session, the account lookup and the deletion flow share one
 * record, and signing out removes it for all of them.
 */
package app.auth2;

import android.content.SharedPreferences;

import com.loginradius.androidsdk.response.userprofile.LoginRadiusUltimateUserProfile;
import com.rensavel.weathereyeandroid.unified.authentication.model.LoginRadiusAccount;
import com.rensavel.weathereyeandroid.unified.authentication.model.UserAccount;

import app.common.ProfileUtils;
import io.reactivex.functions.Function;
import storage.AccountRepository;
import storage.PreferencesAccountRepository;

public class AuthFactories {
    static AuthSession createAuthSession(AccountRepository store, Function providerFilter) {
        return new AuthSession() {
            @Override
            public boolean isSignedIn() {
                    boolean exists = false;
                    UserAccount account = (UserAccount) store.get("ApplicationUser");
                    // The record must exist, be non-null and report itself signed in; the cast
                    // above tolerates a missing key because casting null succeeds.
                    exists = store.containsKey("ApplicationUser") && account != null && account.isSignedIn();
                return exists;
            }

            @Override
            public boolean isSocialAccount() {
                try {
                    UserAccount userAccount = (UserAccount) store.get("ApplicationUser");
                    // With the filter from providerFilter(), a provider of "google" gives true and
                    // "Email" gives false, and a missing account passes null, which also gives
                    // true because null never equals "email".
                    return (Boolean) providerFilter.apply(userAccount != null ? userAccount.getProvider() : null);
                }
                catch (Exception ignored) {
                    // Any failure, including a filter that returns null or a non-Boolean, reports
                    // the account as not social.
                    return false;
                }
            }

            @Override
            public void signOut() {
                store.remove("ApplicationUser");
            }
        };
    }
    static AccountRepository createAccountStore(SharedPreferences prefs){
        return new PreferencesAccountRepository(prefs, LoginRadiusAccount.class);
    };

    static LoginRadiusAccount getLoginRadiusAccount(AccountRepository store) {
       // Returns null when nothing is stored and throws ClassCastException if the record is not a
       // LoginRadiusAccount.
       return (LoginRadiusAccount) store.get("ApplicationUser");
    }

    static UserProfileData toProfileData(LoginRadiusAccount account) {
        UserProfileData profileData = new UserProfileData();
        // A null account or profile leaves every default in place, so the result is never null:
        // "no-identifier" and empty strings.
        if (account != null) {
            LoginRadiusUltimateUserProfile profile = account.getProfile();
            if (profile != null) {
                profileData.setIdentifier(profile.getUid());
                profileData.setFirstName(profile.FirstName);
                profileData.setLastName(profile.LastName);
                profileData.setDisplayName(profile.FullName);
                profileData.setProfilePictureUrl(ProfileUtils.getProfilePictureUrl(profile));
                profileData.setEmailAddress(ProfileUtils.getEmailFromIdentities(profile));
            }
        }
        return profileData;
    }

    private static Boolean isNotEmailProvider(String _provider) {
        return !"email".equalsIgnoreCase(_provider);
    }
    static Function providerFilter() {
        return(dd) -> { return isNotEmailProvider((String) dd);};
    }
}
