/*
 * Builds the DaldeVelViewModelFactory from a location permission presenter, a notification
 * call-to-action interactor, a notification permission presenter and a DaldeVelViewModel. The
 * single Companion instance is created in the static initializer, so
 * PermissionPresenterFactory.Companion.create works without any instance of the abstract outer
 * class. PermissionPresenterProvider calls it that way.
 */
package notification.di;

import kotlin.jvm.internal.DefaultConstructorMarker;

import lu.s_2;

import permission.prompt.LocationPermissionPresenter;

import onboarding.NotificationCallToActionInteractor;

import permission.prompt.NotificationPermissionPresenter;

import app.daldevel.DaldeVelViewModel;

import notification.ui.DaldeVelViewModelFactory;

/**
 * Holds only the static Companion. Its create method builds a new DaldeVelViewModelFactory
 * on every call and keeps nothing between calls.
 */
public abstract class PermissionPresenterFactory {
    public static final Companion Companion;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Public constructor that takes Kotlin's DefaultConstructorMarker. The static initializer
         * passes null, and the constructor only delegates to the private no-argument one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The four arguments reach the DaldeVelViewModelFactory constructor in the order received,
         * with no reordering or conversion.
         */
        public final DaldeVelViewModelFactory create(LocationPermissionPresenter locationPermissionPresenter, NotificationCallToActionInteractor notificationCallToActionInteractor, NotificationPermissionPresenter notificationPermissionPresenter, DaldeVelViewModel notificationAlwaysAllowPresenter) {
            s_2.j(locationPermissionPresenter, "locationPermissionPresenter");
            s_2.j(notificationCallToActionInteractor, "notificationCallToActionInteractor");
            s_2.j(notificationPermissionPresenter, "notificationPermissionPresenter");
            s_2.j(notificationAlwaysAllowPresenter, "notificationAlwaysAllowPresenter");
            return new DaldeVelViewModelFactory(locationPermissionPresenter, notificationCallToActionInteractor, notificationPermissionPresenter, notificationAlwaysAllowPresenter);
        }
    }

    static {
        Companion = new Companion((DefaultConstructorMarker) null);
    }
}
