/*
 * Turns the user's stored settings into targeting values. All values are written in
 * addConditionalData, so they appear only when the privacy rule allows. Within that method,
 * demographic fields such as gender, birth year and age are added only while the location gate
 * reports not available. Units, the UupId and interests are added every time the method runs.
 * Subclasses define the GenderNoUns form.
 */
package ads.params;

import app.core.log.Logger2;
import app.followme.LocationGate;
import app.settings4.UserSettingsHolder;
import com.rensavel.weathereyeandroid.core.setting.Temperature;
import com.rensavel.weathereyeandroid.core.setting.Unit;
import com.rensavel.android.features.settings.model.UserSettingModel;
import java.util.Calendar;
import java.util.Map;
import app.time.StringUtils2;

/**
 * A source of user preferences relevant to ad targeting
 */
public abstract class UserSettingsAdParams extends AdParamsProvider {

    private static final String TAG = "f0";
    private LocationGate privacyManager;
    private UserSettingsHolder userSettingsProvider;

    /**
     * @param privacyManager privacy state indicator
     * @param userSettingsProvider     source of user settings and preferences
     * @param privacyRule    decides if privacy-sensitive params may be included
     */
    public UserSettingsAdParams(UserSettingsHolder userSettingsProvider,
                                LocationGate privacyManager, PrivacyRule privacyRule) {
        super(privacyRule);
        this.privacyManager = privacyManager;
        this.userSettingsProvider = userSettingsProvider;
    }

    /**
     * Get a gender/sex indicator used in ad targeting.
     */
    protected abstract String getGenderNoUns(UserSettingModel userSettings);

    /**
     * Returns the interests as a comma separated list
     *
     * @param userSettings the user settings
     * @return String value represents the interests
     */
    private String getInterests(UserSettingModel userSettings) {
        // Joins the interests with commas, e.g. ["news","sports"] gives "news,sports".
        return StringUtils2.join(userSettings.getInterests(), ",");
    }

    private String getTemperatureUnitName(UserSettingModel userSettings) {
        Temperature temperature = userSettings.getTemperatureUnit();
        // Only Fahrenheit maps to "f"; any other unit, null included, gives "c".
        return temperature == Temperature.Fahrenheit ? "f" : "c";
    }

    private String getUnitSystem(UserSettingModel userSettings) {
        Unit unit = userSettings.getSystemUnit();
        // Only Imperial maps to "imperial"; everything else, null included, gives "metric".
        return unit == Unit.Imperial ? "imperial" : "metric";
    }

    /**
     * @return "1" for male, "2" for female, otherwise "0"
     */
    protected String getGenderId(UserSettingModel userSettings) {
        // Matching ignores case, so "m" and "M" both give "1"; null or any other value gives "0".
        String gender = userSettings.getUserGender();
        String genderId = "0";
        if ("M".equalsIgnoreCase(gender)) {
            genderId = "1";
        } else if ("F".equalsIgnoreCase(gender)) {
            genderId = "2";
        }
        return genderId;
    }

    /**
     * Compute the user's age from the birth year
     */
    private String getUserAge(UserSettingModel userSettings) {
        try {
            String birthYear = userSettings.getUserBirthYear();
            // An empty, null or "unspecified" birth year gives "" without logging.
            if (StringUtils2.isNullOrEmpty(birthYear) ||
                    "unspecified".equalsIgnoreCase(birthYear)) {
                return "";
            }

            // A non-numeric year throws NumberFormatException here, and the catch turns it into a
            // logged "".
            int birthYearAsInt = Integer.valueOf(birthYear);

            Calendar currentCal = Calendar.getInstance();
            int currentYear = currentCal.get(Calendar.YEAR);

            // A plain difference of years that ignores the birthday: a birth year 30 years before
            // the current calendar year gives "30" for that whole year.
            int age = currentYear - birthYearAsInt;

            return String.valueOf(age);

        } catch (Exception e) {
            Logger2.getInstance().errorWithThrowable(TAG,
                    "Error while reading user age from '" + userSettings + "'!", e);
            return "";
        }
    }

    /**
     * Unlike the raw BirthYear value, empty and "unspecified" birth years become null here.
     */
    private String getBirthYear(UserSettingModel userSettings) {
        String birthYear = userSettings.getUserBirthYear();
        if (StringUtils2.isNullOrEmpty(birthYear) ||
                "unspecified".equalsIgnoreCase(birthYear)) {
            birthYear = null;
        }

        return birthYear;
    }

    @Override
    public void addBaseData(PrefixedParams packageData, Map options) {
        // none
    }

    @Override
    public void addConditionalData(PrefixedParams packageData, Map options) {
        UserSettingModel userSettings = userSettingsProvider.getUserSettings();

        // Demographic fields are skipped while the gate reports available.
        if (!privacyManager.isAvailable()) {
            // BirthYear is the raw stored text, while BirthYearNoUns replaces an empty or
            // "unspecified" value with null.
            packageData.put("GenderFlag", userSettings.getUserGender())
                    .put("GenderId", getGenderId(userSettings))
                    .put("GenderNoUns", getGenderNoUns(userSettings))
                    .put("BirthYear", userSettings.getUserBirthYear())
                    .put("BirthYearNoUns", getBirthYear(userSettings))
                    .put("Age", getUserAge(userSettings));
        }

        // These four values are written whenever this method runs, whatever the gate reports.
        packageData.put("TemperatureUnit", getTemperatureUnitName(userSettings))
                .put("SystemUnit", getUnitSystem(userSettings))
                .put("UupId", userSettings.getUupId())
                .put("Interests", getInterests(userSettings));
    }
}
