/*
 * Mirrors main video playback on the comScore streaming analytics and reports player warnings and
 * errors as telemetry. Once registerListeners has handed it to the player, the callbacks open a
 * playback session, set content metadata, and signal play, pause, seek and end. The metadata comes
 * from the VideoUiModel given to setVideoUiModel. Where that model or one of its fields is null,
 * it falls back to values from the player and the brand configuration, so setting the model before
 * the metadata callback runs gives the fullest data.
 */
package app.analytics2;

import com.comscore.streaming.ContentMetadata;
import com.rensavel.android.features.video.model.VideoUiModel;
import com.rensavel.telemetry.schema.Category;
import com.rensavel.telemetry.schema.Cause;
import com.rensavel.telemetry.schema.Event;
import com.rensavel.telemetry.schema.Level;

import app.event.EventType;
import app.event.c1_2;
import app.event.f1_2;
import app.event.i0_2;
import app.event.j1_2;
import app.event.n0_2;
import app.event.p1_2;
import app.event.w1_2;
import app.event.z0_2;

import ia.b1_2;
import ia.e1_2;
import ia.k0_2;
import ia.l1_2;
import ia.o0_2;
import ia.v0_2;
import ia.x0_2;
import ia.y0_2;

import java.util.concurrent.TimeUnit;

import app.telemetry2.TelemetryReporter;
import app.telemetry2.TelemetrySource;

import analytics2.ComScoreTracker;

import partner.PartnerMatcher;

