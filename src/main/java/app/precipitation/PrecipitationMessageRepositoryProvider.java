/*
 * Static entry point that asks a PrecipitationModule for the message source built over a DiadApi.
 * It passes the result through e_2.f and casts it back to DiadPrecipitationMessageSource.
 */
package app.precipitation;

import com.rensavel.android.common.data.api.DiadApi;

import app.precipitation2.DiadPrecipitationMessageSource;
import dagger.internal.Factory;
import js.e_2;

public abstract class PrecipitationMessageRepositoryProvider implements Factory {

  public static DiadPrecipitationMessageSource proxyProvidePrecipitationMessageRepository(
      PrecipitationModule instance, DiadApi diadApi) {
    return (DiadPrecipitationMessageSource) e_2.f(instance.providePrecipitationMessageRepository(diadApi));
  }
}
