/* Stand-in for Google Mobile Ads (play-services-ads is not served at a usable version): an ad service that is not rebuilt; every request answers with no fill. */
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {
    private final boolean returnUrlsForImageAssets;

    NativeAdOptions(boolean returnUrlsForImageAssets) {
        this.returnUrlsForImageAssets = returnUrlsForImageAssets;
    }

    public boolean shouldReturnUrlsForImageAssets() {
        return returnUrlsForImageAssets;
    }

    public static final class Builder {
        private boolean returnUrlsForImageAssets;

        public Builder setReturnUrlsForImageAssets(boolean value) {
            this.returnUrlsForImageAssets = value;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(returnUrlsForImageAssets);
        }
    }
}
