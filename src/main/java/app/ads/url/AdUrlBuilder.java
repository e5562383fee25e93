/*
 * Contract for turning an ads product string and a location into a URL.
 */
package app.ads.url;

import com.rensavel.android.features.location.model.LocationModel;

public interface AdUrlBuilder {
    String buildUrl(String adsProduct, LocationModel locationModel);
}
