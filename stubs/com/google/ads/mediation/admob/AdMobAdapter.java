/* Stand-in for Google Mobile Ads' AdMob mediation adapter (not served at a usable version): only its class is named, as the key of a request's network extras. */
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
