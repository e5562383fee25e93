/*
 * Reports when an interstitial is requested inside its frequency window and logs eligibility
 * checks as analytics events, both driven by InterstitialEligibility. recordFcapExceeded sends a
 * warning with the elapsed and configured hours and then restamps the display time whether or not
 * a report was sent; trackEligibility sends the served flag alongside the current eligibility.
 */
package ad.request;

import com.rensavel.android.features.ads.model.AdProduct;
import com.rensavel.android.features.location.model.LocationModel;
import com.rensavel.android.features.settings.model.UserSettingModel;
import com.rensavel.android.features.settings.model.UserSettingModelKt;
import com.rensavel.telemetry.schema.Category;
import com.rensavel.telemetry.schema.Cause;
import com.rensavel.telemetry.schema.Event;
import com.rensavel.telemetry.schema.Level;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import analytics2.DebouncedEventTracker;

import app.settings4.UserSettingsHolder;
import app.telemetry2.TelemetryReporter;
import app.telemetry2.TelemetrySource;

import lu.s_2;

public final class InterstitialTelemetry {

  public static final Companion Companion = new Companion(null);

  private final TelemetryReporter telemetryLogger;
  private final DebouncedEventTracker eventTracker;
  private final InterstitialEligibility eligibilityCalculator;
  private final UserSettingsHolder userSettingRepository;

  public InterstitialTelemetry(TelemetryReporter telemetryLogger,
                               DebouncedEventTracker eventTracker,
                               InterstitialEligibility eligibilityCalculator,
                               UserSettingsHolder userSettingRepository) {
    s_2.j(telemetryLogger, "telemetryLogger");
    s_2.j(eventTracker, "eventTracker");
    s_2.j(eligibilityCalculator, "eligibilityCalculator");
    s_2.j(userSettingRepository, "userSettingRepository");

    this.telemetryLogger = telemetryLogger;
    this.eventTracker = eventTracker;
    this.eligibilityCalculator = eligibilityCalculator;
    this.userSettingRepository = userSettingRepository;
  }

  public final void recordFcapExceeded(LocationModel location,
                                       AdProduct adProduct) {
    s_2.j(location, "location");
    s_2.j(adProduct, "adProduct");

    // An eligible request is not a cap breach, so only the display time is stamped and nothing is
    // reported.
    if (eligibilityCalculator.isEligible()) {
      eligibilityCalculator.markDisplayed();
      return;
    }

    UserSettingModel model = userSettingRepository.getUserSettings();
    s_2.i(model, "userSettingRepository.userSetting");
    String uupIdWithoutDashes = UserSettingModelKt.uupIdWithoutDashes(model);

    // IDs of four characters or fewer are reported as they are; longer ones go through Z0 with 4.
    String ppid = uupIdWithoutDashes.length() > 4
            ? ex.m_2.Z0(uupIdWithoutDashes, 4)
            : uupIdWithoutDashes;

    // Elapsed time is truncated to whole hours, so 90 minutes against a 2-hour frequency yields
    // the message 1 hour(s) < 2 hours.
    long hours = TimeUnit.MILLISECONDS.toHours(eligibilityCalculator.getTimeSinceLastDisplay());

    TelemetryReporter.report$default(
            telemetryLogger,
            Category.Ads,
            Event.AdInterstitial,
            Cause.FcapExceeded,
            Level.Warning,
            hours + " hour(s) < " + eligibilityCalculator.getFrequencyHours() + " hours",
            null,
            location.getPlaceCode(),
            TelemetrySource.APP,
            au.n0_2.f(zt.z_2.a("ppid", ppid)),
            adProduct.getTelemetryProduct(),
            null,
            null,
            3072,
            null
    );

    // Stamping after the report restarts the window from this request, so the next check measures
    // from now.
    eligibilityCalculator.markDisplayed();
  }

  public final void trackEligibility(boolean served) {
    // Eligibility is read at call time, so a call right after markDisplayed reports false unless
    // the frequency is zero; the message reads like served: true | eligible: false.
    String message = String.format(
            "served: %s | eligible: %s",
            Arrays.copyOf(
                    new Object[]{served, eligibilityCalculator.isEligible()},
                    2
            )
    );

    s_2.i(message, "format(this, *args)");

    eventTracker.trackEvent(
            "eligibilityTracking",
            "interstitials",
            message
    );
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
      this();
    }
  }
}
