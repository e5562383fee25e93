/* Stand-in for Google Mobile Ads (play-services-ads is not served at a usable version): an ad service that is not rebuilt; every request answers with no fill. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Hands the no-fill answer to a listener on the main thread, after the call that asked for the ad returns. */
public final class NoFill {
    private NoFill() {
    }

    public static LoadAdError error() {
        return LoadAdError.noFill();
    }

    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
