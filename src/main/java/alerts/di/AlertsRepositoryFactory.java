/*
 * Static provision helper that builds the alert repository over the API client through
 * AlertsModule, throwing on null.
 */
package alerts.di;

import alert.repository.AlertRepository;

import com.rensavel.android.common.data.api.DiadApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AlertsRepositoryFactory implements Factory {
    public static AlertRepository provideAlertsRepository(AlertsModule alertModule, DiadApi diadApi) {
        return (AlertRepository) Preconditions.checkNotNullFromProvides(alertModule.createAlertsRepository(diadApi));
    }
}
