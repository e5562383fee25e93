/*
 * Supplies the generative-AI ad parameter holder, which WebContentModule builds from the
 * configuration's GenAi ads maps, checked by Preconditions2.checkNotNull.
 */
package app.di2;

import com.rensavel.weathereyeandroid.core.setting.IConfiguration;

import ads.params.ParamHolder;

import inject.Factory;
import inject.Preconditions2;

public abstract class GenAiAdsProvider implements Factory {
   public static ParamHolder provideGenAiAds(WebContentModule module, IConfiguration configuration) {
      return (ParamHolder) Preconditions2.checkNotNull(module.provideGenAiAdsMaps(configuration));
   }
}
