/*
 * Supplies the TelemetryDatabase that TelemetryModule.provideTelemetryDatabase builds for a
 * Context. An instance keeps the module and a context provider, so TelemetryComponent can hold it
 * behind a provider.
 */
package app.telemetry.di;

import android.content.Context;
import com.rensavel.telemetry.database.TelemetryDatabase;

public final class DatabaseModule implements dagger.internal.Factory {
   private final javax.inject.Provider contextProvider;
   private final TelemetryModule module;

   public DatabaseModule(TelemetryModule module, javax.inject.Provider contextProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
   }

   public static DatabaseModule create(TelemetryModule module, javax.inject.Provider contextProvider) {
      return new DatabaseModule(module, contextProvider);
   }

   public static TelemetryDatabase provideDatabase(TelemetryModule module, Context context) {
      return (TelemetryDatabase)js.e_2.f(module.provideTelemetryDatabase(context));
   }

   /**
    * Reads the Context from contextProvider on every call, then builds the database through the
    * static method.
    */
   @Override
   public TelemetryDatabase get() {
      return provideDatabase(this.module, (Context)this.contextProvider.get());
   }
}
