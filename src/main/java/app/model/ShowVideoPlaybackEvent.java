/*
 * Immutable value event that asks for a video to be played. It holds the chosen video, the list it
 * comes from, playback and product type strings, a switch flag and a placement type. Equality and
 * hashing cover all six fields. The mask constructor lets callers leave out the placement type,
 * which then becomes VIDEO_GALLERY.
 */
package app.model;

import com.rensavel.android.features.video.model.PlacementType;
import com.rensavel.android.features.video.model.Video;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ShowVideoPlaybackEvent {
   private final PlacementType placementType;
   private final Video videoModel;
   private final boolean isSwitchToVideoProduct;
   /**
    * This is a raw List, so element types are not checked here, and equality depends on the list's
    * own equals.
    */
   private final List videoModels;
   private final String videoPlaybackType;
   private final String productType;

   public ShowVideoPlaybackEvent(Video videoModel, List videoModels, String videoPlaybackType, boolean isSwitchToVideoProduct, String productType, PlacementType placementType) {
      this.videoModel = videoModel;
      this.videoModels = videoModels;
      this.videoPlaybackType = videoPlaybackType;
      this.isSwitchToVideoProduct = isSwitchToVideoProduct;
      this.productType = productType;
      this.placementType = placementType;
   }

   // Default-argument constructor: bit 0x20 of mask selects the default placement type.
   public ShowVideoPlaybackEvent(Video videoModel, List videoModels, String videoPlaybackType, boolean isSwitchToVideoProduct, String productType, PlacementType placementType, int mask, DefaultConstructorMarker marker) {
      // Bit 32 (0x20) matches the sixth parameter, and it is the only bit read, so other bits
      // leave their arguments as passed. For example, mask 32 with placementType null gives
      // VIDEO_GALLERY.
      this(videoModel, videoModels, videoPlaybackType, isSwitchToVideoProduct, productType, (mask & 32) != 0 ? PlacementType.VIDEO_GALLERY : placementType);
   }

   public final PlacementType getPlacementType() {
      return this.placementType;
   }

   public final Video getVideoModel() {
      return this.videoModel;
   }

   public String toString() {
      Video videoModel = this.videoModel;
      List videoModels = this.videoModels;
      String videoPlaybackType = this.videoPlaybackType;
      boolean isSwitchToVideoProduct = this.isSwitchToVideoProduct;
      String productType = this.productType;
      PlacementType placementType = this.placementType;
      return "ShowVideoPlaybackEvent(videoModel=" + videoModel + ", videoModels=" + videoModels + ", videoPlaybackType=" + videoPlaybackType + ", isSwitchToVideoProduct=" + isSwitchToVideoProduct + ", productType=" + productType + ", placementType=" + placementType + ")";
   }

   public int hashCode() {
      // The five object fields are dereferenced directly, so hashing needs all of them to be
      // non-null, while equals compares them without failing on null.
      int videoModelHash = this.videoModel.hashCode();
      int videoModelsHash = this.videoModels.hashCode();
      int playbackTypeHash = this.videoPlaybackType.hashCode();
      int switchHash = this.isSwitchToVideoProduct ? 1 : 0;
      if (switchHash != 0) {
         switchHash = 1;
      }

      // Folds the fields with multiplier 31 in declaration order. For example, with hashes a, b,
      // c, switch 1, d and e, the result is ((((a*31 + b)*31 + c)*31 + 1)*31 + d)*31 + e.
      return (((((videoModelHash * 31 + videoModelsHash) * 31 + playbackTypeHash) * 31 + switchHash) * 31 + this.productType.hashCode()) * 31 + this.placementType.hashCode());
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ShowVideoPlaybackEvent)) {
         return false;
      } else {
         ShowVideoPlaybackEvent otherEvent = (ShowVideoPlaybackEvent)other;
         if (!Intrinsics.areEqual(this.videoModel, otherEvent.videoModel)) {
            return false;
         } else if (!Intrinsics.areEqual(this.videoModels, otherEvent.videoModels)) {
            return false;
         } else if (!Intrinsics.areEqual(this.videoPlaybackType, otherEvent.videoPlaybackType)) {
            return false;
         } else if (this.isSwitchToVideoProduct != otherEvent.isSwitchToVideoProduct) {
            return false;
         } else if (!Intrinsics.areEqual(this.productType, otherEvent.productType)) {
            return false;
         } else {
            // Placement types are compared with ==, by reference.
            return this.placementType == otherEvent.placementType;
         }
      }
   }
}
