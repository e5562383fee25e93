/*
 * Obtains SharedPreferences for a Context from TelemetryModule. TelemetryComponent turns them into
 * TelemetryPreferences for the logging interactor.
 */
package app.telemetry.di;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class PreferencesModule implements dagger.internal.Factory {
   public PreferencesModule() {
   }

   public static SharedPreferences providePreferences(TelemetryModule module, Context context) {
      return (SharedPreferences)js.e_2.f(module.provideSharedPreferences(context));
   }
}
