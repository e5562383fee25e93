/*
 * Activity that hosts a demographic picker and stores the chosen gender and birth year in the user
 * settings. onCreate builds the picker, presenter, content view and settings repository, and only
 * then calls super.onCreate. The picker and presenter call back through the listener methods.
 * Skipping and saving both store settings and post DemographicDone. A privacy policy click posts
 * an event carrying a built URL. Back presses post BackPressed instead of finishing.
 */
package com.rensavel.WeatherEyeAndroid.phone.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.RelativeLayout;

import com.rensavel.WeatherEyeAndroid.core.RensavelApplication;
import com.rensavel.WeatherEyeAndroid.core.activity.RensavelActivity;
import com.rensavel.WeatherEyeAndroid.core.data.ActivityRef;
import com.rensavel.WeatherEyeAndroid.core.data.SettingsRepository;
import com.rensavel.WeatherEyeAndroid.core.event.ActivityHost;
import com.rensavel.WeatherEyeAndroid.core.event.AnalyticsEvent;
import com.rensavel.WeatherEyeAndroid.core.event.EventBus2;
import com.rensavel.WeatherEyeAndroid.core.model.UserSettingModel;
import com.rensavel.WeatherEyeAndroid.core.service.PrivacyPolicyUrlBuilder;
import app.time.StringUtils2;
import com.rensavel.WeatherEyeAndroid.phone.ui.DemographicListener;
import com.rensavel.WeatherEyeAndroid.phone.ui.DemographicLayout;
import com.rensavel.WeatherEyeAndroid.phone.ui.DemographicNavigationListener;
import com.rensavel.WeatherEyeAndroid.phone.ui.DemographicPicker;
import com.rensavel.WeatherEyeAndroid.phone.ui.DemographicPresenter;

public class DemographicScreen extends RensavelActivity implements ActivityHost,
        DemographicListener, DemographicNavigationListener {

    Context context;
    DemographicPicker picker;

    SettingsRepository settingsRepository;

    DemographicPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        context = this;
        // layout resource of the picker
        picker = new DemographicPicker(context, this, 2130903105);
        presenter = new DemographicPresenter(context, this);

        // Called before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new DemographicLayout(context, picker.getView()),
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
                        RelativeLayout.LayoutParams.FILL_PARENT));

        registerComponent(picker);

        // This ActivityRef is the repository that saveUserSettings reads from and writes to.
        settingsRepository = new ActivityRef(context);

        // super.onCreate runs last, after the picker, presenter, content view and repository
        // already exist.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void onSkipped() {
        // Skipping goes through the same save and event as onSettingsSaved, with a fresh model in
        // place of the picker's values.
        saveUserSettings(new UserSettingModel());
        EventBus2.post(new AnalyticsEvent(DemographicScreen.this, "DemographicDone"));
    }

    @Override
    public void openPrivacyPolicy() {
        RensavelApplication app = (RensavelApplication) getApplicationContext();
        Bundle bundle = new Bundle();

        // The URL is built from the application, a settings ref and the current configuration. It
        // is then passed in the event extras under PrivacyPolicyUrl.
        PrivacyPolicyUrlBuilder builder = new PrivacyPolicyUrlBuilder(
                app, new ActivityRef(this), app.getConfigurationManager().getConfiguration());
        String url = builder.build();
        bundle.putString("PrivacyPolicyUrl", url);
        AnalyticsEvent e = new AnalyticsEvent(this, "DemographicPrivacyPolicyClicked");
        e.setExtras(bundle);
        EventBus2.post(e);
    }

    @Override
    public void onSettingsSaved(UserSettingModel userSettings) {
        saveUserSettings(userSettings);
        EventBus2.post(new AnalyticsEvent(DemographicScreen.this, "DemographicDone"));
    }

    @Override
    public void onPickerValueChanged(int incomingPagerPosition) {
        // Pushes the new pager position back into the picker.
        picker.setPagerPosition(incomingPagerPosition);
    }

    @Override
    public String getScreenName() {
        return DemographicScreen.class.getSimpleName();
    }

    @Override
    public Context getScreenContext() {
        return this;
    }

    @Override
    public void showPresenterView() {
        presenter.show();
    }

    @Override
    public void onExtrasReady(Bundle extras) {
    }

    @Override
    public void onBackPressed() {
        // Back does not finish the activity here; it only posts BackPressed.
        EventBus2.post(new AnalyticsEvent(this, "BackPressed"));
    }

    private void saveUserSettings(UserSettingModel newUserSettings) {
        // A field is replaced by unspecified when StringUtils2.isNotEmpty rejects it. For example,
        // an empty gender with birth year 1980 is stored as unspecified and 1980.
        String gender = StringUtils2.isNotEmpty(newUserSettings.getUserGender()) ?
                newUserSettings.getUserGender() : "unspecified";
        String birthYear = StringUtils2.isNotEmpty(newUserSettings.getUserBirthYear()) ?
                newUserSettings.getUserBirthYear() : "unspecified";

        // Loads the stored settings so that their other fields survive. Only gender and birth year
        // are overwritten, and a new model is used when nothing is stored yet.
        UserSettingModel persistedUserSettings = settingsRepository.getUserSettings();
        if (persistedUserSettings == null) {
            persistedUserSettings = new UserSettingModel();
        }
        persistedUserSettings.setUserGender(gender);
        persistedUserSettings.setUserBirthYear(birthYear);
        settingsRepository.setUserSettings(persistedUserSettings);
    }
}
