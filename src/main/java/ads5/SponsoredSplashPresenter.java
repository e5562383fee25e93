/*
 * Presents a sponsored splash ad by handing the URI of its "SkinImage" asset to the splash image
 * view. Binding only logs that URI, and loading passes it to the view. When the view reports back
 * while visible, success tracks and records impressions before notifying the presenter's callback,
 * and failure is forwarded. A missing image is thrown as a checked exception, which the base
 * class's run catches and reports through onError.
 */
package ads5;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

import ads3.ImpressionTracker;
import app.account.handler.SplashImageView;
import app.core.log.Logger2;

public final class SponsoredSplashPresenter extends NativeAdPresenter {

    public static final Companion Companion = new Companion(null);
    private static final String TAG = SponsoredSplashPresenter.class.getSimpleName();
    private final SplashImageView viewModel;
    private final ImpressionTracker adTrackingRepository;

    public SponsoredSplashPresenter(SplashImageView viewModel, ImpressionTracker adTrackingRepository) {
        this.viewModel = viewModel;
        this.adTrackingRepository = adTrackingRepository;
    }

    @Override
    protected void load() {
        NativeCustomFormatAd adContent = getAd();
        requestAd(adContent);
    }

    @Override
    protected void onBind(NativeCustomFormatAd adContent) {
        // This block only logs, and any exception is caught so that binding never stops present
        // from reaching run.
        try {
            NativeAd.Image backgroundImage = adContent.getImage("SkinImage");
            String skinImage = backgroundImage != null && backgroundImage.getUri() != null
                    ? backgroundImage.getUri().toString()
                    : "";
            Logger2.getInstance().debug(TAG, String.format(
                    "Sponsored Ad content: SkinImage: '%s'",
                    skinImage));

        } catch (Exception ex) {
            Logger2.getInstance().errorThrowable("Error getting ad content", ex);
        }
    }

    public void recordImpression(NativeCustomFormatAd adContent) {
        adContent.recordImpression();
    }

    public void requestAd(NativeCustomFormatAd adContent) {
        NativeAd.Image backgroundImage = adContent.getImage("SkinImage");

        // This exception escapes load, reaches the catch in NativeAdPresenter.run and becomes the
        // callback's onError.
        if (backgroundImage == null)
            throw sneakyThrow(new Exception("Sponsored Splash Screen image is null"));

        viewModel.setImageUri(backgroundImage.getUri(), new AdCallback() {

            @Override
            public void onSuccess() {
                // If the view is no longer visible, neither the impressions nor the callback fire,
                // so the caller hears nothing.
                if (viewModel.isVisible()) {
                    // Impressions go to the tracker first and then to the SDK, before success is
                    // reported.
                    adTrackingRepository.trackImpressions(adContent);
                    recordImpression(adContent);
                    getCallback().onSuccess();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (viewModel.isVisible()) {
                    getCallback().onError(e);
                }
            }
        });
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown as it is and the
        // method never returns normally.
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

}
