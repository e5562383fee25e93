/*
 * Base for showing one native custom-format ad. present binds the ad, stores it together with the
 * callback, then runs the subclass's load followed by onComplete. Any Exception from either step
 * is routed to the stored callback's onError.
 */
package ads5;

import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

public abstract class NativeAdPresenter {

    private AdCallback callback = new DefaultCallback();

    private NativeCustomFormatAd ad;

    public void present(NativeCustomFormatAd adContent, AdCallback adCallback) {
        onBind(adContent);
        // onBind runs before setAd, so getAd still returns the previous ad during binding.
        setAd(adContent);
        setCallback(adCallback);
        run();
    }

    protected NativeCustomFormatAd getAd() {
        return ad;
    }

    protected abstract void load();

    public AdCallback getCallback() {
        return callback;
    }

    protected void onBind(NativeCustomFormatAd adContent) {
        // Optional override
    }

    public void onComplete() {
        // Optional override
    }

    public void handleError(Exception e) {
        callback.onError(e);
    }

    public void run() {
        try {
            load();
            onComplete();
        } catch (Exception e) {
            handleError(e);
        }
    }

    protected void setAd(NativeCustomFormatAd ad) {
        this.ad = ad;
    }

    public void setCallback(AdCallback callback) {
        // A null callback keeps the previous one, starting from the no-op default.
        if (callback == null) return;
        this.callback = callback;
    }

    private class DefaultCallback implements AdCallback {
        @Override public void onSuccess() { /* no-op */ }
        @Override public void onError(Throwable t) { /* no-op */ }
    }
}
