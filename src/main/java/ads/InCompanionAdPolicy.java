/*
 * Caps how often the in-companion ad is eligible by delegating to a recurrence tracker under the
 * fixed key "iwcEligibleCap". The interval in hours is re-read from the remote ads config on every
 * call.
 */
package ads;

import com.rensavel.android.common.configuration.model.AdsRemoteConfig;

import app.nortato.NortaToTracker;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InCompanionAdPolicy {
  private final NortaToTracker nortaToInteractor;
  private final AdsRemoteConfig adsRemoteConfig;
  public static final PolicyCompanion companion = new PolicyCompanion(null);
  public static final int CACHE_LIMIT = 8;

  public static final class PolicyCompanion {
    private PolicyCompanion() {
    }

    /**
     * Ignores the marker argument and delegates to the private no-argument constructor.
     */
    public PolicyCompanion(DefaultConstructorMarker marker) {
      this();
    }
  }

  public InCompanionAdPolicy(NortaToTracker nortaToInteractor, AdsRemoteConfig adsRemoteConfig) {
    Intrinsics.checkNotNullParameter(nortaToInteractor, "nortaToInteractor");
    Intrinsics.checkNotNullParameter(adsRemoteConfig, "adsRemoteConfig");
    this.nortaToInteractor = nortaToInteractor;
    this.adsRemoteConfig = adsRemoteConfig;
  }

  /**
   * Only reads the cap and records nothing; it must use the same key as recordIwcShown to see that
   * method's records.
   */
  public final boolean isIwcEligible() {
    // the third argument keeps its default value
    return this.nortaToInteractor.checkRecurrence("iwcEligibleCap", this.adsRemoteConfig.getWeatherInCompanionIntervalHours());
  }

  /**
   * Checks and records under the same key and interval, so later isIwcEligible calls see this
   * showing.
   */
  public final void recordIwcShown() {
    this.nortaToInteractor.checkAndRecordRecurrence("iwcEligibleCap", this.adsRemoteConfig.getWeatherInCompanionIntervalHours());
  }
}
