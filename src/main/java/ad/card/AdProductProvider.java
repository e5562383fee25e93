/*
 * Supplies an ad product and a flag saying whether ads are enabled.
 */
package ad.card;

import com.rensavel.android.features.ads.model.AdProduct;

/**
 * Ad product provider
 */
public interface AdProductProvider {

    AdProduct getAdProduct();

    boolean isAdEnabled();
}
