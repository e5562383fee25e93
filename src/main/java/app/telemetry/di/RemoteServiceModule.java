/*
 * Builds the EventUploader from TelemetryConfig and the telemetry OkHttpClient via
 * TelemetryModule.provideRemoteRepository. The uploader then feeds the logging interactor.
 */
package app.telemetry.di;

import app.telemetry5.EventUploader;
import app.telemetry6.TelemetryConfig;
import okhttp3.OkHttpClient;

public abstract class RemoteServiceModule implements dagger.internal.Factory {
   public RemoteServiceModule() {
   }

   public static EventUploader provideRemoteService(TelemetryModule module, TelemetryConfig config, OkHttpClient client) {
      return (EventUploader)js.e_2.f(module.provideRemoteRepository(config, client));
   }
}
