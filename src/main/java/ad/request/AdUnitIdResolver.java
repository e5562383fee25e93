/*
 * Produces an ad unit path by loading the injected AdRequestConfig with the configured account as
 * site, the local ad ops placement as section, and the given location and product, then reading
 * getAdUnitPath. Each call overwrites these four settings on that one shared config.
 */
package ad.request;

import com.rensavel.android.features.ads.model.AdProduct;
import com.rensavel.android.features.location.model.LocationModel;
import com.rensavel.weathereyeandroid.core.setting.IConfiguration;

import ads5.AdRequestConfig;

import lu.s_2;

public final class AdUnitIdResolver {

   private final IConfiguration configuration;
   private final AdRequestConfig phoneAdUnitIdBuilder;

   public AdUnitIdResolver(IConfiguration configuration, AdRequestConfig phoneAdUnitIdBuilder) {
      s_2.j(configuration, "configuration");
      s_2.j(phoneAdUnitIdBuilder, "phoneAdUnitIdBuilder");

      this.configuration = configuration;
      this.phoneAdUnitIdBuilder = phoneAdUnitIdBuilder;
   }

   public final String resolveAdUnitId(LocationModel location, AdProduct adProduct) {
      s_2.j(adProduct, "adProduct");

      this.phoneAdUnitIdBuilder.setSite(this.configuration.getGoogleAdsConfig().getAccount());
      this.phoneAdUnitIdBuilder.setSection(this.configuration.getGoogleAdsConfig().getLocalAdOpsPlacement());
      this.phoneAdUnitIdBuilder.setLocation(location);
      this.phoneAdUnitIdBuilder.setAdProduct(adProduct);

      String adUnitId = this.phoneAdUnitIdBuilder.getAdUnitPath();
      // A null path becomes an empty string, so the result is never null.
      return adUnitId == null ? "" : adUnitId;
   }
}
