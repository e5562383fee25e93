/*
 * Builds the LocalEventRepository over the TelemetryDatabase and a DateProvider via
 * TelemetryModule.provideLocalRepository. TelemetryComponent feeds it the database from its shared
 * provider.
 */
package app.telemetry.di;

import app.telemetry5.LocalEventRepository;
import app.util.DateProvider;
import com.rensavel.telemetry.database.TelemetryDatabase;

public abstract class EventStoreModule implements dagger.internal.Factory {
   public EventStoreModule() {
   }

   public static LocalEventRepository provideEventStore(TelemetryModule module, TelemetryDatabase database, DateProvider dateProvider) {
      return (LocalEventRepository)js.e_2.f(module.provideLocalRepository(database, dateProvider));
   }
}
