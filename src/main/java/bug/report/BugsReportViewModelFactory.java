/*
 * Builds BugReportViewModel instances for the view-model provider from seven dependencies fixed at
 * construction. Each create call makes a new view model that shares the same dependency objects,
 * and any other requested type is refused with an exception.
 */
package bug.report;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.t0_2;

import app.di4.AdvancedLocationManager;
import app.bugs.BugForecastManager;
import app.serialization.CountryResolver;
import ads2.AdPresenter;
import ads2.SponsorshipAdLoader;
import analytics3.AnalyticsTracker;

import com.rensavel.android.features.reports.bug.ui.BugReportViewModel;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class BugsReportViewModelFactory implements ViewModelProvider.Factory {

    private final Application application;

    private final CountryResolver appLocale;

    private final AdvancedLocationManager advancedLocationManager;

    private final SponsorshipAdLoader reportsSponsorshipPresenter;

    private final AdPresenter adPresenter;

    private final BugForecastManager bugReportInteractor;

    private final AnalyticsTracker trackingManager;


    /**
     * Every dependency must be non-null; a null fails before any field is assigned.
     */
    public BugsReportViewModelFactory(Application application, CountryResolver appLocale, AdvancedLocationManager advancedLocationManager, SponsorshipAdLoader reportsSponsorshipPresenter, AdPresenter adPresenter, BugForecastManager bugReportInteractor, AnalyticsTracker trackingManager) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(appLocale, "appLocale");
        Intrinsics.checkNotNullParameter(advancedLocationManager, "advancedLocationManager");
        Intrinsics.checkNotNullParameter(reportsSponsorshipPresenter, "reportsSponsorshipPresenter");
        Intrinsics.checkNotNullParameter(adPresenter, "adPresenter");
        Intrinsics.checkNotNullParameter(bugReportInteractor, "bugReportInteractor");
        Intrinsics.checkNotNullParameter(trackingManager, "trackingManager");
        this.application = application;
        this.appLocale = appLocale;
        this.advancedLocationManager = advancedLocationManager;
        this.reportsSponsorshipPresenter = reportsSponsorshipPresenter;
        this.adPresenter = adPresenter;
        this.bugReportInteractor = bugReportInteractor;
        this.trackingManager = trackingManager;
    }

    @Override
    public ViewModel create(Class modelClass) {
        // A null class fails here, before the type test.
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // isAssignableFrom is true for BugReportViewModel itself or any of its supertypes, so
        // asking for ViewModel.class also yields a BugReportViewModel. The argument order differs
        // from the field order: bugReportInteractor comes before reportsSponsorshipPresenter, so
        // any reordering here has to follow the view model's constructor.
        if (modelClass.isAssignableFrom(BugReportViewModel.class)) return new BugReportViewModel(application, appLocale, advancedLocationManager, bugReportInteractor, reportsSponsorshipPresenter, adPresenter, trackingManager);
        // Example: requesting a class named Foo gives "This factory only supports creation of
        // BugReportViewModel.  Type Foo was requested".
        throw new IllegalArgumentException("This factory only supports creation of " + BugReportViewModel.class.getSimpleName() + ".  Type " + modelClass.getSimpleName() + " was requested");
    }

    // Delegates to the factory interface's default handling of creation extras
    @Override
    public ViewModel create(Class modelClass, CreationExtras creationExtras) {
        return t0_2.b(this, modelClass, creationExtras);
    }
}
