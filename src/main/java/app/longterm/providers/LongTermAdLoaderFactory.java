/*
 * Static provider entry point for the ad request loader: it forwards its five dependencies to
 * LongTermProviders.provideAdLoader and rejects a null result.
 */
package app.longterm.providers;

import ad.request.AdParametersInteractor;
import ad.request.IwcAdRequestLoader;

import app.ads.request.AdManagerRequestFactory;

import ads.params.AdParamsCollector;
import ads.params.ParamHolder;

import app.ads.CustomFormatAdLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class LongTermAdLoaderFactory implements Factory<IwcAdRequestLoader> {

  /**
   * Passes the arguments on unchanged and in the same order; checkNotNullFromProvides throws
   * NullPointerException if the provider returns null, and otherwise returns the loader itself.
   */
  public static IwcAdRequestLoader provideAdLoader(LongTermProviders instance,
      CustomFormatAdLoader adLoaderBuilder, ParamHolder translator,
      AdParamsCollector dataProviderManager, AdParametersInteractor adParametersInteractor,
      AdManagerRequestFactory googleAdProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdLoader(adLoaderBuilder, translator, dataProviderManager, adParametersInteractor, googleAdProvider));
  }
}
