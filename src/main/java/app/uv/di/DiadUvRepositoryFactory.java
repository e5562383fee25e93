/*
 * Static helper that has a UvModule build the UV observation source from a DiadApi and returns
 * e_2.f's result for it.
 */
package app.uv.di;

import app.uv2.UvObservationSource;
import com.rensavel.android.common.data.api.DiadApi;
import dagger.internal.Factory;
import js.e_2;

public abstract class DiadUvRepositoryFactory implements Factory<UvObservationSource> {

  public static UvObservationSource provideDiadUvRepository(UvModule instance, DiadApi diadApi) {
    return e_2.f(instance.provideDiadUvRepository(diadApi));
  }
}
