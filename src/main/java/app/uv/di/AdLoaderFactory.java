/*
 * Static helper for dependency injection that asks a UvModule for an AdRequestLoader, forwarding
 * the five ad collaborators in declaration order, and returns what e_2.f gives back for it. The
 * class is abstract and has no instance members.
 */
package app.uv.di;

import ad.request.AdParametersInteractor;
import ad.request.AdRequestLoader;
import ads.params.AdParamsCollector;
import ads.params.ParamHolder;
import app.ads.CustomFormatAdLoader;
import app.ads.request.AdManagerRequestFactory;
import dagger.internal.Factory;
import js.e_2;

public abstract class AdLoaderFactory implements Factory<AdRequestLoader> {

  public static AdRequestLoader provideAdLoader(UvModule instance,
      CustomFormatAdLoader adLoaderBuilder, ParamHolder translator,
      AdParamsCollector dataProviderManager, AdParametersInteractor adParametersInteractor,
      AdManagerRequestFactory googleAdProvider) {
    return e_2.f(instance.provideAdLoader(adLoaderBuilder, translator, dataProviderManager, adParametersInteractor, googleAdProvider));
  }
}
