/*
 * Runs a two-stage permission flow, location first and then notifications, by publishing a
 * PermissionStep through LiveData for the screen to observe. updateStep reads both grants from the
 * presenters on each call and picks the first one still missing, or the done step once both are
 * granted. Whether the pending steps carry progress percentages is decided once, at construction:
 * only a flow that began with neither grant gets 0.1 and 0.5, otherwise those steps carry null.
 * The other public methods pass user actions to the interactor for recording and to the presenters
 * that open settings or request the permission.
 */
package com.rensavel.android.features.notification.view;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.daldevel.DaldeVelViewModel;

import com.rensavel.WeatherEyeAndroid.R;

import java.util.Objects;

import onboarding.NotificationCallToActionInteractor;

import permission.prompt.LocationPermissionPresenter;
import permission.prompt.NotificationPermissionPresenter;

/**
 * Responsible for managing the permission steps for location and notification.
 */
public final class NotificationPermissionViewModel extends ViewModel {

    private final LocationPermissionPresenter locationPermissionPresenter;
    private final NotificationCallToActionInteractor notificationCallToActionInteractor;
    private final NotificationPermissionPresenter notificationPermissionPresenter;
    /**
     * Typed DaldeVelViewModel rather than a presenter; its state is refreshed on every
     * notification-permission check, and it is the object that enables notifications on the
     * always-allow action.
     */
    private final DaldeVelViewModel notificationAlwaysAllowPresenter;

    /**
     * Starts at null, so observers get no step until updateStep is first called; as a
     * MutableLiveData, setValue must be called on the main thread.
     */
    private final MutableLiveData<PermissionStep> mutableState = new MutableLiveData<>(null);
    /**
     * Same object as mutableState, exposed under the read-only LiveData type so callers can
     * observe steps but cannot push them.
     */
    private final LiveData<PermissionStep> state = mutableState;

    /**
     * Computed once and never reassigned, so granting a permission later does not switch the flow
     * between the percentage and no-percentage variants.
     */
    private final boolean startsAtFirstStep;

    public NotificationPermissionViewModel(
            LocationPermissionPresenter locationPermissionPresenter,
            NotificationCallToActionInteractor notificationCallToActionInteractor,
            NotificationPermissionPresenter notificationPermissionPresenter,
            DaldeVelViewModel notificationAlwaysAllowPresenter) {
        this.locationPermissionPresenter = locationPermissionPresenter;
        this.notificationCallToActionInteractor = notificationCallToActionInteractor;
        this.notificationPermissionPresenter = notificationPermissionPresenter;
        this.notificationAlwaysAllowPresenter = notificationAlwaysAllowPresenter;
        // Both checks query the presenters at construction time, and the notification check also
        // refreshes notificationAlwaysAllowPresenter. Example: background location already granted
        // but notifications off makes this false, so the notification step later carries a null
        // percentage.
        startsAtFirstStep = !isLocationPermissionGranted() && !isNotificationPermissionGranted();
    }

    public void openAppSettings(Activity activity) {
        notificationPermissionPresenter.openAppSettings(activity);
    }

    /**
     * Location is checked first, so the notification step is never produced while location is
     * missing, even if notifications are also off. Traced for a flow that started with nothing
     * granted: the first call gives LocationPermissionStep(0.1), after location is granted it
     * gives NotificationPermissionStep(0.5), and after both it gives PermissionStepDone(1).
     */
    public void updateStep() {
        if (!isLocationPermissionGranted()) {
            mutableState.setValue(startsAtFirstStep
                    ? new PermissionStep.LocationPermissionStep(0.1f)
                    : new PermissionStep.LocationPermissionStep());
        } else if (!isNotificationPermissionGranted()) {
            mutableState.setValue(startsAtFirstStep
                    ? new PermissionStep.NotificationPermissionStep(0.5f)
                    : new PermissionStep.NotificationPermissionStep());
        } else {
            // The done step carries 1 regardless of startsAtFirstStep.
            mutableState.setValue(new PermissionStep.PermissionStepDone(1f));
        }
    }

    public LiveData<PermissionStep> getState() {
        return state;
    }

    public void onLocationStepContinue() {
        notificationCallToActionInteractor.onLocationContinue();
    }

    /**
     * The interactor records the request before the activity is handed to the location presenter.
     */
    public void requestLocationPermission(Activity activity) {
        notificationCallToActionInteractor.onLocationRequested();
        locationPermissionPresenter.openAppSettings(activity);
    }

