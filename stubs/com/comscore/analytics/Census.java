package com.comscore.analytics;

import android.content.Context;

/**
 * Plain stand-in for the old comScore Census API (the served comScore 6.x no longer has it):
 * a start notification is accepted and nothing is sent.
 */
public final class Census {
    private static final Census INSTANCE = new Census();

    private Census() {
    }

    public static Census getInstance() {
        return INSTANCE;
    }

    public void notifyStart(Context context, String clientId, String publisherSecret) {
    }
}
