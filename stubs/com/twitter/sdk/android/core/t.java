package com.twitter.sdk.android.core;

/** Plain stand-in for Twitter Kit (not served; a sign-in service is not rebuilt), under the shrunk names the old account screen uses: a failed Twitter call. */
public class t extends RuntimeException {
    public t(String message) {
        super(message);
    }
}
