/*
 * Supplies the telemetry DateProvider by calling TelemetryModule.provideTimeProvider and passing
 * the result through js.e_2.f.
 */
package app.telemetry.di;

import app.util.DateProvider;

public abstract class ClockModule implements dagger.internal.Factory {
   public ClockModule() {
   }

   public static DateProvider provideClock(TelemetryModule module) {
      return (DateProvider)js.e_2.f(module.provideTimeProvider());
   }
}
