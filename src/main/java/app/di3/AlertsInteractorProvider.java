/*
 * Static entry point that delegates warning-alert view model creation to
 * ActivityModule.provideAlertsPresenter. The class is abstract and has no instance members, so
 * this static method is its only use.
 */
package app.di3;

import app.alerts2.WarningAlertViewModel;
import app.core.DispatcherProvider;
import app.core.TimeProvider;
import app.device.DeviceInfo;
import app.di4.AdvancedLocationManager;
import app.privacy.gdpr.ConsentActions;
import app.startup2.AppVersionInfo;
import app.telemetry2.TelemetryReporter;
import alerts.AlertsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AlertsInteractorProvider implements Factory<WarningAlertViewModel> {
    public static WarningAlertViewModel provideAlertsPresenter(ActivityModule instance, ConsentActions consentInteractor, TimeProvider timeProvider, AdvancedLocationManager advancedLocationManager, TelemetryReporter telemetryLogger, AlertsInteractor alertsInteractor, DispatcherProvider dispatcherProvider, DeviceInfo userAgentInfoSupplementInteractor, AppVersionInfo appVersionProvider) {
        // Dagger's checkNotNullFromProvides throws when the module returns null, so callers never
        // receive a null view model from here.
        return (WarningAlertViewModel) Preconditions.checkNotNullFromProvides(instance.provideAlertsPresenter(consentInteractor, timeProvider, advancedLocationManager, telemetryLogger, alertsInteractor, dispatcherProvider, userAgentInfoSupplementInteractor, appVersionProvider));
    }
}
