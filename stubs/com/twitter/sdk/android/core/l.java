package com.twitter.sdk.android.core;

/** Plain stand-in for Twitter Kit (not served; a sign-in service is not rebuilt), under the shrunk names the old account screen uses: the result of a Twitter call. */
public class l<T> {
    public final T a;

    public l(T data) {
        this.a = data;
    }
}
