/*
 * Groups five observable error values for an account form, one per input, each starting at 0.
 * Views and validators share the same objects through the getters, and reset sets all five back to
 * 0 in place.
 */
package com.rensavel.weathereyeandroid.unified.ui.binding.model;

import androidx.databinding.ObservableField;

public class MyAccountErrorModelBinding {
    private ObservableField firstNameError = new ObservableField(0);
    private ObservableField emailError = new ObservableField(0);
    private ObservableField originalPasswordError = new ObservableField(0);
    private ObservableField newPasswordError = new ObservableField(0);
    private ObservableField confirmNewPasswordError = new ObservableField(0);


    public ObservableField getConfirmNewPasswordError() {
        return confirmNewPasswordError;
    }

    public ObservableField getEmailError() {
        return emailError;
    }

    public ObservableField getFirstNameError() {
        return firstNameError;
    }

    public ObservableField getNewPasswordError() {
        return newPasswordError;
    }

    public ObservableField getOriginalPasswordError() {
        return originalPasswordError;
    }

    /**
     * Each setter replaces the observable object itself, so anything still bound to the old object
     * stops seeing later changes, including those made by reset.
     */
    public void setConfirmNewPasswordError(ObservableField confirmNewPasswordError) {
        this.confirmNewPasswordError = confirmNewPasswordError;
    }

    public void setEmailError(ObservableField emailError) {
        this.emailError = emailError;
    }

    public void setFirstNameError(ObservableField firstNameError) {
        this.firstNameError = firstNameError;
    }

    public void setNewPasswordError(ObservableField newPasswordError) {
        this.newPasswordError = newPasswordError;
    }

    public void setOriginalPasswordError(ObservableField originalPasswordError) {
        this.originalPasswordError = originalPasswordError;
    }

    /**
     * Goes through the getters, so it clears whichever objects are current after any setter call.
     */
    public void reset(){
        getFirstNameError().set(0);
        getEmailError().set(0);
        getOriginalPasswordError().set(0);
        getNewPasswordError().set(0);
        getConfirmNewPasswordError().set(0);
    }
}
