/*
 * Static helper that has a UvModule build the UV daily maximum source from a DiadApi and returns
 * e_2.f's result for it.
 */
package app.uv.di;

import app.uv2.UvDailyMaxSource;
import com.rensavel.android.common.data.api.DiadApi;
import dagger.internal.Factory;
import js.e_2;

public abstract class DiadUvDailyMaxRepositoryFactory implements Factory<UvDailyMaxSource> {

  public static UvDailyMaxSource provideDiadUvDailyMaxRepository(UvModule instance,
      DiadApi diadApi) {
    return e_2.f(instance.provideDiadUvDailyMaxRepository(diadApi));
  }
}
