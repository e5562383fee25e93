package com.twitter.sdk.android.core.a;

/** Plain stand-in for Twitter Kit (not served; a sign-in service is not rebuilt), under the shrunk names the old account screen uses: a Twitter user's profile. */
public class n {
    /** description */
    public String a;
    /** e-mail */
    public String b;
    /** name */
    public String c;
    /** profile image address */
    public String d;
    /** time zone */
    public String g;
}
