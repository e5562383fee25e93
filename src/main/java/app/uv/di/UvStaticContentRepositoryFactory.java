/*
 * Static helper that has a UvModule build the UV frontend source from a DiadStaticContentAPI and
 * returns e_2.f's result for it.
 */
package app.uv.di;

import app.uv2.UvFrontendSource;
import com.rensavel.android.features.reports.uv.api.DiadStaticContentAPI;
import dagger.internal.Factory;
import js.e_2;

public abstract class UvStaticContentRepositoryFactory implements Factory<UvFrontendSource> {

  public static UvFrontendSource provideUvStaticContentRepository(UvModule instance,
      DiadStaticContentAPI diadStaticContentAPI) {
    return e_2.f(instance.provideUvStaticContentRepository(diadStaticContentAPI));
  }
}
