/*
 * Overrides the gender lookups of UserSettingsAdParams so that the gender stored on the account
 * profile takes precedence over the user settings. Both overrides read the "ApplicationUser"
 * account and its profile. getGenderId maps the profile value to a numeric code, and
 * getGenderNoUns returns the raw value. When there is no account or profile, or the value is not
 * accepted, they fall back to the parent's lookup.
 */
package app.tracking2;

import com.loginradius.androidsdk.response.userprofile.LoginRadiusUltimateUserProfile;
import com.rensavel.android.features.settings.model.UserSettingModel;
import com.rensavel.weathereyeandroid.unified.authentication.model.LoginRadiusAccount;
import com.rensavel.weathereyeandroid.unified.authentication.model.UserAccount;

import ads.params.PrivacyRule;
import ads.params.UserSettingsAdParams;

import app.account.AccountRepository;
import app.followme.LocationGate;
import app.settings4.UserSettingsHolder;
import app.time.StringChecks;

public class GenderSettingTracker extends UserSettingsAdParams {
    private final AccountRepository loginRepository;

    public GenderSettingTracker(UserSettingsHolder userSettingsHolder, LocationGate locationGate, PrivacyRule adsPrivacyRule, AccountRepository loginRepository) {
        super(userSettingsHolder, locationGate, adsPrivacyRule);
        this.loginRepository = loginRepository;
    }

    @Override
    protected String getGenderId(UserSettingModel userSettingModel) {
        String gender;
        UserAccount account = (LoginRadiusAccount) this.loginRepository.get("ApplicationUser");
        if (account != null) {
            LoginRadiusUltimateUserProfile profile = (LoginRadiusUltimateUserProfile) account.getProfile();
            if (profile == null) {
                gender = null;
            } else {
                gender = profile.Gender;
            }
            if ("u".equalsIgnoreCase(gender)) {
                return "0";
            }
            if ("m".equalsIgnoreCase(gender)) {
                return "1";
            }
            if ("f".equalsIgnoreCase(gender)) {
                return "2";
            }
        }
        return super.getGenderId(userSettingModel);
    }

    @Override
    protected String getGenderNoUns(UserSettingModel userSettingModel) {
        String gender;
        UserAccount account = (LoginRadiusAccount) this.loginRepository.get("ApplicationUser");
        if (account != null) {
            LoginRadiusUltimateUserProfile profile = (LoginRadiusUltimateUserProfile) account.getProfile();
            if (profile == null) {
                gender = null;
            } else {
                gender = profile.Gender;
            }
            if (StringChecks.isNotEmpty(gender) && !"u".equalsIgnoreCase(gender)) {
                return gender;
            }
        }
        return super.getGenderId(userSettingModel);
    }
}
