/*
 * Assigns the given SponsorshipAdLoader to the sponsorshipAdLoader field of a FragmentReportUv,
 * with no null check.
 */
package xj;

import com.rensavel.android.features.reports.uv.view.FragmentReportUv;

import ads2.SponsorshipAdLoader;

public abstract class ReportUvInjector {
    public static void setPresenter(FragmentReportUv target, SponsorshipAdLoader presenter) {
        target.sponsorshipAdLoader = presenter;
    }
}
