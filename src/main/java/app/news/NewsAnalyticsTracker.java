/*
 * Sends news analytics: each click goes to a counting click tracker. Scroll events are throttled
 * to at most one per 1500 ms, and only a range deeper than the last reported one is sent. The last
 * timestamp and range live in the ScrollRangeTracker base and advance only after a send.
 */
package app.news;

import com.rensavel.android.features.analytics.model.ScrollRange;
import com.rensavel.android.features.media.model.NewsModel;
import com.rensavel.android.features.news.model.NewsScrollToPositionInfo;

import analytics.EventParams;

import analytics3.AnalyticsTracker;
import analytics3.SingleClickTracker;

import app.analytics.scroll.ScrollRangeTracker;
import app.core.TimeProvider;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class NewsAnalyticsTracker extends ScrollRangeTracker {
  @NotNull 
  private final TimeProvider timeProvider;
  @NotNull 
  private final AnalyticsTracker trackingManager;
  @NotNull 
  private final SingleClickTracker clickEventCounter;

  public NewsAnalyticsTracker(@NotNull TimeProvider timeProvider, @NotNull AnalyticsTracker trackingManager, @NotNull SingleClickTracker clickEventCounter) {
    super();
    Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
    Intrinsics.checkNotNullParameter(trackingManager, "trackingManager");
    Intrinsics.checkNotNullParameter(clickEventCounter, "clickEventCounter");
    this.timeProvider = timeProvider;
    this.trackingManager = trackingManager;
    this.clickEventCounter = clickEventCounter;
  }

  /**
   * A zero timestamp and range -1 let the next scroll pass both checks, as long as the clock reads
   * at least 1500 ms and the range value is above -1.
   */
  public final void resetScrollState() {
    this.setLastTimestamp(0L);
    this.setLastRange(-1);
  }

  public final void trackNewsClick(@NotNull NewsModel newsModelClicked) {
    Intrinsics.checkNotNullParameter(newsModelClicked, "newsModelClicked");
    // Example: a title "Storm warning" gives the label "news | Storm warning".
    String eventLabel = "news" + " | " + newsModelClicked.getTitle();

    this.clickEventCounter.trackCounted(eventLabel, "news");


  }

  public final void trackNewsScroll(@NotNull NewsScrollToPositionInfo scrollToPositionInfo) {
    Intrinsics.checkNotNullParameter(scrollToPositionInfo, "scrollToPositionInfo");
    long currentTimestamp = this.timeProvider.getCurrentTimeMillis();
    // Example: last send at 10,000 ms and now 11,000 ms gives 1,000 < 1,500, so the scroll is
    // dropped without touching state.
    if (currentTimestamp - this.getLastTimestamp() < 1500L) {
      return;
    } else {
      ScrollRange range = this.toScrollRange(scrollToPositionInfo);
      // Equal or shallower ranges are dropped, so only deeper scrolling is reported.
      boolean alreadyTracked = range.getValue() <= this.getLastRange();
      if (alreadyTracked) {
        return;
      }

      String label = range.getLabel();
      this.trackingManager.trackNamed("eventTracker", new EventParams()
          .put("eventAction", "scroll")
          .put("eventLabel", label)
          .put("eventCategory", "news")
          .put("eventValue", range.getValue())
      );
      // Reads the clock again rather than reusing currentTimestamp, so the throttle window starts
      // after the event is sent.
      this.setLastTimestamp(this.timeProvider.getCurrentTimeMillis());
      this.setLastRange(range.getValue());
    }
  }
}
