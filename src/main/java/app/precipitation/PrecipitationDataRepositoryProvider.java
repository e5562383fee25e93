/*
 * Static entry point that asks a PrecipitationModule for the data source built over a DiadApi. It
 * passes the result through e_2.f and casts it back to DiadPrecipitationDataSource.
 */
package app.precipitation;

import com.rensavel.android.common.data.api.DiadApi;

import app.precipitation2.DiadPrecipitationDataSource;
import dagger.internal.Factory;
import js.e_2;

public abstract class PrecipitationDataRepositoryProvider implements Factory {

  public static DiadPrecipitationDataSource proxyProvidePrecipitationDataRepository(PrecipitationModule instance, DiadApi diadApi) {
    return (DiadPrecipitationDataSource) e_2.f(instance.providePrecipitationDataRepository(diadApi));
  }
}
