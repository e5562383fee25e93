package alerts.di;

import android.content.Context;

import alerts.AlertsInteractor;
import features.alerts.AlertsViewModel;

import js.Factory;
import js.Preconditions;

import org.greenrobot.eventbus.EventBus;

/**
 * Delegates to AlertsModule.createAlertsService and passes the result through
 * checkNotNullFromProvides before the cast.
 */
public abstract class AlertsServiceFactory implements Factory {
    public static AlertsViewModel provideAlertsService(AlertsModule alertModule, Context context, AlertsInteractor alertsInteractor, EventBus eventBus) {
        return (AlertsViewModel) Preconditions.checkNotNullFromProvides(alertModule.createAlertsService(context, alertsInteractor, eventBus));
    }
}
