/*
 * Holds four observable error values for the sign-in and sign-up forms, each starting at 0.
 * SignInFormValidator uses 0 for no error and a string resource id when the email is invalid.
 * reset puts all four back to 0 through the getters.
 */
package com.rensavel.weathereyeandroid.unified.ui.binding.model;

import androidx.databinding.ObservableField;

public class SignInSignUpErrorModelBinding {
    private ObservableField emailError = new ObservableField(0);
    private ObservableField passwordError = new ObservableField(0);
    private ObservableField confirmPasswordError = new ObservableField(0);
    private ObservableField firstNameError = new ObservableField(0);

    public ObservableField getConfirmPasswordError() {
        return confirmPasswordError;
    }

    public ObservableField getEmailError() {
        return emailError;
    }

    public ObservableField getFirstNameError() {
        return firstNameError;
    }

    public ObservableField getPasswordError() {
        return passwordError;
    }

    public void reset() {
        getEmailError().set(0);
        getPasswordError().set(0);
        getConfirmPasswordError().set(0);
        getFirstNameError().set(0);
    }

    /**
     * Each setter swaps the observable object, so bindings still holding the old one no longer see
     * updates or resets.
     */
    public void setConfirmPasswordError(ObservableField confirmPasswordError) {
        this.confirmPasswordError = confirmPasswordError;
    }

    public void setEmailError(ObservableField emailError) {
        this.emailError = emailError;
    }

    public void setFirstNameError(ObservableField firstNameError) {
        this.firstNameError = firstNameError;
    }

    public void setPasswordError(ObservableField passwordError) {
        this.passwordError = passwordError;
    }
}
