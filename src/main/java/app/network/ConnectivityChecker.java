/*
 * Wraps ConnectivityUtils.isConnected in a static check that treats a null ConnectivityManager as
 * disconnected, so RequestExecutor reports ConnectionResultDisabled instead of passing null on.
 */
package app.network;

import android.net.ConnectivityManager;

import app.startup2.ConnectivityUtils;

public final class ConnectivityChecker {

    public static final ConnectivityChecker instance;

    private ConnectivityChecker() {
    }

    public static final boolean isConnected(ConnectivityManager connectivityManager) {
        // Check if we are connected
        return connectivityManager != null && ConnectivityUtils.isConnected(connectivityManager);
    }

    static {
        instance = new ConnectivityChecker();
    }
}
