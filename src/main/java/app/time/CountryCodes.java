/*
 * Works out country codes from the device's telephony data and normalizes them. Codes from the SIM
 * or the current network pass through normalizeCountry, which upper-cases them and folds UK into
 * GB. usesUnitedStates checks the SIM first and falls back to the network. Two static sets of
 * codes are filled once when the class loads.
 */
package app.time;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class CountryCodes {
    /**
     * Holds CA and US and is filled in the static block below.
     */
    private static final Set<String> northAmericaCodes = new HashSet<String>();
    /**
     * Gets 28 entries in the static block, including both GB and UK.
     */
    private static final HashSet<String> euCodes;
    static {
        northAmericaCodes.add("CA");
        northAmericaCodes.add("US");
        euCodes = new HashSet<>();
        euCodes.add("AT");
        euCodes.add("BE");
        euCodes.add("BG");
        euCodes.add("HR");
        euCodes.add("CY");
        euCodes.add("CZ");
        euCodes.add("DK");
        euCodes.add("EE");
        euCodes.add("FI");
        euCodes.add("FR");
        euCodes.add("GB");
        euCodes.add("DE");
        euCodes.add("GR");
        euCodes.add("HU");
        euCodes.add("IE");
        euCodes.add("IT");
        euCodes.add("LV");
        euCodes.add("LT");
        euCodes.add("LU");
        euCodes.add("MT");
        euCodes.add("NL");
        euCodes.add("PL");
        euCodes.add("RO");
        euCodes.add("SK");
        euCodes.add("SI");
        euCodes.add("ES");
        euCodes.add("SE");
        euCodes.add("UK");
    }

    /**
     * Reads the network's country code and passes it through normalizeCountry.
     */
    public static String getNetworkCountry(TelephonyManager manager) {
        return normalizeCountry(manager.getNetworkCountryIso());
    }

    /**
     * Reads the SIM's country code and passes it through normalizeCountry.
     */
    public static String getSimCountry(TelephonyManager manager) {
        return normalizeCountry(manager.getSimCountryIso());
    }

    /**
     * Returns true as soon as the SIM reports US and asks the network only otherwise, so a US SIM
     * on a foreign network still counts as US. A null or empty code from either source counts as
     * false for that source.
     */
    public static boolean usesUnitedStates(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String country = getSimCountry(telephony);
        if (country != null && country.equalsIgnoreCase("US")) {
            return true;
        }//SIM Card
        country = getNetworkCountry(telephony);
        return country != null && country.equalsIgnoreCase("US");
    }

    /**
     * Returns null or empty input as it is. Other input is upper-cased with a fixed locale, so the
     * result does not depend on the device language: 'uk' becomes 'GB' and 'fr' becomes 'FR'.
     */
    private static String normalizeCountry(String country)
    {
        String norm;
        if(StringUtils2.isNullOrEmpty(country))
        {
            return country;
        }
        norm = country.toUpperCase(Locale.CANADA);
        switch(norm)
        {
            case "AT":
                return "AT";
            case "BE":
                return "BE";
            case "BG":
                return "BG";
            case "HR":
                return "HR";
            case "CY":
                return "CY";
            case "CZ":
                return "CZ";
            case "DK":
                return "DK";
            case "EE":
                return "EE";
            case "FI":
                return "FI";
            case "FR":
                return "FR";
            case "GB":
            case "UK":
                return "GB";
            case "DE":
                return "DE";
            case "GR":
                return "GR";
            case "HU":
                return "HU";
            case "IE":
                return "IE";
            case "IT":
                return "IT";
            case "LV":
                return "LV";
            case "LT":
                return "LT";
            case "LU":
                return "LU";
            case "MT":
                return "MT";
            case "NL":
                return "NL";
            case "PL":
                return "PL";
            case "RO":
                return "RO";
            case "SK":
                return "SK";
            case "SI":
                return "SI";
            case "ES":
                return "ES";
            case "SE":
                return "SE";
            case "CA":
                return "CA";
            case "US":
                return "US";
        }
        // Codes not in the switch come back as given and are not upper-cased, so 'jp' stays 'jp'.
        return country;
    }
}
