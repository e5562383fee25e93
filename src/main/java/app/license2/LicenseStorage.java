/*
 * Keeps a license key in the private "jw-prefs" shared preferences under "jw-license". Reading
 * gives an empty string when nothing is stored; writing skips null or empty keys, so a stored key
 * is never cleared here.
 */
package app.license2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class LicenseStorage {

    public String getLicense(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("jw-prefs", 0);
        String key = prefs.getString("jw-license", "");
        return !TextUtils.isEmpty(key) ? key : "";
    }

    public void setLicense(Context context, String license) {
        if (!TextUtils.isEmpty(license)) {
            context.getSharedPreferences("jw-prefs", 0).edit().putString("jw-license", license).apply();
        }
    }
}
