/*
 * Checks whether the user has changed the demographic and interest settings, and reports survey
 * completion as an analytics event guarded by a flag stored in the user settings.
 * needsDemographics reads interests, gender and birth year from the current user settings.
 * trackDemographicsCompletion uses it to pick the event label, then sets the tracked flag and
 * writes the settings back, so later calls skip the event while the saved settings keep that flag.
 */
package app.onboarding2;

import com.rensavel.android.features.settings.model.UserSettingModel;
import com.rensavel.weathereyeandroid.unified.model.onboarding.OnboardingModel;

import analytics3.SingleClickTracker;
import app.settings4.UserSettingsHolder;
import ex.m_2;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class DemographicsTracker {
    private final OnboardingModel onboardingModel;
    private final UserSettingsHolder userSettingRepository;
    private final SingleClickTracker clickEventNoCounter;

    public DemographicsTracker(OnboardingModel onboardingModel, UserSettingsHolder userSettingRepository, SingleClickTracker clickEventNoCounter) {
        Intrinsics.checkNotNullParameter(onboardingModel, "onboardingModel");
        Intrinsics.checkNotNullParameter(userSettingRepository, "userSettingRepository");
        Intrinsics.checkNotNullParameter(clickEventNoCounter, "clickEventNoCounter");
        this.onboardingModel = onboardingModel;
        this.userSettingRepository = userSettingRepository;
        this.clickEventNoCounter = clickEventNoCounter;
    }

    // False only while the interests are the defaults and both gender and birth year are blank.
    public final boolean needsDemographics() {
        boolean z = true;
        // Arrays.equals also compares order. The same five codes in a different order count as
        // changed, and the method returns true.
        if (Arrays.equals(this.userSettingRepository.getUserSettings().getInterests(), new String[]{"03", "06", "09", "12", "15"})) {
            String userGender = this.userSettingRepository.getUserSettings().getUserGender();
            String str = "";
            // A null gender is replaced by the empty string before the m_2.x call, so m_2.x is
            // never given null here; birth year is handled the same way below.
            if (m_2.x(userGender == null ? str : userGender)) {
                String userBirthYear = this.userSettingRepository.getUserSettings().getUserBirthYear();
                if (m_2.x(userBirthYear != null ? userBirthYear : str)) {
                    z = false;
                }
            }
        }
        return z;
    }

    public final void trackDemographicsCompletion() {
        // Runs only after the demographics and interests screen was seen, and only while the
        // tracked flag in the settings is still false.
        if (this.onboardingModel.getHasSeenDemographicAndInterestsScreen() && !this.userSettingRepository.getUserSettings().isHasTrackedDemographicSurveyCompletion()) {
            // A false result from needsDemographics, meaning default interests with blank fields,
            // gives the label "Empty". Any change gives "DataSaved". Both events use the same
            // screen name.
            if (!needsDemographics()) {
                this.clickEventNoCounter.trackCounted("Empty", "TellUsAboutYou");
            } else {
                this.clickEventNoCounter.trackCounted("DataSaved", "TellUsAboutYou");
            }
            // The flag is set on the settings object and saved back through setUserSettings, so
            // the next call finds it set and skips the event.
            UserSettingModel userSettings = this.userSettingRepository.getUserSettings();
            Intrinsics.checkNotNullExpressionValue(userSettings, "userSettingRepository.userSetting");
            userSettings.setHasTrackedDemographicSurveyCompletion(true);
            this.userSettingRepository.setUserSettings(userSettings);
        }
    }
}
