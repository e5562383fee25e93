/*
 * Produces a NetworkPowerState by giving AppModule.provideNetworkState the Android
 * ConnectivityManager, the PowerManager and an SdkVersionProvider, then passing the result through
 * js.e_2.f.
 */
package app.di5;

import android.net.ConnectivityManager;
import android.os.PowerManager;
import app.sdk.SdkVersionProvider;
import app.startup2.NetworkPowerState;

public abstract class NetworkPowerStateFactory implements dagger.internal.Factory<NetworkPowerState> {
    public static NetworkPowerState provideNetworkMonitor(AppModule appModule, ConnectivityManager connectivityManager,
        PowerManager powerManager, SdkVersionProvider sdkVersionProvider) {
        return js.e_2.f(appModule.provideNetworkState(connectivityManager, powerManager, sdkVersionProvider));
    }
}
