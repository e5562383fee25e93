/*
 * Builds the TelemetryEventBuilder by handing config, connectivity and device info, the user
 * session and a DateProvider to TelemetryModule.provideTelemetryEventInteractor.
 * TelemetryComponent calls this while assembling the reporter.
 */
package app.telemetry.di;

import app.telemetry6.TelemetryConfig;
import app.telemetry6.TelemetryEventBuilder;
import app.util.DateProvider;
import telemetry.ConnectivityInfo;
import telemetry.DeviceInfo;
import telemetry.UserSession;

public abstract class EventSenderModule implements dagger.internal.Factory {
   public EventSenderModule() {
   }

   public static TelemetryEventBuilder provideEventSender(TelemetryModule module, TelemetryConfig config, ConnectivityInfo connectivityInfo, DeviceInfo deviceInfo, UserSession userSession, DateProvider dateProvider) {
      return (TelemetryEventBuilder)js.e_2.f(module.provideTelemetryEventInteractor(config, connectivityInfo, deviceInfo, userSession, dateProvider));
   }
}
