/*
 * Collects an optional gender and birth year on a full-screen form and stores them in the user
 * settings. onCreate fills the year spinner and wires the skip and send buttons to onClick.
 * onClick reads the inputs only for send, then saveDemographics merges them into the stored
 * settings with the form marked as shown, and the activity finishes. The result is OK when a
 * button ends the screen and cancelled on back.
 */
package com.rensavel.WeatherEyeAndroid.tablet.activity;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.rensavel.WeatherEyeAndroid.core.repository.UserSettingRepository;
import com.rensavel.WeatherEyeAndroid.core.util.StringHelper;
import com.rensavel.WeatherEyeAndroid.core.model.UserSettingModel;
import com.rensavel.WeatherEyeAndroid.tablet.R;
import com.rensavel.WeatherEyeAndroid.tablet.application.TabletApplication;

import java.util.Calendar;

public class DemographicActivity extends RensavelTabletActivity implements View.OnClickListener {
    private RadioGroup genderGroup;
    private RadioButton firstGenderButton;
    private RadioButton secondGenderButton;
    Spinner birthYearSpinner;
    /**
     * Number of automatic drop-down scrolls still allowed while the placeholder is selected; set
     * to 2 in onCreate and lowered by one per scroll.
     */
    int pendingScrolls;

    /**
     * Missing or empty values are stored as "unspecified", so a skip still records an answer; the
     * stored settings object is reused when present so its other fields are kept, and a new model
     * is made only when none exists.
     */
    private void saveDemographics(UserSettingModel user) {
        final UserSettingRepository settingsStore = ((TabletApplication)getApplication()).getSettingsStore();

        // Save the gender and birth year
        String gender = StringHelper.isNotEmpty(user.getUserGender()) ? user.getUserGender() : "unspecified";
        String birthYear = StringHelper.isNotEmpty(user.getUserBirthYear()) ? user.getUserBirthYear() : "unspecified";

        UserSettingModel setting = settingsStore.getUserSettings();

        if (setting == null) {
            setting = new UserSettingModel();
        }

        setting.setUserGender(gender);
        setting.setUserBirthYear(birthYear);
        setting.setDemographicShown(user.isDemographicShown());
        settingsStore.saveUserSettings(setting);
    }


    /**
     * Returns range + 1 entries: a placeholder string at index 0, then years counting down from
     * the current one, so with current year Y and range 100 the list is [placeholder, Y, Y-1, ...,
     * Y-99].
     */
    private String[] buildYearOptions(int range) {
        String[] years = new String[range + 1];
        years[0] = getString(R.string.convert_mode);
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);

        for (int i = 0; i < range; i++) {
            years[i + 1] = (year - i) + "";
        }
        return years;
    }


    /**
     * Maps the checked radio button to its view tag; with no button checked the result is null,
     * which saveDemographics turns into "unspecified".
     */
    private String getSelectedGender() {
        String selectedGender;
        switch (genderGroup.getCheckedRadioButtonId()) {
            case R.id.radio_gender_first:
                selectedGender = firstGenderButton.getTag().toString();
                break;
            case R.id.radio_gender_second:
                selectedGender = secondGenderButton.getTag().toString();
                break;
            default:
                selectedGender = null;
                break;
        }

        return selectedGender;
    }

    @Override
    public void onBackPressed() {
        // Replaces the RESULT_OK set in onCreate so the caller can tell a back press from a button
        // press.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

	@Override
	public void onClick(View v) {

		UserSettingModel user = new UserSettingModel();
		// Set for both buttons, so a skip still marks the form as shown; for skip the gender and
		// year stay unset and are saved as "unspecified".
		user.setDemographicShown(true);

		switch (v.getId()) {
            case R.id.demographic_send:
                // Position 0 is the placeholder, so it maps to null rather than to its label.
                String selectedBirthYear = (birthYearSpinner.getSelectedItemPosition() == 0) ? null : ""+birthYearSpinner.getSelectedItem();
                user.setUserBirthYear(selectedBirthYear);
                user.setUserGender(getSelectedGender());
                break;
        }

        saveDemographics(user);

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.demographic_layout);

        genderGroup = (RadioGroup)findViewById(R.id.gender_group);
        firstGenderButton = (RadioButton)findViewById(R.id.radio_gender_first);
        secondGenderButton = (RadioButton)findViewById(R.id.radio_gender_second);


        TextView privacyLink = (TextView) findViewById(R.id.demographic_privacy_link);
		privacyLink.setMovementMethod(LinkMovementMethod.getInstance());

        birthYearSpinner = (Spinner) findViewById(R.id.birth_year_spinner);
        // Caps the automatic scroll at two, so the list does not jump every time row 0 is rebuilt.
        pendingScrolls = 2;
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_list_item, buildYearOptions(100)) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v =  super.getDropDownView(position, convertView, parent);

                if (position == 0) {
                    TextView tv = (TextView) v.findViewById(android.R.id.text1);
                    // The placeholder entry shows no text in the drop-down list
                    tv.setText("");
                    // The open list is scrolled only while no year has been chosen.
                    if (birthYearSpinner.getSelectedItemPosition() == 0) {
                        if (parent instanceof ListView) {
                            // Scroll into the year list a limited number of times
                            if (pendingScrolls > 0) {
                                ((ListView)parent).smoothScrollToPosition(40);
                                if (pendingScrolls >= 0) {
                                    pendingScrolls--;
                                }
                            }
                        }
                    }
                }

                return v;
            }
        };
        birthYearSpinner.setAdapter(adapter);
        birthYearSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // The placeholder keeps the default background; any real year switches to the dark
                // one.
                if (position == 0) {
                    birthYearSpinner.setBackgroundResource(R.drawable.spinner_background_default);
                }
                else {
                    birthYearSpinner.setBackgroundResource(R.drawable.spinner_background_dark);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

		View skipButton = findViewById(R.id.demographic_skip);
		skipButton.setOnClickListener(this);

        View saveButton = findViewById(R.id.demographic_send);
        saveButton.setOnClickListener(this);

        // Default result for finishing through either button; onBackPressed replaces it.
        setResult(RESULT_OK);
    }

}