import app.core.log.Logger2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VideoAnalyticsListener implements l1_2, o0_2, y0_2, x0_2, k0_2, v0_2, b1_2, e1_2 {

  private final TelemetryReporter telemetryLogger;
  private final PartnerMatcher videoPartnerNameProvider;
  private final ComScoreTracker comScoreManager;
  /**
   * Written only by setVideoUiModel and read when content metadata is built; it stays null until
   * then.
   */
  private VideoUiModel videoUiModel;
  public static final Companion Companion = new Companion(null);
  private static final String TAG = VideoAnalyticsListener.class.getSimpleName();

  public static final int VERSION = 8;

  /**
   * All three collaborators are required and are checked for null before assignment.
   */
  public VideoAnalyticsListener(ComScoreTracker comScoreManager,
    PartnerMatcher videoPartnerNameProvider, TelemetryReporter telemetryLogger) {
    Intrinsics.checkNotNullParameter(comScoreManager, "comScoreManager");
    Intrinsics.checkNotNullParameter(videoPartnerNameProvider, "videoPartnerNameProvider");
    Intrinsics.checkNotNullParameter(telemetryLogger, "telemetryLogger");
    this.comScoreManager = comScoreManager;
    this.videoPartnerNameProvider = videoPartnerNameProvider;
    this.telemetryLogger = telemetryLogger;
  }

  /**
   * A null event throws before anything is logged or signalled.
   */
  @Override
  public void B(f1_2 playEvent) {
    Intrinsics.checkNotNullParameter(playEvent, "playEvent");
    Logger2.getInstance().debug(TAG, "onPlay");
    this.comScoreManager.getStreamingAnalytics().notifyPlay();
  }

  /**
   * Builds the content metadata for the current item and sets it on the analytics. The program id
   * always comes from the player the event carries, while the other fields prefer the stored
   * VideoUiModel.
   */
  @Override
  public void H(z0_2 metaEvent) {
    Intrinsics.checkNotNullParameter(metaEvent, "metaEvent");
    com.jwplayer.pub.api.JWPlayer api = metaEvent.a();
    String programId = api.l().k();
    VideoUiModel videoUiModel = this.videoUiModel;
    // The model duration is in seconds, and with no model the length is 0. For example, 754
    // seconds gives 754000 ms, above the 600000 threshold below, while exactly 600 seconds gives
    // 600000 and keeps the shorter-video type.
    long millis = TimeUnit.SECONDS.toMillis(videoUiModel != null ? videoUiModel.getDuration() : 0L);
    // A null partner from the matcher falls back to the brand's publisher name.
    String selectedPartner = this.videoPartnerNameProvider.getSelectedPartner();
    if (selectedPartner == null) {
      selectedPartner = this.comScoreManager.getBrandConfig().getPublisherName();
    }
    String uniqueId;
    // The model's unique id is used when present; otherwise the program id from the player is
    // used.
    if (videoUiModel == null || (uniqueId = videoUiModel.getUniqueId()) == null) {
      uniqueId = programId;
    }
    String programTitle;
    // The program title falls back to the plain title, and stays null when there is no model.
    if (videoUiModel == null || (programTitle = videoUiModel.getProgramTitle()) == null) {
      programTitle = videoUiModel != null ? videoUiModel.getTitle() : null;
    }
    // Videos longer than ten minutes are reported with a different media type.
    ContentMetadata.Builder builder = new ContentMetadata.Builder().uniqueId(uniqueId).mediaType(millis > 600000 ? 112 : 111).length(millis).programId(programId)
        .programTitle(programTitle)
        .episodeId(videoUiModel != null ? videoUiModel.getEpisodeNumber() : null)
        .episodeSeasonNumber(videoUiModel != null ? videoUiModel.getSeasonNumber() : null)
        .publisherName(selectedPartner);

    // The channel id comes from the model, or else from the brand's station code.
    String channelId;
    if (videoUiModel == null || (channelId = videoUiModel.getChannelId()) == null) {
      channelId = this.comScoreManager.getBrandConfig().getStationCode();
    }
    // Classifications C4 and C6 receive the four-letter string "null", not a Java null, and every
    // item is flagged as a complete episode.
    ContentMetadata metadata = builder.stationCode(channelId)
        .stationTitle(this.comScoreManager.getBrandConfig().getStationTitle())
        .dictionaryClassificationC3(this.comScoreManager.getBrandConfig().getClassificationC3())
        .dictionaryClassificationC4("null")
        .dictionaryClassificationC6("null")
        .classifyAsCompleteEpisode(true).build();

    this.comScoreManager.getStreamingAnalytics().setMetadata(metadata);
  }

  /**
   * A null event is allowed here: the log shows null, and the seek start is still signalled.
   */
  @Override
  public void K(p1_2 seekEvent) {
    Logger2.getInstance().debug(TAG, "onSeek: " + (seekEvent != null ? Double.valueOf(seekEvent.c()) : null));
    this.comScoreManager.getStreamingAnalytics().notifySeekStart();
  }

  /**
   * Passes this object and the eight video event types to the player.
   */
  public final void registerListeners(com.jwplayer.pub.api.JWPlayer player) {
    Intrinsics.checkNotNullParameter(player, "player");
    player.i(this, EventType.WARNING, EventType.ERROR, EventType.PLAY, EventType.PAUSE, EventType.COMPLETE, EventType.META, EventType.PLAYLIST_ITEM, EventType.SEEK);
  }

  @Override
  public void a0(c1_2 pauseEvent) {
    Intrinsics.checkNotNullParameter(pauseEvent, "pauseEvent");
    Logger2.getInstance().debug(TAG, "onPause");
    this.comScoreManager.getStreamingAnalytics().notifyPause();
  }

  /**
   * The model is used by H only if this has been called before H runs; a null model throws.
   */
  public final void setVideoUiModel(VideoUiModel videoUiModel) {
    Intrinsics.checkNotNullParameter(videoUiModel, "videoUiModel");
    this.videoUiModel = videoUiModel;
  }

  @Override
  public void d0(i0_2 completeEvent) {
    Intrinsics.checkNotNullParameter(completeEvent, "completeEvent");
    this.comScoreManager.getStreamingAnalytics().notifyEnd();
  }

  /**
   * Warning-level telemetry for videos. It uses the fixed text when the event or its string is
   * null, and sends no numeric code when the event is null.
   */
  @Override
  public void g(w1_2 warningEvent) {
    TelemetryReporter telemetryReporter = this.telemetryLogger;
    Category category = Category.App;
    Event event = Event.Videos;
    Cause cause = Cause.JwPlayer;
    Level level = Level.Warning;
    String str;
    if (warningEvent == null || (str = warningEvent.c()) == null) {
      str = "on warning";
    }
    TelemetryReporter.send$default(telemetryReporter, category, event, cause, level, str, null, null, TelemetrySource.APP, null, null, warningEvent != null ? Integer.valueOf(warningEvent.b()) : null, null, 2848, null);
  }

  /**
   * Ends the analytics stream, then sends Error-level telemetry. Unlike the warning path there is
   * no fallback text: the event must be non-null, and a null string from it throws at the check
   * below before telemetry is sent.
   */
  @Override
  public void p0(n0_2 event) {
    Intrinsics.checkNotNullParameter(event, "event");
    this.comScoreManager.getStreamingAnalytics().notifyEnd();
    TelemetryReporter telemetryReporter = this.telemetryLogger;
    Category category = Category.App;
    Event event2 = Event.Videos;
    Cause cause = Cause.JwPlayer;
    Level level = Level.Error;
    String message = event.c();
    Intrinsics.checkNotNullExpressionValue(message, "event.message");
    TelemetryReporter.send$default(telemetryReporter, category, event2, cause, level, message, null, null, TelemetrySource.APP, null, null, event.b(), null, 2848, null);
  }

  /**
   * Starts a new playback session on the analytics; no other callback here does so, and the event
   * is not checked for null.
   */
  @Override
  public void t(j1_2 playlistItemEvent) {
    Logger2.getInstance().debug(TAG, "onPlaylistItem");
    this.comScoreManager.getStreamingAnalytics().createPlaybackSession();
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
