package com.twitter.sdk.android.core;

/** Plain stand-in for Twitter Kit (not served; a sign-in service is not rebuilt), under the shrunk names the old account screen uses: the callback of a Twitter call (success, failure). */
public abstract class f<T> {
    public abstract void a(l<T> result);

    public abstract void a(t exception);
}
