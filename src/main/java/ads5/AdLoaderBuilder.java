/*
 * Builds Google Mobile Ads loaders for one custom native format and routes what they report. A
 * loaded ad goes to the NativeAdPresenter along with the current callback, a load failure goes
 * straight to that callback's onError, and clicks are dropped. The callback is one shared field,
 * so each buildAdLoader call replaces it for every loader this builder made before.
 */
package ads5;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;
import com.rensavel.android.features.location.model.LocationModel;

public class AdLoaderBuilder {
    private Context context;
    private AdUrlBuilder urlBuilder;
    private NativeAdPresenter presenter;
    /**
     * Clicks are accepted and ignored, and the builder never swaps this handler.
     */
    private NoOpClickHandler clickHandler = new NoOpClickHandler();
    /**
     * Starts as a no-op, and each buildAdLoader call overwrites it, even with null.
     */
    private AdCallback callback = new EmptyCallback();

    public AdLoaderBuilder(Context context, NativeAdPresenter presenter, AdUrlBuilder urlBuilder ){
        this.context = context;
        this.urlBuilder = urlBuilder;
        this.presenter = presenter;
    }

    private AdCallback getCallback() {
        return callback;
    }

    private void presentAd(NativeCustomFormatAd adContent) {
        presenter.present(adContent, getCallback());
    }

    private void handleClick(NativeCustomFormatAd adContent, String url) {
        clickHandler.onClick(adContent, url);
    }

    private void setCallback(AdCallback callback) {
        this.callback = callback;
    }

    public AdLoader buildAdLoader(String adPath, LocationModel locationModel, AdCallback callback) {

        AdLoaderBuilder controller = this;
        // This must come before the build, because the listeners below read the callback through
        // controller when an event fires, not when the loader is built.
        setCallback(callback);
        // Image assets come back as URLs rather than downloaded images, and the presenter reads
        // them through getUri.
        AdLoader adLoader = new AdLoader.Builder(context,
                urlBuilder.buildUrl(locationModel))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
                        controller.getCallback().onError(new Exception("Ad request returned with error : "+loadAdError));
                    }
                }).withNativeAdOptions(new NativeAdOptions.Builder()
                        .setReturnUrlsForImageAssets(true).build())
                .forCustomFormatAd(
                        adPath,
                        controller::presentAd,
                        controller::handleClick).build();
        return adLoader;
    }

    private static class NoOpClickHandler {
        public void onClick(NativeCustomFormatAd adContent, String imageUrl) {
        }
    }

    private static class EmptyCallback implements AdCallback {
        @Override
        public void onSuccess() {
        }
        @Override
        public void onError(Throwable e) {
        }
    }

}
