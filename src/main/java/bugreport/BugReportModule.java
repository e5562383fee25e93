/*
 * Builds the bug report feature's objects from their dependencies. DiadApi feeds
 * BugForecastDataSource and DiadStaticContentAPI feeds BugFrontendDataSource. Both data sources,
 * together with telemetry, locale and position, feed BugForecastManager, and that manager, along
 * with the ad, location and tracking objects, feeds BugsReportViewModelFactory. Each provide
 * method creates a new object on every call, and the static factory classes in this package call
 * these methods.
 */
package bugreport;

import android.app.Application;

import com.rensavel.android.common.data.api.DiadApi;
import com.rensavel.android.features.reports.uv.api.DiadStaticContentAPI;

import ads2.AdPresenter;
import ads2.SponsorshipAdLoader;

import analytics3.AnalyticsTracker;

import app.bugdata.BugFrontendDataSource;
import app.bugdata.BugForecastDataSource;
import app.bugs.BugForecastManager;
import app.di4.AdvancedLocationManager;
import app.location.PositionResolver;
import app.serialization.CountryResolver;
import app.telemetry2.TelemetryReporter;

import bug.report.BugsReportViewModelFactory;

/**
 * Provides the classes used by the bug report feature.
 */
public final class BugReportModule {

    public final BugsReportViewModelFactory provideBugReportPresenter(
        Application application,
        CountryResolver appLocale,
        AdvancedLocationManager advancedLocationManager,
        BugForecastManager bugReportInteractor,
        SponsorshipAdLoader reportsSponsorshipPresenter,
        AdPresenter adPresenter,
        AnalyticsTracker trackingManager) {
        // bugReportInteractor is passed sixth, after the sponsorship loader and the ad presenter,
        // not in the position it holds in this method's parameters.
        return new BugsReportViewModelFactory(
            application,
            appLocale,
            advancedLocationManager,
            reportsSponsorshipPresenter,
            adPresenter,
            bugReportInteractor,
            trackingManager);
    }

    public final BugForecastManager provideBugReportInteractor(TelemetryReporter telemetryLogger, CountryResolver appLocale, BugForecastDataSource bugReportRepository, BugFrontendDataSource bugReportFrontEndContentRepository, PositionResolver positionInteractor) {
        return new BugForecastManager(telemetryLogger, appLocale, bugReportRepository, bugReportFrontEndContentRepository, positionInteractor);
    }

    /**
     * Every call returns a separate data source; sharing one instance is left to the caller.
     */
    public final BugForecastDataSource provideBugReportRepository(DiadApi diadApi) {
        return new BugForecastDataSource(diadApi);
    }

    public final BugFrontendDataSource provideBugReportFrontEndContentRepository(DiadStaticContentAPI bugsFrontEndContentApi) {
        return new BugFrontendDataSource(bugsFrontEndContentApi);
    }
}
