/*
 * Assigns dependencies straight into fields of a FragmentReportDialog, one static method per
 * field, with no checks and no return value. Each field name matches its method name, not the
 * argument's type. For example, injectLocale stores a DebouncedEventTracker in locale,
 * injectPresenter stores a SharedPrefsStore in presenter, and injectEventHandler stores an
 * AdPresenter in eventHandler.
 */
package reports.inject;

import com.rensavel.android.features.reports.common.view.FragmentReportDialog;

import ads2.AdPresenter;

import analytics2.DebouncedEventTracker;

import androidx.browser.customtabs.CustomTabsIntent;

import analytics2.FirebaseTracker;

import app.core.prefs.SharedPrefsStore;

public abstract class ReportDialogInjector {
    public static void injectEventHandler(FragmentReportDialog fragmentReportDialog, AdPresenter adPresenter) {
        fragmentReportDialog.eventHandler = adPresenter;
    }

    public static void injectHelper(FragmentReportDialog fragmentReportDialog, d_2 helper) {
        fragmentReportDialog.helper = helper;
    }

    public static void injectLocale(FragmentReportDialog fragmentReportDialog, DebouncedEventTracker debouncedEventTracker) {
        fragmentReportDialog.locale = debouncedEventTracker;
    }

    public static void injectTracker(FragmentReportDialog fragmentReportDialog, FirebaseTracker firebaseTracker) {
        fragmentReportDialog.tracker = firebaseTracker;
    }

    public static void injectPresenter(FragmentReportDialog fragmentReportDialog, SharedPrefsStore sharedPrefsStore) {
        fragmentReportDialog.presenter = sharedPrefsStore;
    }
}
