/*
 * Receives the outcome of one ad load started by AdPresenter.loadAd and decides what the layout
 * shows. A failure is logged and reported to telemetry as a Google Ads warning carrying the error
 * code, place code and product, and the layout is left INVISIBLE. A success passes the loaded
 * AdSize to the optional callback, lets the presenter publish the adaptive height, then makes the
 * layout visible, or hides it when an AppEventListenerBase reports itself disabled.
 */
package ads2;

import app.core.log.Logger2;
import app.telemetry2.TelemetryReporter;
import app.telemetry2.TelemetrySource;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AppEventListener;
import com.rensavel.android.common.ads.view.PublisherAdViewLayout;
import com.rensavel.android.features.ads.model.AdProduct;
import com.rensavel.android.features.ads.model.AdViewSize;
import com.rensavel.android.features.location.model.LocationModel;
import com.rensavel.telemetry.schema.Category;
import com.rensavel.telemetry.schema.Cause;
import com.rensavel.telemetry.schema.Level;

import kotlin.jvm.functions.Function1;

import lu.s_2;

final class AdLoadListener extends AdListener {
    final boolean adaptive;
    final AppEventListener listener;
    final PublisherAdViewLayout layout;
    final AdProduct product;
    final AdPresenter presenter;
    final LocationModel location;
    /**
     * Whatever the constructor parameter is called, this is invoked on success with the ad view's
     * AdSize; null means no callback.
     */
    final Function1 onLoadedCallback;
    final AdViewSize size;

    AdLoadListener(Function1 exceptionHandler, PublisherAdViewLayout publisherAdViewLayout, boolean adaptive, AdPresenter adPresenter, AppEventListener appEventListener, AdViewSize adViewSize, LocationModel locationModel, AdProduct adProduct) {
        this.onLoadedCallback = exceptionHandler;
        this.layout = publisherAdViewLayout;
        this.adaptive = adaptive;
        this.presenter = adPresenter;
        this.listener = appEventListener;
        this.size = adViewSize;
        this.location = locationModel;
        this.product = adProduct;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        s_2.j(loadAdError, "loadAdError");
        Logger2.getInstance().debug(AdPresenter.getTag(), loadAdError.toString());
        TelemetryReporter.log(AdPresenter.getTelemetryLogger(this.presenter), Category.Ads, AdPresenter.toTelemetryEvent(this.presenter, this.size), Cause.GoogleAdsError, Level.Warning, "error code " + loadAdError.getCode(), null, this.location.getPlaceCode(), TelemetrySource.APP, null, this.product.getTelemetryProduct(), null, null, 3360, null);
        // 4 is INVISIBLE, so the slot keeps its space after a failed load.
        this.layout.setVisibility(4);
    }

    @Override
    public void onAdLoaded() {
        Function1 onLoaded = this.onLoadedCallback;
        if (onLoaded != null) {
            onLoaded.invoke(this.layout.adView.getAdSize());
        }

        // Only adaptive requests republish the height, because applyAdSize already posted the
        // height of fixed sizes.
        if (this.adaptive) {
            AdPresenter.onAdLoaded(this.presenter, this.layout);
        }

        // The null callback makes toggleAdVisibility set the parent view's visibility as well.
        if (this.listener instanceof AppEventListenerBase) {
            this.presenter.toggleAdVisibility(this.layout, ((AppEventListenerBase)this.listener).isEnabled(), null);
        } else {
            this.presenter.toggleAdVisibility(this.layout, true, null);
        }

    }
}
