/*
 * Supplies the telemetry CoroutineScope from TelemetryModule.provideCoroutineScope, both
 * statically and through get(). Because of get(), TelemetryComponent can wrap an instance made by
 * create as a provider.
 */
package app.telemetry.di;

import kotlinx.coroutines.CoroutineScope;

public final class ConfigModule implements dagger.internal.Factory {
   private final TelemetryModule module;

   public ConfigModule(TelemetryModule module) {
      this.module = module;
   }

   public static ConfigModule create(TelemetryModule module) {
      return new ConfigModule(module);
   }

   public static CoroutineScope provideConfig(TelemetryModule module) {
      return (CoroutineScope)js.e_2.f(module.provideCoroutineScope());
   }

   @Override
   public CoroutineScope get() {
      return provideConfig(this.module);
   }
}
