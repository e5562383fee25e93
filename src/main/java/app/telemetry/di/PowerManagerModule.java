/*
 * Obtains a PowerManager for a Context from TelemetryModule. TelemetryComponent feeds it into the
 * DeviceInfo factory.
 */
package app.telemetry.di;

import android.content.Context;
import android.os.PowerManager;

public abstract class PowerManagerModule implements dagger.internal.Factory {
   public PowerManagerModule() {
   }

   public static PowerManager providePowerManager(TelemetryModule module, Context context) {
      return (PowerManager)js.e_2.f(module.providePowerManager(context));
   }
}
