/*
 * Stores long telemetry values in the given SharedPreferences under keys prefixed with
 * "telemetry-preferences:". Writes use apply, so they are queued and not committed by the time the
 * method returns.
 */
package app.telemetry5;

import android.content.SharedPreferences;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class TelemetryPreferences {
   private final SharedPreferences preferences;
   public static final TelemetryPreferences.Companion Companion = new TelemetryPreferences.Companion((DefaultConstructorMarker)null);

   public TelemetryPreferences(SharedPreferences sharedPreferences) {
      this.preferences = sharedPreferences;
   }

   public long getTelemetryValue(String key) {
      // A key never written reads as 0; getTelemetryValue("x") reads "telemetry-preferences:x" and
      // returns 0L until putTelemetryValue stores a value.
      return this.preferences.getLong("telemetry-preferences" + ':' + key, 0L);
   }

   public void putTelemetryValue(String key, long value) {
      this.preferences.edit().putLong("telemetry-preferences" + ':' + key, value).apply();
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
