package app.telemetry.di;

import kx.m0_2;

/**
 * Provider of the module's coroutine scope. Every get calls provideCoroutineScope again.
 */
public final class ConfigModule implements dagger.internal.Factory {
   private final TelemetryModule module;

   public ConfigModule(TelemetryModule module) {
      this.module = module;
   }

   public static ConfigModule create(TelemetryModule module) {
      return new ConfigModule(module);
   }

   public static m0_2 provideConfig(TelemetryModule module) {
      return (m0_2)js.e_2.f(module.provideCoroutineScope());
   }

   @Override
   public m0_2 get() {
      return provideConfig(this.module);
   }
}
