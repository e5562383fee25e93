/*
 * Static helpers that write a presenter and a view-model factory straight into a
 * BugsReportActivity's fields; each call overwrites whatever value that field held before.
 */
package bug.report;

import com.rensavel.android.features.reports.bug.ui.BugsReportActivity;

public abstract class BugsReportActivityInjector {

    public static void injectPresenter(BugsReportActivity activity, androidx.browser.customtabs.CustomTabsIntent presenter) {
        activity.presenter = presenter;
    }

    public static void injectViewModelFactory(BugsReportActivity activity, BugsReportViewModelFactory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
