/*
 * Builds DeviceInfo from a Context, a TelephonyManager and a PowerManager via
 * TelemetryModule.provideDeviceInfoInteractor. The result goes into the telemetry event builder.
 */
package app.telemetry.di;

import android.content.Context;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import telemetry.DeviceInfo;

public abstract class TelephonyInfoModule implements dagger.internal.Factory {
   public TelephonyInfoModule() {
   }

   public static DeviceInfo provideDeviceInfo(TelemetryModule module, Context context, TelephonyManager telephonyManager, PowerManager powerManager) {
      return (DeviceInfo)js.e_2.f(module.provideDeviceInfoInteractor(context, telephonyManager, powerManager));
   }
}
