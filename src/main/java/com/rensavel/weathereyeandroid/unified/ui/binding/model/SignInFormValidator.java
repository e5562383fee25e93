/*
 * Combines the email text, the password text and a flag into one Boolean that says whether the
 * sign-in form may be submitted. As a side effect it writes an email error into the shared error
 * binding.
 */
package com.rensavel.weathereyeandroid.unified.ui.binding.model;

import androidx.core.util.PatternsCompat;

import app.privacy.gdpr.GdprManager;

import functions.TripleCombiner;

import com.rensavel.WeatherEyeAndroid.R;

public class SignInFormValidator implements TripleCombiner {

    private SignInSignUpErrorModelBinding errorModelBinding;
    private GdprManager gdprManager;

    public SignInFormValidator(SignInSignUpErrorModelBinding errorModelBinding, GdprManager gdprManager) {
        this.errorModelBinding = errorModelBinding;
        this.gdprManager = gdprManager;
    }

    public Boolean apply(CharSequence val1, CharSequence val2, Boolean val3) {
        // All errors are cleared first, so a stale message never survives new input.
        errorModelBinding.reset();

        boolean isEmailvalid = PatternsCompat.EMAIL_ADDRESS.matcher(val1).matches();
        boolean isEmailEmpty = val1.toString().isEmpty();

        // Only a non-empty, invalid email gets an error. An empty field shows none, yet still
        // makes the result false.
        errorModelBinding.getEmailError().set(isEmailvalid || isEmailEmpty ? 0 : R.string.cnp_account_invalid_email_error);

        boolean isPasswordNotEmpty = !val2.toString().trim().isEmpty();

        // For example, a valid email with "   " as the password gives false, because trimming
        // leaves the password empty.
        return isEmailvalid && isPasswordNotEmpty;
    }

    @Override
    public Object apply(Object val1, Object val2, Object val3) throws Exception {
        return apply((CharSequence) val1, (CharSequence) val2, (Boolean) val3);
    }
}
