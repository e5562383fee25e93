/*
 * Creates the telemetry OkHttpClient from the builder-supplied interceptor list and
 * TelemetryConfig via TelemetryModule.provideHttpClient.
 */
package app.telemetry.di;

import app.telemetry6.TelemetryConfig;
import java.util.List;
import okhttp3.OkHttpClient;

public abstract class HttpClientModule implements dagger.internal.Factory {
   public HttpClientModule() {
   }

   public static OkHttpClient provideHttpClient(TelemetryModule module, List interceptors, TelemetryConfig config) {
      return (OkHttpClient)js.e_2.f(module.provideHttpClient(interceptors, config));
   }
}
