/*
 * Holds the observable email text and email error for a forgot-password form; reset sets the text
 * to "" and the error to 0.
 */
package com.rensavel.weathereyeandroid.unified.ui.binding.model;

import androidx.databinding.ObservableField;

public class ForgotPasswordBindingModel {

    /**
     * Both fields hold null until reset or a setter supplies values.
     */
    private ObservableField email = new ObservableField();
    private ObservableField emailError = new ObservableField();

    public ObservableField getEmail() {
        return email;
    }

    public ObservableField getEmailError() {
        return emailError;
    }

    public void reset() {
        email.set("");
        emailError.set(0);
    }

    public void setEmail(ObservableField email) {
        this.email = email;
    }

    public void setEmailError(ObservableField emailError) {
        this.emailError = emailError;
    }
}
