/*
 * Feeds ad playback events from the player into the comScore streaming analytics of the injected
 * tracker and reports ad warnings and errors as telemetry. registerListeners hands this object to
 * the player, after which the overridden callbacks move the analytics through play, pause and end.
 * The only mutable state, adDurationMillis, is written by h0, cleared by i and read by p when it
 * builds the ad metadata. The ad length reported therefore depends on which of those three ran
 * last.
 */
package app.analytics2;

import com.comscore.streaming.AdvertisementMetadata;
import com.rensavel.telemetry.schema.Category;
import com.rensavel.telemetry.schema.Cause;
import com.rensavel.telemetry.schema.Event;
import com.rensavel.telemetry.schema.Level;

import app.event.EventType;
import app.event.u_2;
import app.event.w_2;

import ia.c_2;
import ia.f_2;
import ia.g_2;
import ia.l_2;
import ia.m_2;
import ia.n_2;
import ia.p_2;
import ia.r_2;
import ia.t_2;

import java.util.concurrent.TimeUnit;

import app.telemetry2.TelemetryReporter;
import app.telemetry2.TelemetrySource;

import analytics2.ComScoreTracker;

import app.core.log.Logger2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AdComScoreTracker implements t_2, g_2, n_2, c_2, m_2, l_2, f_2, p_2, r_2 {

  private final TelemetryReporter telemetryLogger;
  private final ComScoreTracker comScoreManager;
  /**
   * Ad length in milliseconds, or null when unknown; null makes p report a length of 0.
   */
  private Long adDurationMillis;
  public static final Companion Companion = new Companion(null);
  private static final String TAG = AdComScoreTracker.class.getSimpleName();

  public static final int VERSION = 8;

  /**
   * Both collaborators are required, and a null argument throws before any field is set.
   */
  public AdComScoreTracker(ComScoreTracker comScoreManager, TelemetryReporter telemetryLogger) {
    Intrinsics.checkNotNullParameter(comScoreManager, "comScoreManager");
    Intrinsics.checkNotNullParameter(telemetryLogger, "telemetryLogger");
    this.comScoreManager = comScoreManager;
    this.telemetryLogger = telemetryLogger;
  }

  @Override
  public void M(ha.f_2 adEvent) {
    this.comScoreManager.getStreamingAnalytics().notifyEnd();
  }

  /**
   * Sends Warning-level telemetry for the ad preroll. A null event, or a null string from it,
   * falls back to the fixed text, and the numeric code is passed only when the event is present.
   */
  @Override
  public void P(w_2 event) {
    TelemetryReporter telemetryReporter = this.telemetryLogger;
    Category category = Category.App;
    Event event2 = Event.AdPreroll;
    Cause cause = Cause.JwPlayer;
    Level level = Level.Warning;
    String str;
    if (event == null || (str = event.c()) == null) {
      str = "on ad warning";
    }
    TelemetryReporter.send$default(telemetryReporter, category, event2, cause, level, str, null, null, TelemetrySource.APP, null, null, event != null ? Integer.valueOf(event.b()) : null, null, 2848, null);
  }

  /**
   * Passes this object and the nine ad event types to the player.
   */
  public final void registerListeners(com.jwplayer.pub.api.JWPlayer player) {
    Intrinsics.checkNotNullParameter(player, "player");
    player.i(this, EventType.AD_WARNING, EventType.AD_ERROR, EventType.AD_REQUEST, EventType.AD_BREAK_START, EventType.AD_TIME, EventType.AD_PLAY, EventType.AD_PAUSE, EventType.AD_SKIPPED, EventType.AD_COMPLETE);
  }

  /**
   * Ends the analytics stream before reporting, so an error also closes it. The telemetry follows
   * the same null fallbacks as P, but at Error level and with its own text.
   */
  @Override
  public void h(ha.g_2 errorEvent) {
    this.comScoreManager.getStreamingAnalytics().notifyEnd();
    TelemetryReporter telemetryReporter = this.telemetryLogger;
    Category category = Category.App;
    Event event = Event.AdPreroll;
    Cause cause = Cause.JwPlayer;
    Level level = Level.Error;
    String str;
    if (errorEvent == null || (str = errorEvent.c()) == null) {
      str = "on ad error";
    }
    TelemetryReporter.send$default(telemetryReporter, category, event, cause, level, str, null, null, TelemetrySource.APP, null, null, errorEvent != null ? Integer.valueOf(errorEvent.b()) : null, null, 2848, null);
  }

  @Override
  public void h0(u_2 timeEvent) {
    // The value is truncated, not rounded: 15.7 seconds becomes 15, then 15000 ms. A null event
    // stores 0 rather than null.
    double durationInSeconds = timeEvent != null ? timeEvent.b() : 0;
    this.adDurationMillis = TimeUnit.SECONDS.toMillis((long) durationInSeconds);
  }

  @Override
  public void i(ha.p_2 adEvent) {
    // After this reset the next p reports a length of 0, unless h0 runs again first.
    this.adDurationMillis = null;
  }

  @Override
  public void j0(ha.n_2 adEvent) {
    this.comScoreManager.getStreamingAnalytics().notifyPlay();
  }

  @Override
  public void p(ha.c_2 adEvent) {
    Logger2.getInstance().debug(TAG, "onAdBreakStart");
    Long duration = this.adDurationMillis;
    // Uses the last length stored by h0, or 0 when none is stored.
    AdvertisementMetadata build = new AdvertisementMetadata.Builder().mediaType(211).length(duration != null ? duration.longValue() : 0L).build();
    this.comScoreManager.getStreamingAnalytics().setMetadata(build);
  }

  @Override
  public void s(ha.s_2 adEvent) {
    this.comScoreManager.getStreamingAnalytics().notifyEnd();
  }

  @Override
  public void x(ha.l_2 adEvent) {
    this.comScoreManager.getStreamingAnalytics().notifyPause();
  }

  /**
   * Has no members; the static Companion field is created through the public constructor, which
   * takes a null marker and delegates to the private one.
   */
  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }
}
