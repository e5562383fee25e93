package com.twitter.sdk.android.core;

/** Plain stand-in for Twitter Kit (not served; a sign-in service is not rebuilt), under the shrunk names the old account screen uses: a signed-in session (none is ever made here). */
public class w {
    private final String userName;

    public w(String userName) {
        this.userName = userName;
    }

    /** the session's user name */
    public String a() {
        return userName;
    }
}
