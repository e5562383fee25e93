/*
 * Maps a sign-in provider name to the drawable resource id of its icon, and unknown names to 0.
 */
package app.account.handler;

import com.rensavel.WeatherEyeAndroid.R;

import functions.Mapper;

public class SignInIconMapper implements Mapper {
    @Override
    public Object apply(Object o) {
        // A non-String input throws ClassCastException, and a null name throws
        // NullPointerException in the switch.
        String providerName = (String) o;
        return iconForProvider(providerName);
    }

    public Integer iconForProvider(String provider) {
        // Matching is exact and case-sensitive, so "Google" returns 0.
        switch (provider) {
            case "twitter":
                return R.drawable.ic_sign_in_twitter;
            case "google":
                return R.drawable.ic_sign_in_google;
            case "facebook":
                return R.drawable.ic_sign_in_facebook;
            case "linkedin":
                return R.drawable.ic_sign_in_linkedin;
            default:
                return 0;
        }
    }
}
