/*
 * Static helpers that copy LoginRadius account and profile data into the app's own objects. They
 * pick a display email, store a client id in the account's custom object, and fill a profile
 * binding model. bindProfile calls getEmail, so the bound email uses the same fallback: the
 * primary address first, then the identities. None of the helpers keeps state; each one writes
 * only to the objects passed in.
 */
package app.signin;

import android.net.Uri;

import com.loginradius.androidsdk.response.userprofile.LoginRadiusUltimateUserProfile;
import com.rensavel.weathereyeandroid.unified.authentication.model.LoginRadiusAccount;
import com.rensavel.weathereyeandroid.unified.authentication.model.LrCustomObject;
import com.rensavel.weathereyeandroid.unified.ui.binding.model.UserProfileBindingModel;

import binding.ObservableValue;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.common.ProfileUtils;

import app.time.StringUtils2;

public abstract class AccountExtensions {
    /**
     * Prefers the primary address from the profile's Email list. A null or empty result from
     * EmailExtractor falls through to the identities lookup. That lookup must return non-null, or
     * the Kotlin check below throws instead of returning.
     */
    public static final String getEmail(LoginRadiusAccount loginRadiusAccount) {
        Intrinsics.checkNotNullParameter(loginRadiusAccount, "<this>");
        String email = EmailExtractor.instance.getPrimaryEmail(((LoginRadiusUltimateUserProfile) loginRadiusAccount.getProfile()).Email);
        if (!(email == null || email.length() == 0)) {
            return email;
        }
        String identityEmail = ProfileUtils.getEmailFromIdentities(loginRadiusAccount.getProfile());
        Intrinsics.checkNotNullExpressionValue(identityEmail, "getEmailFromIdentities(this.profile)");
        return identityEmail;
    }

    /**
     * Writes the id under the client-id field of the account's custom object. When the account has
     * no custom object, nothing is stored and no error is raised. A null id fails the parameter
     * check first.
     */
    public static final void setClientId(LoginRadiusAccount loginRadiusAccount, String str) {
        LrCustomObject customObject;
        Intrinsics.checkNotNullParameter(loginRadiusAccount, "<this>");
        Intrinsics.checkNotNullParameter(str, "id");
        if (!(loginRadiusAccount == null || (customObject = loginRadiusAccount.getCustomObject()) == null)) {
            CustomObjectUtilsKt.setField(customObject, LrCustomObject.Type.Companion.getCLIENT_ID(), str);
        }
    }

    /**
     * Fills every field of the binding from the profile and account passed in. The email field
     * goes through getEmail rather than reading the profile's Email list directly.
     */
    public static final void bindProfile(UserProfileBindingModel userProfileBindingModel, LoginRadiusUltimateUserProfile loginRadiusUltimateUserProfile, LoginRadiusAccount loginRadiusAccount) {
        Intrinsics.checkNotNullParameter(userProfileBindingModel, "<this>");
        Intrinsics.checkNotNullParameter(loginRadiusUltimateUserProfile, "lrProfile");
        Intrinsics.checkNotNullParameter(loginRadiusAccount, "userAccount");
        userProfileBindingModel.getEmail().setValue(getEmail(loginRadiusAccount));
        userProfileBindingModel.getFirstName().setValue(loginRadiusUltimateUserProfile.FirstName);
        userProfileBindingModel.getLastName().set(loginRadiusUltimateUserProfile.LastName);
        ObservableValue gender = userProfileBindingModel.getGender();
        String str = loginRadiusUltimateUserProfile.Gender;
        // A null gender becomes an empty string, so the binding never holds null here. Any other
        // value is lowercased, so "Male" becomes "male".
        String lowerCase = str == null ? "" : str.toLowerCase();
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
        gender.setValue(lowerCase);
        userProfileBindingModel.getName().set(loginRadiusUltimateUserProfile.FullName);
        ObservableValue yearOfBirth = userProfileBindingModel.getYearOfBirth();
        String year = "";
        // Removes every occurrence of "01/01/", so "01/01/1985" becomes "1985". Dates without that
        // text pass through unchanged. An empty or null birth date leaves the year as an empty
        // string.
        if (!StringUtils2.isEmpty(loginRadiusUltimateUserProfile.BirthDate)) {
            year = loginRadiusUltimateUserProfile.BirthDate;
            Intrinsics.checkNotNullExpressionValue(year, "lrProfile.BirthDate");
            year = StringsKt.replace$default(year, "01/01/", "", false, 4, null);
        }
        yearOfBirth.setValue(year);
        String profilePictureUrl = ProfileUtils.getProfilePictureUrl(loginRadiusUltimateUserProfile);
        // The picture URI is set only when a URL is found. With no URL, whatever URI the binding
        // already held stays in place.
        if (profilePictureUrl != null) {
            userProfileBindingModel.getProfilePictureUri().set(Uri.parse(profilePictureUrl));
        }
        ObservableValue sendInfoChecked = userProfileBindingModel.getSendInfoChecked();
        LrCustomObject customObject = loginRadiusAccount.getCustomObject();
        // The opt-in flag is null, not false, when the account has no custom object. Otherwise it
        // is true if any opt-in is set.
        sendInfoChecked.setValue(customObject != null ? Boolean.valueOf(CustomObjectUtilsKt.hasAnyOptIn(customObject)) : null);
    }
}
