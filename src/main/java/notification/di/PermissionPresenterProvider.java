/*
 * Exposes a static create that builds a DaldeVelViewModelFactory by delegating to
 * PermissionPresenterFactory.Companion.create with the same four arguments in the same order, then
 * casting the e_2.f result back. Although the class implements Factory, it is abstract and
 * declares no get(), so it serves only through this static method.
 */
package notification.di;

import dagger.internal.Factory;

import js.e_2;

import permission.prompt.LocationPermissionPresenter;

import onboarding.NotificationCallToActionInteractor;

import permission.prompt.NotificationPermissionPresenter;

import app.daldevel.DaldeVelViewModel;

import notification.ui.DaldeVelViewModelFactory;

public abstract class PermissionPresenterProvider implements Factory {
    public static DaldeVelViewModelFactory create(LocationPermissionPresenter locationPermissionPresenter, NotificationCallToActionInteractor notificationCallToActionInteractor, NotificationPermissionPresenter notificationPermissionPresenter, DaldeVelViewModel notificationAlwaysAllowPresenter) {
        return (DaldeVelViewModelFactory) e_2.f(PermissionPresenterFactory.Companion.create(locationPermissionPresenter, notificationCallToActionInteractor, notificationPermissionPresenter, notificationAlwaysAllowPresenter));
    }
}
