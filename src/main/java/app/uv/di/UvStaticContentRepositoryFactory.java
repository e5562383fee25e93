package app.uv.di;

import app.uv2.UvFrontendSource;
import com.rensavel.android.features.reports.uv.api.DiadStaticContentAPI;
import js.c_2;
import js.e_2;

public abstract class UvStaticContentRepositoryFactory implements c_2<UvFrontendSource> {

  /**
   * Delegates to the module with the API unchanged and returns the result through e_2.f.
   */
  public static UvFrontendSource provideUvStaticContentRepository(UvModule instance,
      DiadStaticContentAPI diadStaticContentAPI) {
    return e_2.f(instance.provideUvStaticContentRepository(diadStaticContentAPI));
  }
}
