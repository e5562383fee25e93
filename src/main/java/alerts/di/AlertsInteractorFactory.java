/*
 * Static provision helper that builds the alerts interactor through
 * AlertsModule.createAlertsInteractor. It forwards the repository, telemetry, locale, user-agent
 * and position services, and checkNotNullFromProvides throws if the module returns null.
 */
package alerts.di;

import alert.repository.AlertRepository;
import alerts.AlertsInteractor;
import app.location.PositionResolver;
import app.serialization.CountryResolver;
import app.telemetry2.TelemetryReporter;
import useragent.UserAgentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AlertsInteractorFactory implements Factory {
    public static AlertsInteractor provideAlertsInteractor(AlertsModule alertModule, AlertRepository alertsRepository, TelemetryReporter telemetryLogger, CountryResolver appLocale, UserAgentProvider userAgentProvider, PositionResolver positionInteractor) {
        return (AlertsInteractor) Preconditions.checkNotNullFromProvides(alertModule.createAlertsInteractor(alertsRepository, telemetryLogger, appLocale, userAgentProvider, positionInteractor));
    }
}
