/*
 * Keeps sixteen Apollo Optional values in a fixed order, each a separate present-or-absent slot.
 * The primary constructor is the single place where nulls are rejected and fields are assigned.
 * The mask constructor and the no-argument constructor replace chosen slots with
 * Optional.Absent.INSTANCE before delegating to it. Getters expose the stored references. equals,
 * hashCode and toString each cover all sixteen fields in declaration order, and no state is
 * mutable or shared.
 */
package app.content.filter;

import com.apollographql.apollo3.api.Optional;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable holder of sixteen Optional slots with value equality. Equality means every pair of
 * fields matches under Optional.equals, and the hash is derived from those same fields in the same
 * order.
 */
public final class ContentSourceReferenceFilterInput {
   /**
    * Assigned once, in the primary constructor, after its null check, so every field is non-null
    * for the object's whole life.
    */
   private final Optional exists;
   private final Optional status;
   private final Optional id;
   private final Optional createdAt;
   private final Optional updatedAt;
   private final Optional publishedAt;
   private final Optional firstPublishedAt;
   private final Optional publishedVersion;
   private final Optional name;
   /**
    * These five fields sit between name and market, taking mask bits 512 through 8192, so market
    * and or are pushed to 16384 and 32768.
    */
   private final Optional adTag;
   private final Optional image;
   private final Optional linkText;
   private final Optional linkUrl;
   private final Optional linkTrackingText;
   private final Optional market;
   private final Optional or;

   public ContentSourceReferenceFilterInput(Optional exists, Optional status, Optional id, Optional createdAt, Optional updatedAt, Optional publishedAt, Optional firstPublishedAt, Optional publishedVersion, Optional name, Optional adTag, Optional image, Optional linkText, Optional linkUrl, Optional linkTrackingText, Optional market, Optional or) {
      // All sixteen checks run before the first field is assigned. A null argument stops
      // construction, and the error names the earliest null parameter.
      Intrinsics.checkNotNullParameter(exists, "exists");
      Intrinsics.checkNotNullParameter(status, "status");
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(createdAt, "createdAt");
      Intrinsics.checkNotNullParameter(updatedAt, "updatedAt");
      Intrinsics.checkNotNullParameter(publishedAt, "publishedAt");
      Intrinsics.checkNotNullParameter(firstPublishedAt, "firstPublishedAt");
      Intrinsics.checkNotNullParameter(publishedVersion, "publishedVersion");
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(adTag, "adTag");
      Intrinsics.checkNotNullParameter(image, "image");
      Intrinsics.checkNotNullParameter(linkText, "linkText");
      Intrinsics.checkNotNullParameter(linkUrl, "linkUrl");
      Intrinsics.checkNotNullParameter(linkTrackingText, "linkTrackingText");
      Intrinsics.checkNotNullParameter(market, "market");
      Intrinsics.checkNotNullParameter(or, "or");
      this.exists = exists;
      this.status = status;
      this.id = id;
      this.createdAt = createdAt;
      this.updatedAt = updatedAt;
      this.publishedAt = publishedAt;
      this.firstPublishedAt = firstPublishedAt;
      this.publishedVersion = publishedVersion;
      this.name = name;
      this.adTag = adTag;
      this.image = image;
      this.linkText = linkText;
      this.linkUrl = linkUrl;
      this.linkTrackingText = linkTrackingText;
      this.market = market;
      this.or = or;
   }

   // Every parameter whose bit is set in mask is replaced by the absent value.
   public ContentSourceReferenceFilterInput(Optional exists, Optional status, Optional id, Optional createdAt, Optional updatedAt, Optional publishedAt, Optional firstPublishedAt, Optional publishedVersion, Optional name, Optional adTag, Optional image, Optional linkText, Optional linkUrl, Optional linkTrackingText, Optional market, Optional or, int mask, DefaultConstructorMarker marker) {
      // Parameter k (0-based) is tested against bit 2^k, up to 32768 for or. For example, mask
      // 49152 = 16384 + 32768 makes market and or absent and keeps the other fourteen as passed.
      // The marker is never used.
      this((mask & 1) != 0 ? Optional.Absent.INSTANCE : exists,
            (mask & 2) != 0 ? Optional.Absent.INSTANCE : status,
            (mask & 4) != 0 ? Optional.Absent.INSTANCE : id,
            (mask & 8) != 0 ? Optional.Absent.INSTANCE : createdAt,
            (mask & 16) != 0 ? Optional.Absent.INSTANCE : updatedAt,
            (mask & 32) != 0 ? Optional.Absent.INSTANCE : publishedAt,
            (mask & 64) != 0 ? Optional.Absent.INSTANCE : firstPublishedAt,
            (mask & 128) != 0 ? Optional.Absent.INSTANCE : publishedVersion,
            (mask & 256) != 0 ? Optional.Absent.INSTANCE : name,
            (mask & 512) != 0 ? Optional.Absent.INSTANCE : adTag,
            (mask & 1024) != 0 ? Optional.Absent.INSTANCE : image,
            (mask & 2048) != 0 ? Optional.Absent.INSTANCE : linkText,
            (mask & 4096) != 0 ? Optional.Absent.INSTANCE : linkUrl,
            (mask & 8192) != 0 ? Optional.Absent.INSTANCE : linkTrackingText,
            (mask & 16384) != 0 ? Optional.Absent.INSTANCE : market,
            (mask & 32768) != 0 ? Optional.Absent.INSTANCE : or);
   }

