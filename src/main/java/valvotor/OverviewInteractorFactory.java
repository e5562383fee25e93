/*
 * Static helper that builds the outdoor reports view model by passing ten dependencies to
 * WeatherModule unchanged and rejecting a null result. Its parameters mirror the module method one
 * for one, so adding a dependency means changing both signatures and this call.
 */
package valvotor;

import app.airquality.AirQualityRepository;
import app.bugs.BugForecastManager;
import app.conversion2.OverviewTestClickInteractor;
import app.core.DispatcherProvider;
import app.reports.overview.OutdoorReportsViewModel;
import app.serialization.CountryResolver;
import app.uv.UvContentManager;

import analytics3.AnalyticsTracker;
import analytics3.SingleClickTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import reports.ReportBarColumnFactory;

import pollen.PollenInteractor;

public abstract class OverviewInteractorFactory implements Factory<OutdoorReportsViewModel> {
  /**
   * Proxies {@link WeatherModule#provideOverviewInteractor(BugForecastManager, UvContentManager,
   * PollenInteractor, AirQualityRepository, DispatcherProvider, ReportBarColumnFactory,
   * CountryResolver, AnalyticsTracker, SingleClickTracker, OverviewTestClickInteractor)}.
   */
  public static OutdoorReportsViewModel createOverviewInteractor(WeatherModule instance,
      BugForecastManager bugReportInteractor, UvContentManager uvInteractor,
      PollenInteractor pollenInteractor, AirQualityRepository airQualityInteractor,
      DispatcherProvider dispatcherProvider, ReportBarColumnFactory reportsMapper,
      CountryResolver appLocale, AnalyticsTracker trackingManager,
      SingleClickTracker clickEventNoCounter, OverviewTestClickInteractor overviewTestClickInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.provideOverviewInteractor(bugReportInteractor, uvInteractor, pollenInteractor, airQualityInteractor, dispatcherProvider, reportsMapper, appLocale, trackingManager, clickEventNoCounter, overviewTestClickInteractor));
  }
}
