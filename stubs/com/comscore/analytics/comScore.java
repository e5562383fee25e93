package com.comscore.analytics;

import android.content.Context;

/**
 * Plain stand-in for the old comScore analytics API (the served comScore 6.x no longer has it):
 * it keeps the application context it is given and measures nothing.
 */
public final class comScore {
    private static Context appContext;

    private comScore() {
    }

    public static void setAppContext(Context context) {
        appContext = context;
    }
}
