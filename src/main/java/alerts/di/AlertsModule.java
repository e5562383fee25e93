/*
 * Dagger module for alerts. It builds the repository from the API client and the interactor from
 * that repository and app services. Two view models also take the interactor as a dependency. Each
 * call creates a new object.
 */
package alerts.di;

import android.content.Context;

import alert.repository.AlertRepository;
import alerts.AlertsInteractor;
import app.location.PositionResolver;
import app.serialization.CountryResolver;
import app.telemetry2.TelemetryReporter;
import features.alerts.AlertsViewModel;
import features.alerts.LocationAlertsViewModel;
import kx.a1_2;
import useragent.UserAgentProvider;

import com.rensavel.android.common.data.api.DiadApi;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

public final class AlertsModule {
    /**
     * The Context parameter is checked under the name "context", so a null argument reports that
     * name. Both view models receive the result of a1_2.b() as their last constructor argument.
     */
    public final AlertsViewModel createAlertsService(Context applicationContext, AlertsInteractor alertsInteractor, EventBus eventBus) {
        Intrinsics.checkNotNullParameter(applicationContext, "context");
        Intrinsics.checkNotNullParameter(alertsInteractor, "alertsInteractor");
        Intrinsics.checkNotNullParameter(eventBus, "eventBus");
        return new AlertsViewModel(applicationContext, alertsInteractor, eventBus, a1_2.b());
    }

    public final LocationAlertsViewModel createAlertsNotifier(AlertsInteractor alertsInteractor) {
        Intrinsics.checkNotNullParameter(alertsInteractor, "alertsInteractor");
        return new LocationAlertsViewModel(alertsInteractor, a1_2.b());
    }

    /**
     * Each argument is null-checked, then passed to the AlertsInteractor constructor in the same
     * order.
     */
    public final AlertsInteractor createAlertsInteractor(AlertRepository alertsRepository, TelemetryReporter telemetryLogger, CountryResolver appLocale, UserAgentProvider userAgentProvider, PositionResolver positionInteractor) {
        Intrinsics.checkNotNullParameter(alertsRepository, "alertsRepository");
        Intrinsics.checkNotNullParameter(telemetryLogger, "telemetryLogger");
        Intrinsics.checkNotNullParameter(appLocale, "appLocale");
        Intrinsics.checkNotNullParameter(userAgentProvider, "userAgentProvider");
        Intrinsics.checkNotNullParameter(positionInteractor, "positionInteractor");
        return new AlertsInteractor(alertsRepository, telemetryLogger, appLocale, userAgentProvider, positionInteractor);
    }

    public final AlertRepository createAlertsRepository(DiadApi diadApi) {
        Intrinsics.checkNotNullParameter(diadApi, "diadApi");
        return new AlertRepository(diadApi);
    }
}
