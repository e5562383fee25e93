/*
 * Persists the ad-free purchase token in a SharedPrefsStore under one key, purchaseToken_ad_free,
 * which all three methods share. Renaming the key in one place would stop the other methods
 * finding the stored token.
 */
package app.billing;

import app.core.prefs.SharedPrefsStore;

import kotlin.jvm.internal.DefaultConstructorMarker;
import lu.s_2;

public final class SharedPrefsPurchaseTokenStore implements PurchaseTokenStore {
    public static final Companion companion = new Companion(null);

    private final SharedPrefsStore preferences;

    public SharedPrefsPurchaseTokenStore(SharedPrefsStore appSharedPreferences) {
        s_2.j(appSharedPreferences, "appSharedPreferences");
        this.preferences = appSharedPreferences;
    }

    @Override
    public String getToken() {
        // Passes null as the fallback value for a missing key.
        return this.preferences.getString("purchaseToken_ad_free", null);
    }

    @Override
    public void saveToken(String token) {
        s_2.j(token, "token");
        preferences.putString("purchaseToken_ad_free", token);
    }

    @Override
    public void clearToken() {
        // Clears by writing null under the same key rather than by removing the key.
        preferences.putString("purchaseToken_ad_free", null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
