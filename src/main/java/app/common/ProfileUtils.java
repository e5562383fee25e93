/*
 * Pulls the first usable email address and the first HTTPS picture URL out of a LoginRadius
 * profile's identity list. Any exception thrown while walking the identities is logged and the
 * method falls back to its default. The email default is an empty string and the picture default
 * is null.
 */
package app.common;

import com.loginradius.androidsdk.response.userprofile.LoginRadiusUltimateUserProfile;
import com.loginradius.androidsdk.response.userprofile.identity.Email;
import com.loginradius.androidsdk.response.userprofile.identity.Identity;

import app.core.log.Logger2;
import app.time.StringUtils2;

public abstract class ProfileUtils {

    /**
     * The profile itself must not be null, because getIdentities() is called outside the try
     * block. Example: identities [A with emails "" and "a@b"] return "a@b". An identity whose
     * email list is null throws inside the try, is logged, and the method returns "".
     */
    public static String getEmailFromIdentities( LoginRadiusUltimateUserProfile profile) {
        // A null identity list skips the search and returns the empty-string default directly.
        if (profile.getIdentities() != null) {
            try {
                for (Identity identity : profile.getIdentities()) {
                    for (Email email : identity.getEmail()) {
                        String address = email.getValue();
                        if (StringUtils2.isNotEmpty(address)) {
                            return address;
                        }
                    }
                }
            } catch (Exception ex) {
                Logger2.getInstance().errorWithThrowable("LoginRadiusProfileUtils", "getEmailFromIdentities", ex);
            }
        }
        return "";
    }

    /**
     * Returns the first non-empty HTTPS image URL among the profile's identities.
     *
     * @param profile the LoginRadius profile
     * @return the image URL, or null if none is found
     */
    public static String getProfilePictureUrl( LoginRadiusUltimateUserProfile profile) {
        // Identities are tried in list order, and the first non-null, non-empty URL wins.
        if (profile.getIdentities() != null) {
            try {
                for (Identity identity : profile.getIdentities()) {
                    String profileHttpsImage = identity.getHttpsImageUrl();
                    if (!StringUtils2.isNullOrEmpty(profileHttpsImage)) {
                        return profileHttpsImage;
                    }
                }
            } catch (Exception ex) {
                Logger2.getInstance().errorWithThrowable("LoginRadiusProfileUtils", "getProfilePictureUrl", ex);
            }
        }
        return null;
    }
}
