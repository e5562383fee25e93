/*
 * Gets a BugsReportViewModelFactory from BugReportModule.provideBugReportPresenter, forwarding the
 * application, locale, location manager, interactor, sponsorship loader, ad presenter and tracker.
 * The result goes through Preconditions.f before it is returned.
 */
package bugreport;

import android.app.Application;

import ads2.AdPresenter;
import ads2.SponsorshipAdLoader;

import analytics3.AnalyticsTracker;

import app.di4.AdvancedLocationManager;
import app.bugs.BugForecastManager;
import app.serialization.CountryResolver;

import bug.report.BugsReportViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class BugReportPresenterFactory implements Factory<BugsReportViewModelFactory> {

  public static BugsReportViewModelFactory proxyCreate(
      BugReportModule instance,
      Application application,
      CountryResolver appLocale,
      AdvancedLocationManager advancedLocationManager,
      BugForecastManager bugReportInteractor,
      SponsorshipAdLoader reportsSponsorshipPresenter,
      AdPresenter adPresenter,
      AnalyticsTracker eventLogger) {
    // The tracker named eventLogger here fills the module's trackingManager parameter; the order
    // follows provideBugReportPresenter, not the view model factory constructor.
    return Preconditions.<BugsReportViewModelFactory>f(
    instance.provideBugReportPresenter(
        application,
        appLocale,
        advancedLocationManager,
        bugReportInteractor,
        reportsSponsorshipPresenter,
        adPresenter,
        eventLogger));
  }
}
