/*
 * Works out the user's country code and a supported locale tag from several device sources.
 * updateCountryCode tries the country saved in user settings, then the follow-me location, the
 * SIM, the network and the default locale, and writes the first non-empty result back to user
 * settings. resolveLocale joins the default locale's language, forced to en or fr, with SIM or
 * network country codes from CountryCodes. It accepts only four fixed tags and otherwise ends with
 * a DEF country suffix. No state is kept apart from the collaborators passed to the constructor.
 */
package app.serialization;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import app.core.log.Logger2;
import app.core.prefs.SharedPrefsStore;
import app.location.background.FollowMeProvider;
import app.settings4.UserSettingsHolder;
import app.time.CountryCodes;
import app.time.StringUtils2;

import com.rensavel.android.features.location.model.LocationModel;
import com.rensavel.android.features.settings.model.UserSettingModel;

import java.util.Locale;

public class CountryResolver implements AppLocale {
    private static final String TAG = "e";

    private final UserSettingsHolder userSettingsStore;
    private final FollowMeProvider locationStore;
    private final SharedPrefsStore configStore;
    private final Application application;

    public CountryResolver(Application application, FollowMeProvider locationStore,
        UserSettingsHolder userSettingsStore, SharedPrefsStore configStore) {
        this.application = application;
        this.locationStore = locationStore;
        this.userSettingsStore = userSettingsStore;
        this.configStore = configStore;
    }

    /**
     * Returns the first non-empty source in priority order. The saved setting is checked first and
     * updateCountryCode saves the winner, so once a code is stored, later calls return it until
     * the setting changes elsewhere. The final locale fallback is not checked and can be an empty
     * string.
     */
    private String ResolveCountryCode()
    {
        String savedCountryCode = savedCountryCode();
        if (StringUtils2.isNotEmpty(savedCountryCode))
            return savedCountryCode;

        String followMeCountryCode = followMeCountryCode();
        if (StringUtils2.isNotEmpty(followMeCountryCode))
            return followMeCountryCode;

        String simCountryCode = simCountryCode();
        if (StringUtils2.isNotEmpty(simCountryCode))
            return simCountryCode;

        String networkCountryCode = networkCountryCode();
        if (StringUtils2.isNotEmpty(networkCountryCode))
            return networkCountryCode;

        return localeCountry();
    }

    /**
     * Any exception from the location store is logged and swallowed, returning null so the chain
     * moves on. Null is also returned when no follow-me location exists.
     */
    private String followMeCountryCode() {
        String countryCode = null;
        try {
            LocationModel followMeLoc = locationStore.getFollowMeLocation2();
            if (followMeLoc != null) {
                countryCode = followMeLoc.getCountryCode();
            }
        } catch (Exception e) {
            Logger2.getInstance().errorWithThrowable(TAG, "Error while reading follow me country code!",e);
        }

        return countryCode;
    }

    private String localeCountry()
    {
        return Locale.getDefault().getCountry();
    }

    /**
     * Returns null when the telephony service is unavailable or the lookup throws; the error is
     * only logged.
     */
    private String simCountryCode() {
        String countryCode = null;
        try {
            final TelephonyManager telephonyManager = (TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                countryCode = telephonyManager.getSimCountryIso();
            }
        } catch (Exception e) {
            Logger2.getInstance().errorWithThrowable(TAG, "Error while reading phone country code!",e);
        }

        return countryCode;
    }

    /**
     * An empty or null stored code is reported as null so the chain treats it as missing;
     * getUserSettings must return a settings object.
     */
    private String savedCountryCode()
    {
        UserSettingModel settings = userSettingsStore.getUserSettings();
        if (StringUtils2.isNotEmpty(settings.getCountryCode())) {
            return settings.getCountryCode();
        } else {
            return null;
        }
    }

    /**
     * Exact, case-sensitive match against four tags, so en-ca or en_CA are rejected unless
     * normalizeLocale converts them first.
     */
    private boolean isSupportedLocale(String format) {
        if (format.equals("en-CA") || format.equals("fr-CA") || format.equals("en-US") || format.equals("en-GB")) {
            return true;
        }

        return false;
    }

