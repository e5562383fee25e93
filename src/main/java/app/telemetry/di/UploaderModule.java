/*
 * Builds the LoggingInteractor via TelemetryModule.provideLoggingInteractor from the local event
 * store, the remote uploader, telemetry preferences, a DateProvider and the config.
 * TelemetryComponent feeds the result into the TelemetryReporter.
 */
package app.telemetry.di;

import app.telemetry5.EventUploader;
import app.telemetry5.LocalEventRepository;
import app.telemetry5.TelemetryPreferences;
import app.telemetry6.TelemetryConfig;
import app.util.DateProvider;
import telemetry.LoggingInteractor;

public abstract class UploaderModule implements dagger.internal.Factory {
   public UploaderModule() {
   }

   public static LoggingInteractor provideUploader(TelemetryModule module, LocalEventRepository localEventRepository, EventUploader eventUploader, TelemetryPreferences telemetryPreferences, DateProvider dateProvider, TelemetryConfig config) {
      return (LoggingInteractor)js.e_2.f(module.provideLoggingInteractor(localEventRepository, eventUploader, telemetryPreferences, dateProvider, config));
   }
}
