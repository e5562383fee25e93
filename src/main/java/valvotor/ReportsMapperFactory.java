/*
 * Static helper that has WeatherModule create a ReportBarColumnFactory, which needs no
 * dependencies, and throws if the result is null.
 */
package valvotor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import reports.ReportBarColumnFactory;

public abstract class ReportsMapperFactory implements Factory<ReportBarColumnFactory> {
  /**
   * Proxies {@link WeatherModule#provideReportsMapper()}.
   */
  public static ReportBarColumnFactory createReportsMapper(WeatherModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideReportsMapper());
  }
}
