/*
 * Creates MyAccountSelectionFieldsValidator instances. get() takes a binding model from the
 * AccountProvider, casts it to UserProfileBindingModel and wraps it in a new validator, while
 * newInstance builds one from a model that is passed in.
 */
package com.rensavel.weathereyeandroid.unified.ui.binding.model;

import factories.Factory;

import providers.AccountProvider;

public final class MyAccountSelectionFieldsValidator_Factory implements Factory {

    private final AccountProvider bindingModelProvider;

    public MyAccountSelectionFieldsValidator_Factory(AccountProvider bindingModelProvider) {
        this.bindingModelProvider = bindingModelProvider;
    }

    public static MyAccountSelectionFieldsValidator_Factory create(AccountProvider bindingModelProvider) {
        return new MyAccountSelectionFieldsValidator_Factory(bindingModelProvider);
    }

    public static MyAccountSelectionFieldsValidator newInstance(UserProfileBindingModel bindingModel) {
        return new MyAccountSelectionFieldsValidator(bindingModel);
    }

    @Override
    public MyAccountSelectionFieldsValidator get() {
        // Builds a new validator on every call. A provider value of any other type fails here with
        // a ClassCastException.
        return newInstance((UserProfileBindingModel) bindingModelProvider.get());
    }
}
