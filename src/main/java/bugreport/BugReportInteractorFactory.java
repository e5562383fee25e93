/*
 * Obtains a BugForecastManager from BugReportModule.provideBugReportInteractor, forwarding its
 * five dependencies in the order the module method declares them. The result goes through
 * Preconditions.f before it is returned.
 */
package bugreport;

import app.bugdata.BugForecastDataSource;
import app.bugdata.BugFrontendDataSource;
import app.bugs.BugForecastManager;
import app.location.PositionResolver;
import app.serialization.CountryResolver;
import app.telemetry2.TelemetryReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class BugReportInteractorFactory implements Factory<BugForecastManager> {

  public static BugForecastManager proxyCreate(
      BugReportModule instance,
      TelemetryReporter telemetryLogger,
      CountryResolver appLocale,
      BugForecastDataSource bugReportRepository,
      BugFrontendDataSource bugReportFrontEndContentRepository,
      PositionResolver positionInteractor) {
    // The five arguments all have different types, so changing their order here would fail to
    // compile rather than mix up dependencies.
    return Preconditions.<BugForecastManager>f(
    instance.provideBugReportInteractor(
        telemetryLogger,
        appLocale,
        bugReportRepository,
        bugReportFrontEndContentRepository,
        positionInteractor));
  }
}
