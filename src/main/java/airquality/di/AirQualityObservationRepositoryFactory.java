/*
 * Static provision helper that asks AirQualityModule for an observation repository built on the
 * given API client and throws on a null result.
 */
package airquality.di;

import data.diad.AirObservationRepository;

import com.rensavel.android.common.data.api.DiadApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AirQualityObservationRepositoryFactory implements Factory {
    public static AirObservationRepository provideAirQualityObservationRepository(AirQualityModule airQualityModule, DiadApi diadApi) {
        return (AirObservationRepository) Preconditions.checkNotNullFromProvides(airQualityModule.provideAirQualityObservationRepository(diadApi));
    }
}
