/*
 * Supplies the news ad parameter holder, which WebContentModule builds from the configuration's
 * News ads maps, checked by Preconditions2.checkNotNull.
 */
package app.di2;

import com.rensavel.weathereyeandroid.core.setting.IConfiguration;

import ads.params.ParamHolder;

import inject.Factory;
import inject.Preconditions2;

public abstract class NewsAdsProvider implements Factory {
   public static ParamHolder provideNewsAds(WebContentModule module, IConfiguration configuration) {
      return (ParamHolder) Preconditions2.checkNotNull(module.provideNewsAdsMaps(configuration));
   }
}
