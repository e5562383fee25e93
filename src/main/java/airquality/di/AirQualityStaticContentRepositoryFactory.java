/*
 * Static provision helper that asks AirQualityModule for a static-content repository over the
 * given API client, throwing if the module returns null.
 */
package airquality.di;

import data.diad.StaticContentRepository;

import com.rensavel.android.features.reports.uv.api.DiadStaticContentAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AirQualityStaticContentRepositoryFactory implements Factory {
    public static StaticContentRepository provideAirQualityStaticContentRepository(AirQualityModule airQualityModule, DiadStaticContentAPI diadStaticContentAPI) {
        return (StaticContentRepository) Preconditions.checkNotNullFromProvides(airQualityModule.provideAirQualityStaticContentRepository(diadStaticContentAPI));
    }
}
