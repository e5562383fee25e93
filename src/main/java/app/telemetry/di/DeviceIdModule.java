/*
 * Wraps a device id string into the UserSession that TelemetryModule.provideUserSessionInteractor
 * builds.
 */
package app.telemetry.di;

import telemetry.UserSession;

public abstract class DeviceIdModule implements dagger.internal.Factory {
   public DeviceIdModule() {
   }

   public static UserSession provideDeviceId(TelemetryModule module, String deviceId) {
      return (UserSession)js.e_2.f(module.provideUserSessionInteractor(deviceId));
   }
}
