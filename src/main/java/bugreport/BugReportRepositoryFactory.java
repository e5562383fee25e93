/*
 * Builds a BugForecastDataSource from a DiadApi through provideBugReportRepository, passing the
 * result through Preconditions.f before returning it.
 */
package bugreport;

import com.rensavel.android.common.data.api.DiadApi;

import app.bugdata.BugForecastDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class BugReportRepositoryFactory implements Factory<BugForecastDataSource> {

  public static BugForecastDataSource proxyCreate(
      BugReportModule instance, DiadApi bugsApi) {
    return Preconditions.<BugForecastDataSource>f(
    instance.provideBugReportRepository(bugsApi));
  }
}
