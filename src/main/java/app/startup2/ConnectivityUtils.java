/*
 * Reports which transport the active network uses, by reading its NetworkCapabilities from a
 * ConnectivityManager. Each check fetches the capabilities again, so one isConnected call may
 * query up to three times, and the answer covers only the network the system currently marks
 * active.
 */
package app.startup2;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public abstract class ConnectivityUtils {
    public static final boolean isConnected(@NotNull ConnectivityManager connectivityManager) {
        Intrinsics.checkNotNullParameter(connectivityManager, "<this>");
        // Short-circuits in the order Wi-Fi, cellular, then ethernet or VPN; any other transport,
        // such as Bluetooth, counts as not connected.
        return isOnWifi(connectivityManager) || isOnCellular(connectivityManager) || isOnEthernetOrVpn(connectivityManager);
    }

    public static final boolean isOnCellular(@NotNull ConnectivityManager connectivityManager) {
        Intrinsics.checkNotNullParameter(connectivityManager, "<this>");
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        // 0 is NetworkCapabilities.TRANSPORT_CELLULAR; null capabilities give false.
        return networkCapabilities != null && networkCapabilities.hasTransport(0);
    }

    private static final boolean isOnEthernetOrVpn(ConnectivityManager connectivityManager) {
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        // 3 and 4 are TRANSPORT_ETHERNET and TRANSPORT_VPN.
        return networkCapabilities != null && (networkCapabilities.hasTransport(3) || networkCapabilities.hasTransport(4));
    }

    public static final boolean isOnWifi(@NotNull ConnectivityManager connectivityManager) {
        Intrinsics.checkNotNullParameter(connectivityManager, "<this>");
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        // 1 is TRANSPORT_WIFI.
        return networkCapabilities != null && networkCapabilities.hasTransport(1);
    }
}
