/*
 * Obtains a TelephonyManager for a Context from TelemetryModule. TelemetryComponent passes it on
 * to the DeviceInfo factory.
 */
package app.telemetry.di;

import android.content.Context;
import android.telephony.TelephonyManager;

public abstract class TelephonyManagerModule implements dagger.internal.Factory {
   public TelephonyManagerModule() {
   }

   public static TelephonyManager provideTelephonyManager(TelemetryModule module, Context context) {
      return (TelephonyManager)js.e_2.f(module.provideTelephonyManager(context));
   }
}
