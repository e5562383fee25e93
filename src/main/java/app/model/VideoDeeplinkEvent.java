/*
 * Wraps an optional ShowVideoPlaybackEvent for a deep link, and takes equality and hash from the
 * wrapped event.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VideoDeeplinkEvent {
    private final ShowVideoPlaybackEvent showVideoPlaybackEvent;

    public VideoDeeplinkEvent() {
        // Mask 1 picks the default for the only parameter, so the wrapped event is null.
        this((ShowVideoPlaybackEvent)null, 1, (DefaultConstructorMarker)null);
    }

    public VideoDeeplinkEvent(ShowVideoPlaybackEvent showVideoPlaybackEvent) {
        this.showVideoPlaybackEvent = showVideoPlaybackEvent;
    }

    // Default-argument constructor: bit 1 of mask selects the null default.
    public VideoDeeplinkEvent(ShowVideoPlaybackEvent showVideoPlaybackEvent, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : showVideoPlaybackEvent);
    }

    public final ShowVideoPlaybackEvent getShowVideoPlaybackEvent() {
        return this.showVideoPlaybackEvent;
    }

    public String toString() {
        return "VideoDeeplinkEvent(showVideoPlaybackEvent=" + this.showVideoPlaybackEvent + ")";
    }

    public int hashCode() {
        ShowVideoPlaybackEvent event = this.showVideoPlaybackEvent;
        // A null wrapped event hashes to 0. Otherwise the wrapped event's hash is used, and that
        // needs its own fields to be non-null.
        return event == null ? 0 : event.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof VideoDeeplinkEvent)) {
            return false;
        } else {
            VideoDeeplinkEvent otherEvent = (VideoDeeplinkEvent)other;
            // This is null-safe, so two deep link events that both hold null are equal.
            if (!Intrinsics.areEqual(this.showVideoPlaybackEvent, otherEvent.showVideoPlaybackEvent)) {
                return false;
            } else {
                return true;
            }
        }
    }
}
