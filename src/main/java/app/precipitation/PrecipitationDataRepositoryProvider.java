package app.precipitation;

import com.rensavel.android.common.data.api.DiadApi;

import app.precipitation2.DiadPrecipitationDataSource;
import js.c_2;
import js.e_2;

public abstract class PrecipitationDataRepositoryProvider implements c_2 {

  public static DiadPrecipitationDataSource proxyProvidePrecipitationDataRepository(PrecipitationModule instance, DiadApi diadApi) {
    // A new data source is built on each call. The module's result goes through e_2.f before the
    // cast.
    return (DiadPrecipitationDataSource) e_2.f(instance.providePrecipitationDataRepository(diadApi));
  }
}
