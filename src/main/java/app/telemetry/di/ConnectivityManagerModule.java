/*
 * Obtains a ConnectivityManager for the given Context from TelemetryModule and passes it through
 * js.e_2.f before returning it.
 */
package app.telemetry.di;

import android.content.Context;
import android.net.ConnectivityManager;

public abstract class ConnectivityManagerModule implements dagger.internal.Factory {
   public ConnectivityManagerModule() {
   }

   public static ConnectivityManager provideConnectivityManager(TelemetryModule module, Context context) {
      return (ConnectivityManager)js.e_2.f(module.provideConnectivityManager(context));
   }
}
