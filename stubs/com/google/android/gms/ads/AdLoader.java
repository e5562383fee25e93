/* Stand-in for Google Mobile Ads (play-services-ads is not served at a usable version): an ad service that is not rebuilt; every request answers with no fill. */
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

public class AdLoader {
    private final AdListener listener;

    AdLoader(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        if (listener != null) {
            NoFill.post(() -> listener.onAdFailedToLoad(LoadAdError.noFill()));
        }
    }

    public void loadAd(AdManagerAdRequest request) {
        loadAd((AdRequest) request);
    }

    /**
     * Always false in this stub, since no load is ever in flight, unlike Google Mobile Ads, where
     * it is true while a request is pending.
     */
    public boolean isLoading() {
        return false;
    }

    public static class Builder {
        private AdListener listener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forCustomFormatAd(String formatId, NativeCustomFormatAd.OnCustomFormatAdLoadedListener loadedListener,
                NativeCustomFormatAd.OnCustomClickListener clickListener) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(listener);
        }
    }
}