    public void requestNotificationPermission(
            Activity activity,
            androidx.activity.result.b_2 notificationPermissionResult) {
        notificationCallToActionInteractor.onNotificationRequested();
        // Only the activity and the result callback come from the caller; every remaining argument
        // is fixed here.
        NotificationPermissionPresenter.requestNotificationPermission$default(
                notificationPermissionPresenter,
                activity,
                notificationPermissionResult,
                null, 0, false, 28, null);
    }

    public void onNotificationStepContinue() {
        notificationCallToActionInteractor.onNotificationContinue();
    }

    public void onNotificationStepSkip() {
        notificationCallToActionInteractor.onNotificationSkip();
    }

    /**
     * Notifications are enabled on notificationAlwaysAllowPresenter before the interactor records
     * the click.
     */
    public void onAlwaysAllowClick() {
        notificationAlwaysAllowPresenter.enableNotifications();
        notificationCallToActionInteractor.onAlwaysAllowClicked();
    }

    private boolean isLocationPermissionGranted() {
        return locationPermissionPresenter.isBackgroundGranted();
    }

    /**
     * Each call refreshes notificationAlwaysAllowPresenter before reading isTwnAlertsEnabled, so
     * the check has a side effect; the returned value comes only from
     * notificationPermissionPresenter.
     */
    private boolean isNotificationPermissionGranted() {
        DaldeVelViewModel.refreshState$default(notificationAlwaysAllowPresenter, null, 1, null);
        return notificationPermissionPresenter.isTwnAlertsEnabled();
    }

    /**
     * Steps of the permission flow: location, system notification, and completion.
     */
    public static abstract class PermissionStep {
        /**
         * Private, so only classes nested inside NotificationPermissionViewModel can extend it,
         * which keeps the steps limited to the three below.
         */
        private PermissionStep() {
        }

        /**
         * Boxed Float, so the location and notification steps can return null when the flow shows
         * no progress.
         */
        public abstract Float getPercentage();

        public abstract String getLabel(Context context);

        public static final class LocationPermissionStep extends PermissionStep {
            /**
             * Null when the flow did not start with both permissions missing.
             */
            private final Float percentage;

            public LocationPermissionStep(Float percentage) {
                this.percentage = percentage;
            }

            public LocationPermissionStep() {
                this(null);
            }

            @Override
            public Float getPercentage() {
                return percentage;
            }

            @Override
            public String getLabel(Context context) {
                // Passes "1" and "2" as format arguments to steps_format_text.
                String string = context.getString(R.string.steps_format_text, "1", "2");
                return string;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof LocationPermissionStep)) {
                    return false;
                }
                LocationPermissionStep step = (LocationPermissionStep) other;
                // Equality depends on percentage alone, so two location steps that are both null,
                // or hold the same value, are equal.
                return Objects.equals(getPercentage(), step.getPercentage());
            }

            @Override
            public int hashCode() {
                // Returns 0 for null, which stays consistent with equals treating two null
                // percentages as equal.
                return getPercentage() == null ? 0 : getPercentage().hashCode();
            }

            @Override
            public String toString() {
                return "LocationPermission(percentage=" + getPercentage() + ")";
            }
        }

        public static final class NotificationPermissionStep extends PermissionStep {
            private final Float percentage;

            public NotificationPermissionStep(Float percentage) {
                this.percentage = percentage;
            }

            public NotificationPermissionStep() {
                this(null);
            }

            @Override
            public Float getPercentage() {
                return percentage;
            }

            @Override
            public String getLabel(Context context) {
                // Uses a different string resource from the location step, with "2" and "2" as its
                // arguments.
                String string = context.getString(R.string.steps_format_text_two, "2", "2");
                return string;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof NotificationPermissionStep)) {
                    return false;
                }
                NotificationPermissionStep step = (NotificationPermissionStep) other;
                // Same value equality on percentage as the location step; a location step and a
                // notification step are never equal, because the instanceof test fails.
                return Objects.equals(getPercentage(), step.getPercentage());
            }

            @Override
            public int hashCode() {
                return getPercentage() == null ? 0 : getPercentage().hashCode();
            }

            @Override
            public String toString() {
                return "NotificationPermission(percentage=" + getPercentage() + ")";
            }
        }

        public static final class PermissionStepDone extends PermissionStep {
            /**
             * A primitive float, so getPercentage boxes it and never returns null; this class does
             * not override equals or hashCode, so two done steps compare by identity.
             */
            private final float percentage;

            public PermissionStepDone(float percentage) {
                this.percentage = percentage;
            }

            @Override
            public Float getPercentage() {
                return percentage;
            }

            @Override
            public String getLabel(Context context) {
                String string = context.getString(R.string.steps_completed);
                return string;
            }
        }
    }
}
