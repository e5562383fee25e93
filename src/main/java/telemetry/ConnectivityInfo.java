/*
 * Classifies the device's active network for telemetry from ConnectivityManager's active-network
 * info. getConnectionType and getNetworkState follow the same three-way decision. No active
 * network is unknown, and a network that is not connected is offline. Otherwise a metered network
 * counts as cellular and an unmetered one as wifi. isOffline and isDataSaverEnabled both go
 * through getNetworkState, so every call queries the manager again and nothing is cached.
 */
package telemetry;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.rensavel.telemetry.schema.ConnectionType;

import app.telemetry6.TelemetryClient.NetworkType;
import app.util.VersionUtils;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public class ConnectivityInfo implements NetworkStatusInteractor {
    private final ConnectivityManager connectivityManager;

    public ConnectivityInfo(ConnectivityManager connectivityManager) {
        Intrinsics.checkNotNullParameter(connectivityManager, "connectivityManager");
        this.connectivityManager = connectivityManager;
    }

    @Override
    public boolean isOffline() {
        // UNKNOWN is treated as offline too, so a null active network makes this return true.
        return CollectionsKt.listOf(new NetworkType[]{NetworkType.OFFLINE, NetworkType.UNKNOWN}).contains(getNetworkState());
    }

    public ConnectionType getConnectionType() {
        NetworkInfo activeNetworkInfo = this.connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null) {
            return ConnectionType.Unknown;
        }
        if (!activeNetworkInfo.isConnected()) {
            return ConnectionType.Offline;
        }
        // Only meteredness picks the type, so an unmetered cellular link reports Wifi and a
        // metered Wi-Fi link reports Cellular.
        return this.connectivityManager.isActiveNetworkMetered() ? ConnectionType.Cellular : ConnectionType.Wifi;
    }

    public boolean isDataSaverEnabled() {
        // The SDK check short-circuits so getRestrictBackgroundStatus is never called below API
        // 24, and those versions report false. An unmetered (WIFI) network also reports false
        // without asking the manager. Only a status equal to 3 counts as enabled.
        return VersionUtils.isSdkAtLeast(24) && getNetworkState() != NetworkType.WIFI && this.connectivityManager.getRestrictBackgroundStatus() == 3;
    }

    public NetworkType getNetworkState() {
        NetworkInfo activeNetworkInfo = this.connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null) {
            return NetworkType.UNKNOWN;
        }
        if (!activeNetworkInfo.isConnected()) {
            return NetworkType.OFFLINE;
        }
        return this.connectivityManager.isActiveNetworkMetered() ? NetworkType.CELLULAR : NetworkType.WIFI;
    }
}
