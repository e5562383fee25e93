/*
 * Declares the single injection entry point for a TelemetryClient. It also declares the chained
 * Builder that collects a Context, an interceptor list, a device id and a TelemetryConfig before
 * build.
 */
package app.telemetry.di;

import android.content.Context;
import app.telemetry6.TelemetryClient;
import app.telemetry6.TelemetryConfig;
import java.util.List;

public interface TelemetryInjector {
   void inject(TelemetryClient client);

   public interface Builder {
      Builder context(Context context);

      Builder interceptors(List interceptors);

      TelemetryInjector build();

      Builder deviceId(String deviceId);

      Builder config(TelemetryConfig config);
   }
}
