/*
 * Builds the TelemetryReporter by passing the config, a coroutine scope, the logging interactor,
 * connectivity info, the user session and the event builder to
 * TelemetryModule.provideTelemetryEmitter. TelemetryComponent calls it whenever a client is
 * injected, and the reporter becomes that client's clock formatter.
 */
package app.telemetry.di;

import app.telemetry6.TelemetryConfig;
import app.telemetry6.TelemetryEventBuilder;
import app.telemetry6.TelemetryReporter;
import kotlinx.coroutines.CoroutineScope;
import telemetry.ConnectivityInfo;
import telemetry.LoggingInteractor;
import telemetry.UserSession;

public abstract class TelemetryServiceModule implements dagger.internal.Factory {
   public TelemetryServiceModule() {
   }

   public static TelemetryReporter provideTelemetryService(TelemetryModule module, TelemetryConfig config, CoroutineScope coroutineScope, LoggingInteractor loggingInteractor, ConnectivityInfo connectivityInfo, UserSession userSession, TelemetryEventBuilder eventBuilder) {
      return (TelemetryReporter)js.e_2.f(module.provideTelemetryEmitter(config, coroutineScope, loggingInteractor, connectivityInfo, userSession, eventBuilder));
   }
}
