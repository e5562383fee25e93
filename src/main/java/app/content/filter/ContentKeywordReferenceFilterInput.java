/*
 * Keeps twelve Apollo Optional values in a fixed order, one independent present-or-absent slot
 * each. The primary constructor null-checks and stores them. The mask constructor and the
 * no-argument constructor substitute Optional.Absent.INSTANCE for selected slots and then delegate
 * to it. Getters return the stored references. equals, hashCode and toString traverse all twelve
 * fields in the same declaration order, and instances share no mutable state.
 */
package app.content.filter;

import com.apollographql.apollo3.api.Optional;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds twelve Optional values, one per field, with value equality over all of them. Fields are final
 * and are assigned only in the primary constructor.
 */
public final class ContentKeywordReferenceFilterInput {
   /**
    * Written only by the primary constructor after its null checks, so no field is ever null
    * afterwards.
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
    * Here market comes before key, unlike ContentCategoryReferenceFilterInput. Since both are
    * Optional, swapping them in a positional call compiles without complaint, so arguments must
    * follow this order.
    */
   private final Optional market;
   private final Optional key;
   private final Optional or;

   public ContentKeywordReferenceFilterInput(Optional exists, Optional status, Optional id, Optional createdAt, Optional updatedAt, Optional publishedAt, Optional firstPublishedAt, Optional publishedVersion, Optional name, Optional market, Optional key, Optional or) {
      // Every check precedes every assignment, and they run in parameter order. The first null met
      // aborts construction.
      Intrinsics.checkNotNullParameter(exists, "exists");
      Intrinsics.checkNotNullParameter(status, "status");
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(createdAt, "createdAt");
      Intrinsics.checkNotNullParameter(updatedAt, "updatedAt");
      Intrinsics.checkNotNullParameter(publishedAt, "publishedAt");
      Intrinsics.checkNotNullParameter(firstPublishedAt, "firstPublishedAt");
      Intrinsics.checkNotNullParameter(publishedVersion, "publishedVersion");
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(market, "market");
      Intrinsics.checkNotNullParameter(key, "key");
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
      this.market = market;
      this.key = key;
      this.or = or;
   }

   // Every parameter whose bit is set in mask is replaced by the absent value.
   public ContentKeywordReferenceFilterInput(Optional exists, Optional status, Optional id, Optional createdAt, Optional updatedAt, Optional publishedAt, Optional firstPublishedAt, Optional publishedVersion, Optional name, Optional market, Optional key, Optional or, int mask, DefaultConstructorMarker marker) {
      // Each bit selects one parameter by position. Mask 1536 = 512 + 1024 makes market and key
      // absent and keeps all the others as passed. Bits above 2048 select nothing, and the marker
      // is ignored.
      this((mask & 1) != 0 ? Optional.Absent.INSTANCE : exists,
            (mask & 2) != 0 ? Optional.Absent.INSTANCE : status,
            (mask & 4) != 0 ? Optional.Absent.INSTANCE : id,
            (mask & 8) != 0 ? Optional.Absent.INSTANCE : createdAt,
            (mask & 16) != 0 ? Optional.Absent.INSTANCE : updatedAt,
            (mask & 32) != 0 ? Optional.Absent.INSTANCE : publishedAt,
            (mask & 64) != 0 ? Optional.Absent.INSTANCE : firstPublishedAt,
            (mask & 128) != 0 ? Optional.Absent.INSTANCE : publishedVersion,
            (mask & 256) != 0 ? Optional.Absent.INSTANCE : name,
            (mask & 512) != 0 ? Optional.Absent.INSTANCE : market,
            (mask & 1024) != 0 ? Optional.Absent.INSTANCE : key,
            (mask & 2048) != 0 ? Optional.Absent.INSTANCE : or);
   }

   public ContentKeywordReferenceFilterInput() {
      // 4095 is 2^12 - 1, so all twelve low bits are set and every field becomes Optional.Absent.INSTANCE. The
      // null arguments are never stored or checked. A new field needs this mask widened too, or
      // its null argument makes the primary constructor throw.
      this((Optional)null, (Optional)null, (Optional)null, (Optional)null, (Optional)null, (Optional)null, (Optional)null, (Optional)null, (Optional)null, (Optional)null, (Optional)null, (Optional)null, 4095, (DefaultConstructorMarker)null);
   }

   /**
    * Returns the stored reference without copying or unwrapping it.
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

   public final Optional getMarket() {
      return this.market;
   }

   public final Optional getKey() {
      return this.key;
   }

   public final Optional getOr() {
      return this.or;
   }

   @Override
   public String toString() {
      // Order of entries follows field declaration order, with market printed before key.
      return "ContentKeywordReferenceFilterInput(exists=" + this.exists + ", status=" + this.status + ", id=" + this.id + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ", publishedAt=" + this.publishedAt + ", firstPublishedAt=" + this.firstPublishedAt + ", publishedVersion=" + this.publishedVersion + ", name=" + this.name + ", market=" + this.market + ", key=" + this.key + ", or=" + this.or + ')';
   }

   @Override
   public int hashCode() {
      // Eleven multiply-and-add steps over twelve fields in declaration order. For example, hashes
      // 1, 2, 3 on the first three fields give (1*31+2)*31+3 = 1026. Overflow wraps within int.
      // Swapping the order of market and key here would change the hash without breaking
      // consistency with equals.
      return ((((((((((this.exists.hashCode() * 31 + this.status.hashCode()) * 31 + this.id.hashCode()) * 31 + this.createdAt.hashCode()) * 31 + this.updatedAt.hashCode()) * 31 + this.publishedAt.hashCode()) * 31 + this.firstPublishedAt.hashCode()) * 31 + this.publishedVersion.hashCode()) * 31 + this.name.hashCode()) * 31 + this.market.hashCode()) * 31 + this.key.hashCode()) * 31 + this.or.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      // Same object is trivially equal. A null or foreign type fails the instanceof check below.
      if (this == other) {
         return true;
      } else if (!(other instanceof ContentKeywordReferenceFilterInput)) {
         return false;
      } else {
         ContentKeywordReferenceFilterInput input = (ContentKeywordReferenceFilterInput)other;
         // The comparison follows declaration order and exits at the first differing field. Each
         // test delegates to Optional.equals, since no field can be null.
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
         } else if (!Intrinsics.areEqual(this.market, input.market)) {
            return false;
         } else if (!Intrinsics.areEqual(this.key, input.key)) {
            return false;
         } else {
            // Only reached after eleven matches, so the or field settles the outcome.
            return Intrinsics.areEqual(this.or, input.or);
         }
      }
   }
}
