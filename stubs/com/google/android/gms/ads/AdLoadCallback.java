/* Stand-in for Google Mobile Ads (play-services-ads is not served at a usable version): an ad service that is not rebuilt; every request answers with no fill. */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
