/*
 * Holds the time of the last tracked scroll and the last reported scroll range for one horizontal
 * playlist, as an immutable value compared on both fields.
 */
package app.videogallery2;

import kotlin.jvm.internal.DefaultConstructorMarker;

final class PlaylistScrollProgress {
   private final long lastScrollTimestamp;
   private final int latestScrollRange;

   public PlaylistScrollProgress() {
      this(0L, 0, 3, (DefaultConstructorMarker)null);
   }

   public PlaylistScrollProgress(long lastScrollTimestamp, int latestScrollRange) {
      this.lastScrollTimestamp = lastScrollTimestamp;
      this.latestScrollRange = latestScrollRange;
   }

   /**
    * Mask value 1 replaces the timestamp with 0, and mask value 2 replaces the range with -1; the
    * marker is ignored. The no-argument constructor passes mask 3, which gives (0, -1).
    */
   public PlaylistScrollProgress(long lastScrollTimestamp, int latestScrollRange, int defaultsMask, DefaultConstructorMarker marker) {
      this((defaultsMask & 1) != 0 ? 0L : lastScrollTimestamp, (defaultsMask & 2) != 0 ? -1 : latestScrollRange);
   }

   public final int getScrollRange() {
      return this.latestScrollRange;
   }

   public final long getLastScrollTimestamp() {
      return this.lastScrollTimestamp;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PlaylistScrollProgress)) {
         return false;
      } else {
         PlaylistScrollProgress progress = (PlaylistScrollProgress)other;
         if (this.lastScrollTimestamp != progress.lastScrollTimestamp) {
            return false;
         } else {
            return this.latestScrollRange == progress.latestScrollRange;
         }
      }
   }

   @Override
   public int hashCode() {
      // Mixes both fields. For example, timestamp 0 and range -1 give 0 * 31 + -1 = -1.
      return Long.hashCode(this.lastScrollTimestamp) * 31 + this.latestScrollRange;
   }

   @Override
   public String toString() {
      return "PlaylistSpecificScrollProgressDetails(timeStampOfLastPercentScrollTrack=" + this.lastScrollTimestamp + ", latestScrollRange=" + this.latestScrollRange + ")";
   }
}
