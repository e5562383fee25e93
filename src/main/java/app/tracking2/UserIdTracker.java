/*
 * Adds the profile uid of the stored "ApplicationUser" account as UserId; base data stays empty.
 */
package app.tracking2;

import com.loginradius.androidsdk.response.userprofile.LoginRadiusUltimateUserProfile;
import com.rensavel.weathereyeandroid.unified.authentication.model.LoginRadiusAccount;
import com.rensavel.weathereyeandroid.unified.authentication.model.UserAccount;

import ads.params.AdParamsProvider;
import ads.params.PrefixedParams;
import ads.params.PrivacyRule;

import app.account.AccountRepository;

import java.util.Map;

public class UserIdTracker extends AdParamsProvider {
    private AccountRepository loginRepository;

    public UserIdTracker(AccountRepository loginRepository, PrivacyRule privacyRule) {
        super(privacyRule);
        this.loginRepository = loginRepository;
    }

    @Override
    public void addBaseData(PrefixedParams packageData, Map map) {
    }

    @Override
    public void addConditionalData(PrefixedParams packageData, Map map) {
        LoginRadiusUltimateUserProfile profile;
        // Starts as "" so that the key is present even with no account or no profile; a profile
        // uid is put as returned.
        String uid = "";
        UserAccount account = (LoginRadiusAccount) this.loginRepository.get("ApplicationUser");
        // The profile is assigned inside the condition, so getProfile is read once, and only when
        // an account exists.
        if (!(account == null || (profile = (LoginRadiusUltimateUserProfile) account.getProfile()) == null)) {
            uid = profile.getUid();
        }
        packageData.put("UserId", uid);
    }
}
