/*
 * Single-method callback that hands an ad view layout to its implementer.
 */
package app.adview;

import com.rensavel.android.common.ads.view.BasePublisherAdViewLayout;

public interface AdViewListener {
    void onAdViewLayout(BasePublisherAdViewLayout adViewLayout);
}
