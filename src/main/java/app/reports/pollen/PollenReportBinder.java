/*
 * Assigns two collaborators onto a FragmentReportPollen's fields. injectPresenter stores the
 * CountryResolver in appLocale, and injectListener stores the SponsorshipAdLoader in
 * reportsSponsorshipPresenter.
 */
package app.reports.pollen;

import ads2.SponsorshipAdLoader;
import app.serialization.CountryResolver;
import com.rensavel.android.features.reports.pollen.view.FragmentReportPollen;

public abstract class PollenReportBinder {
   public static void injectPresenter(FragmentReportPollen fragment, CountryResolver countryResolver) {
      fragment.appLocale = countryResolver;
   }

   public static void injectListener(FragmentReportPollen fragment, SponsorshipAdLoader sponsorshipAdLoader) {
      fragment.reportsSponsorshipPresenter = sponsorshipAdLoader;
   }
}
