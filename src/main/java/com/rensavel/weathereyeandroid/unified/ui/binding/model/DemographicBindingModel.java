/*
 * Backs a demographics prompt. Listeners collect the gender, the year of birth and the answers to
 * five two-choice questions into fields. save writes them into the settings held by
 * UserSettingsHolder and then calls onHide, while skip calls onShow without saving. The answers
 * array starts from the stored interests, and the visibility getters hide the gender and year
 * inputs once the settings already hold a value.
 */
package com.rensavel.weathereyeandroid.unified.ui.binding.model;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import app.core.log.Logger2;

import app.di4.HubListener;

import app.di4.ResourceUtils;

import app.settings4.UserSettingsHolder;

import app.time.StringUtils2;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.android.features.settings.model.UserSettingModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DemographicBindingModel {

    private static final String TAG = "DemographicBindingModel";

    private String selectedYob;
    private String selectedGender;
    /**
     * Taken from the stored interests in the constructor. The question listener writes indexes 0
     * to 4, so the array needs at least five entries.
     */
    private String[] answers;
    private boolean isTablet;
    private HubListener callbacks;
    /**
     * Shared by every year picker, so showYearPicker resets its title and items on each call.
     */
    private MaterialAlertDialogBuilder builder;
    private final UserSettingsHolder userSettingRepository;

    public DemographicBindingModel(MaterialAlertDialogBuilder builder, UserSettingsHolder userSettingRepository, HubListener callbacks) {
        this.builder = builder;
        this.userSettingRepository = userSettingRepository;
        this.callbacks = callbacks;
        answers = userSettingRepository.getUserSettings().getInterests();
    }

    public RadioGroup.OnCheckedChangeListener genderChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                default:
                    // The stored gender is the tag of the checked radio button, not its id or
                    // label.
                    selectedGender = group.findViewById(checkedId).getTag().toString();
                    break;
            }
        }
    };

    public RadioGroup.OnCheckedChangeListener questionsChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // each of the five questions stores the code of its positive or negative answer
            switch (checkedId) {
                // Any checked id not listed here falls through the switch and leaves answers
                // unchanged.
                case R.id.diPositive1Checkbox:
                    answers[0] = "01";
                    break;
                case R.id.diNegative1Checkbox:
                    answers[0] = "02";
                    break;
                case R.id.diPositive2Checkbox:
                    answers[1] = "04";
                    break;
                case R.id.diNegative2Checkbox:
                    answers[1] = "05";
                    break;
                case R.id.diPositive3Checkbox:
                    answers[2] = "07";
                    break;
                case R.id.diNegative3Checkbox:
                    answers[2] = "08";
                    break;
                case R.id.diPositive4Checkbox:
                    answers[3] = "10";
                    break;
                case R.id.diNegative4Checkbox:
                    answers[3] = "11";
                    break;
                case R.id.diPositive5Checkbox:
                    answers[4] = "13";
                    break;
                case R.id.diNegative5Checkbox:
                    answers[4] = "14";
                    break;
            }
        }
    };

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {

        }

        @Override
        public void onTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {

        }

        @Override
        public void afterTextChanged(final Editable editable) {
            // Every edit overwrites selectedYob, including clearing the field to an empty string,
            // which save then ignores.
            selectedYob = editable.toString();
        }
    };

    /**
     * True only while the stored gender is null or empty, so the input disappears once a gender
     * has been saved.
     */
    public boolean isGendersVisible() {
        return StringUtils2.isNullOrEmpty(userSettingRepository.getUserSettings().getUserGender());
    }

    public boolean isTablet() {
        return isTablet;
    }

    /**
     * Same rule as isGendersVisible, applied to the stored birth year.
     */
    public boolean isYearOfBirthVisible() {
        return StringUtils2.isNullOrEmpty(userSettingRepository.getUserSettings().getUserBirthYear());
    }

    /**
     * Interests are always written back. Gender and year are written only when a non-empty value
     * was entered, so an untouched input keeps the stored value. The settings are saved before
     * onHide is called.
     */
    public void save(final View view) {
        UserSettingModel userSetting = userSettingRepository.getUserSettings();

        userSetting.setInterests(answers);

        if (StringUtils2.isNotEmpty(selectedGender)) {
            userSetting.setUserGender(selectedGender);
        }
        if (StringUtils2.isNotEmpty(selectedYob)) {
            userSetting.setUserBirthYear(selectedYob);
        }

        userSettingRepository.setUserSettings(userSetting);

        callbacks.onHide();
    }

    public void setTablet(boolean isTablet) {
        this.isTablet = isTablet;
    }

    public void showYearPicker(final View v) {
        Calendar c = Calendar.getInstance();
        // Offers 101 years starting from last year. If the current year is Y, the items run Y-1,
        // Y-2 and so on down to Y-101, newest first.
        int startYear = c.get(Calendar.YEAR) - 1;
        int endYear = startYear - 100;

        try {
            List<String> list = new ArrayList<>(startYear - endYear);
            for (int i = startYear; i >= endYear; i--) {
                list.add(String.valueOf(i));
            }
            CharSequence[] simpleDemoArray = list.toArray(new CharSequence[list.size()]);
            builder.setTitle(R.string.my_account_select_year);
            // Picking an item only writes the year into the clicked view, which must be a Button.
            // It does not set selectedYob directly.
            builder.setItems(simpleDemoArray, (dialog, which) -> ((Button) v).setText(simpleDemoArray[which]));
            Dialog alertDialog = builder.create();
            alertDialog.show();
            // The dialog is fixed at 200 by 300 dp after it is shown, and only if it has a window.
            if (alertDialog.getWindow() != null) {
                alertDialog.getWindow().setLayout(ResourceUtils.dpToPx(200), ResourceUtils.dpToPx(300));
            }
        } catch (Exception e) {
            // Any failure while building or showing the dialog is logged rather than thrown.
            Logger2.getInstance().errorWithThrowable(TAG, "Error while showing year picker!", e);
        }

    }

    /**
     * Leaves the settings untouched and calls onShow, whereas save calls onHide.
     */
    public void skip(final View view) {
        callbacks.onShow();
    }
}