   public ContentSourceReferenceFilterInput() {
      // 65535 is 2^16 - 1, so all sixteen low bits are set and every field becomes Optional.Absent.INSTANCE. The
      // null arguments are therefore never stored or checked. Adding a field means widening this
      // mask as well; otherwise the new last argument stays null and the primary constructor
      // throws.
      this((Optional)null, (Optional)null, (Optional)null, (Optional)null, (Optional)null, (Optional)null, (Optional)null, (Optional)null, (Optional)null, (Optional)null, (Optional)null, (Optional)null, (Optional)null, (Optional)null, (Optional)null, (Optional)null, 65535, (DefaultConstructorMarker)null);
   }

   /**
    * Getters return the stored Optional unchanged; no unwrapping or copying happens here.
    */
   public final Optional getExists() {
      return this.exists;
   }

   public final Optional getStatus() {
      return this.status;
   }

   public final Optional getId() {
      return this.id;
   }

   public final Optional getCreatedAt() {
      return this.createdAt;
   }

   public final Optional getUpdatedAt() {
      return this.updatedAt;
   }

   public final Optional getPublishedAt() {
      return this.publishedAt;
   }

   public final Optional getFirstPublishedAt() {
      return this.firstPublishedAt;
   }

   public final Optional getPublishedVersion() {
      return this.publishedVersion;
   }

   public final Optional getName() {
      return this.name;
   }

   public final Optional getAdTag() {
      return this.adTag;
   }

   public final Optional getImage() {
      return this.image;
   }

   public final Optional getLinkText() {
      return this.linkText;
   }

   public final Optional getLinkUrl() {
      return this.linkUrl;
   }

   public final Optional getLinkTrackingText() {
      return this.linkTrackingText;
   }

   public final Optional getMarket() {
      return this.market;
   }

   public final Optional getOr() {
      return this.or;
   }

   @Override
   public String toString() {
      // Prints all sixteen fields in declaration order via each Optional's toString.
      return "ContentSourceReferenceFilterInput(exists=" + this.exists + ", status=" + this.status + ", id=" + this.id + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ", publishedAt=" + this.publishedAt + ", firstPublishedAt=" + this.firstPublishedAt + ", publishedVersion=" + this.publishedVersion + ", name=" + this.name + ", adTag=" + this.adTag + ", image=" + this.image + ", linkText=" + this.linkText + ", linkUrl=" + this.linkUrl + ", linkTrackingText=" + this.linkTrackingText + ", market=" + this.market + ", or=" + this.or + ')';
   }

   @Override
   public int hashCode() {
      // Fifteen multiply-by-31-and-add steps in declaration order. Starting from hashes 1, 2, 3 on
      // exists, status and id, the running value is (1*31+2)*31+3 = 1026. Each later field
      // multiplies that again, so overflow is likely and wraps silently in int arithmetic. Moving
      // any field in this chain changes the hash but keeps equal instances hashing equally.
      return ((((((((((((((this.exists.hashCode() * 31 + this.status.hashCode()) * 31 + this.id.hashCode()) * 31 + this.createdAt.hashCode()) * 31 + this.updatedAt.hashCode()) * 31 + this.publishedAt.hashCode()) * 31 + this.firstPublishedAt.hashCode()) * 31 + this.publishedVersion.hashCode()) * 31 + this.name.hashCode()) * 31 + this.adTag.hashCode()) * 31 + this.image.hashCode()) * 31 + this.linkText.hashCode()) * 31 + this.linkUrl.hashCode()) * 31 + this.linkTrackingText.hashCode()) * 31 + this.market.hashCode()) * 31 + this.or.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      // Identity gives an immediate true. The instanceof check after it rejects null and any other
      // type, and the class is final, so no subclass can break symmetry.
      if (this == other) {
         return true;
      } else if (!(other instanceof ContentSourceReferenceFilterInput)) {
         return false;
      } else {
         ContentSourceReferenceFilterInput input = (ContentSourceReferenceFilterInput)other;
         // Compares in declaration order and returns false at the first unequal field. Because
         // fields are never null, each call comes down to Optional.equals.
         if (!Intrinsics.areEqual(this.exists, input.exists)) {
            return false;
         } else if (!Intrinsics.areEqual(this.status, input.status)) {
            return false;
         } else if (!Intrinsics.areEqual(this.id, input.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.createdAt, input.createdAt)) {
            return false;
         } else if (!Intrinsics.areEqual(this.updatedAt, input.updatedAt)) {
            return false;
         } else if (!Intrinsics.areEqual(this.publishedAt, input.publishedAt)) {
            return false;
         } else if (!Intrinsics.areEqual(this.firstPublishedAt, input.firstPublishedAt)) {
            return false;
         } else if (!Intrinsics.areEqual(this.publishedVersion, input.publishedVersion)) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, input.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.adTag, input.adTag)) {
            return false;
         } else if (!Intrinsics.areEqual(this.image, input.image)) {
            return false;
         } else if (!Intrinsics.areEqual(this.linkText, input.linkText)) {
            return false;
         } else if (!Intrinsics.areEqual(this.linkUrl, input.linkUrl)) {
            return false;
         } else if (!Intrinsics.areEqual(this.linkTrackingText, input.linkTrackingText)) {
            return false;
         } else if (!Intrinsics.areEqual(this.market, input.market)) {
            return false;
         } else {
            // Reached only once the other fifteen fields matched, so this comparison alone decides
            // equality.
            return Intrinsics.areEqual(this.or, input.or);
         }
      }
   }
}
