package ads.params;

import app.settings4.UserSettingsHolder;
import com.rensavel.android.features.settings.model.UserSettingModel;
import java.util.Map;

/**
 * A source of ad-related information based on
 * the user's activation
 */
public class ActivationAdParams extends AdParamsProvider {
    private UserSettingsHolder userSettingsProvider;

    /**
     * @param userSettingsProvider     source of user settings and preferences
     * @param privacyRule              decides if privacy-sensitive params may be included
     */
    public ActivationAdParams(UserSettingsHolder userSettingsProvider, PrivacyRule privacyRule) {
        super(privacyRule);
        this.userSettingsProvider = userSettingsProvider;
    }

    /**
     * Returns "Activation" only while the stored value is not already "Activation" (any case), and
     * persists it. Every later call returns "", so the value is sent once per settings store.
     */
    private String buildActivation(UserSettingModel userSettings) {
        String activationCode = userSettings.getActivation();
        if (activationCode != null && activationCode.equalsIgnoreCase("Activation")) {
            return "";
        }
        userSettings.setActivation("Activation");
        userSettingsProvider.setUserSettings(userSettings);
        return "Activation";
    }

    @Override
    public void addBaseData(PrefixedParams packageData, Map options) {
        // none
    }

    @Override
    public void addConditionalData(PrefixedParams packageData, Map options) {
        UserSettingModel userSettings = userSettingsProvider.getUserSettings();
        // Only reached when the privacy rule allows it. Calling this writes user settings as a
        // side effect.
        packageData.put("Activation", buildActivation(userSettings));
    }
}