    /**
     * Skips the write when the stored code already equals the new one. A null stored code always
     * causes a write, even when the new code is also null.
     */
    private void saveCountryCode(String countryCode){
        UserSettingModel settings = userSettingsStore.getUserSettings();
        if (settings.getCountryCode() != null && settings.getCountryCode().equals(countryCode))
            return;

        settings.setCountryCode(countryCode);
        userSettingsStore.setUserSettings(settings);
    }

    /**
     * Maps Locale.toString forms such as fr_ca to hyphenated tags, ignoring case. Any other value,
     * e.g. de_DE, comes back unchanged and then fails isSupportedLocale.
     */
    private String normalizeLocale(String locale) {
        if ("en_CA".equalsIgnoreCase(locale)) {
            return "en-CA";
        } else if ("fr_CA".equalsIgnoreCase(locale)) {
            return "fr-CA";
        } else if ("en_GB".equalsIgnoreCase(locale)) {
            return "en-GB";
        } else if ("en_US".equalsIgnoreCase(locale)) {
            return "en-US";
        } else {
            return locale;
        }
    }

    /**
     * Example: on a de_DE device the language is forced to en. If neither the SIM nor the network
     * lookup gives a supported pairing, de_DE stays unchanged and the result is en-DEF. A French
     * device whose SIM lookup returns CA gives fr-CA at the first check.
     */
    public String resolveLocale() {
        TelephonyManager mgr = (TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE);

        Locale defaultLocale = Locale.getDefault();
        String language = defaultLocale.getLanguage();

        if (!"en".equalsIgnoreCase(language) && !"fr".equalsIgnoreCase(language)) {
            language = "en";
        }

        String locale = language.toLowerCase(Locale.CANADA);

        // check SIM card country code
        String countryCode = CountryCodes.getSimCountry(mgr);
        if (countryCode != null) {
            String candidate = String.format("%s-%s", locale, countryCode);
            if (isSupportedLocale(candidate)) {
                return candidate;
            }
        }

        // check network country code
        countryCode = CountryCodes.getNetworkCountry(mgr);
        if (countryCode != null) {
            String candidate = String.format("%s-%s", locale, countryCode);
            if (isSupportedLocale(candidate)) {
                return candidate;
            }
        }

        // check toString() value of Locale
        String candidate = normalizeLocale(defaultLocale.toString());
        if (isSupportedLocale(candidate)) {
            return candidate;
        }

        // No supported locale found; fall back to the default country marker
        countryCode = "DEF";
        return String.format("%s-%s", locale, countryCode);
    }

    /**
     * Resolves and saves in one step. The result may be empty when every source is empty and the
     * default locale has no country.
     */
    public String updateCountryCode()
    {
        String countryCode = ResolveCountryCode();
        saveCountryCode(countryCode);

        return countryCode;
    }

    public String getDeviceLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public String networkCountryCode() {
        String countryCode = null;
        try {
            final TelephonyManager telephonyManager = (TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                countryCode = telephonyManager.getNetworkCountryIso();
            }
        } catch (Exception e) {
            Logger2.getInstance().errorWithThrowable(TAG, "Error while reading network country code!",e);
        }

        return countryCode;
    }

    /**
     * Returns fr only for a French device language; every other language maps to en.
     */
    public String getLanguageCode() {
        return isFrench() ? "fr" : "en";
    }

    public String getLocaleTag() {
        return LocaleUtils.getLocaleCanadaLower();
    }

    public boolean isFrench() {
        return "fr".equalsIgnoreCase(getDeviceLanguage());
    }

    /**
     * Recomputed on every call, telephony lookups included; nothing is cached.
     */
    @Override
    public String getNormalizedLocale() {
        return resolveLocale();
    }

    @Override
    public String getNormalizedLanguage() {
        return getLanguageCode();
    }

    @Override
    public boolean isFrenchLocale() {
        return isFrench();
    }
}
