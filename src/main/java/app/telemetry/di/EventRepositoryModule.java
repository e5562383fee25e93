/*
 * Turns SharedPreferences into the TelemetryPreferences store via
 * TelemetryModule.provideSettingsRepository, passing the result through js.e_2.f.
 */
package app.telemetry.di;

import android.content.SharedPreferences;
import app.telemetry5.TelemetryPreferences;

public abstract class EventRepositoryModule implements dagger.internal.Factory {
   public EventRepositoryModule() {
   }

   public static TelemetryPreferences provideEventRepository(TelemetryModule module, SharedPreferences preferences) {
      return (TelemetryPreferences)js.e_2.f(module.provideSettingsRepository(preferences));
   }
}
