package datahub;

import app.settings4.UserSettingsHolder;

/** The "Activation" data provider that the Application registers in the DataProviderRegistry: it holds what it reads its data from. */
public class ActivationProvider {
    private final UserSettingsHolder userSettings;
    private final CurrentLocationHolder currentLocationHolder;

    public ActivationProvider(UserSettingsHolder userSettings, CurrentLocationHolder currentLocationHolder) {
        this.userSettings = userSettings;
        this.currentLocationHolder = currentLocationHolder;
    }
}
