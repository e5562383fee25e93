/*
 * Static provision helper that gets the location alerts view model from AlertsModule and rejects a
 * null result.
 */
package alerts.di;

import alerts.AlertsInteractor;
import features.alerts.LocationAlertsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AlertsNotifierFactory implements Factory {
    public static LocationAlertsViewModel provideAlertsNotifier(AlertsModule alertModule, AlertsInteractor alertsInteractor) {
        return (LocationAlertsViewModel) Preconditions.checkNotNullFromProvides(alertModule.createAlertsNotifier(alertsInteractor));
    }
}
