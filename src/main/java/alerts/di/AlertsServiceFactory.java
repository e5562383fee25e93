/*
 * Static provision helper that forwards context, interactor and event bus to
 * AlertsModule.createAlertsService and rejects a null result.
 */
package alerts.di;

import android.content.Context;

import alerts.AlertsInteractor;
import features.alerts.AlertsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

public abstract class AlertsServiceFactory implements Factory {
    public static AlertsViewModel provideAlertsService(AlertsModule alertModule, Context context, AlertsInteractor alertsInteractor, EventBus eventBus) {
        return (AlertsViewModel) Preconditions.checkNotNullFromProvides(alertModule.createAlertsService(context, alertsInteractor, eventBus));
    }
}
