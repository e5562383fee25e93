/*
 * Derives ConnectivityInfo from a ConnectivityManager through
 * TelemetryModule.provideNetworkStatusInteractor, passing the result through js.e_2.f.
 */
package app.telemetry.di;

import android.net.ConnectivityManager;
import telemetry.ConnectivityInfo;

public abstract class NetworkInfoModule implements dagger.internal.Factory {
   public NetworkInfoModule() {
   }

   public static ConnectivityInfo provideNetworkInfo(TelemetryModule module, ConnectivityManager connectivityManager) {
      return (ConnectivityInfo)js.e_2.f(module.provideNetworkStatusInteractor(connectivityManager));
   }
}
