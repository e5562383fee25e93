/*
 * Keeps fourteen Apollo Optional values in a fixed order, so that each slot can be present or
 * absent independently. Every construction path ends in the primary constructor, which rejects
 * nulls before storing anything. The mask constructor and the no-argument constructor first swap
 * chosen slots for Optional.Absent.INSTANCE. Getters hand the stored references back unchanged.
 * equals, hashCode and toString each walk all fourteen fields in declaration order, and no mutable
 * state is shared between instances.
 */
package app.content.filter;

import com.apollographql.apollo3.api.Optional;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds sixteen Optional values, one per field, with value equality over all of them. Fields are final
 * and are assigned only in the primary constructor.
 */
public final class ContentCategoryReferenceFilterInput {
   /**
    * The primary constructor is the only writer and null-checks every argument, so each field is
    * non-null afterwards; that is why hashCode can call methods on them without guards.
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
   private final Optional key;
   private final Optional url;
   private final Optional displayInNavigation;
   private final Optional market;
   /**
    * Last in declaration order, so it owns mask bit 8192, is hashed last and is the final field
    * compared in equals.
    */
   private final Optional or;

   /**
    * Holds fourteen Optional values, one per field, with value equality over all of them. Fields are
    * final and are assigned only in this constructor.
    */
   public ContentCategoryReferenceFilterInput(Optional exists, Optional status, Optional id, Optional createdAt, Optional updatedAt, Optional publishedAt, Optional firstPublishedAt, Optional publishedVersion, Optional name, Optional key, Optional url, Optional displayInNavigation, Optional market, Optional or) {
      // All checks run before any assignment, in parameter order. If several arguments are null,
      // the first one in that order is the one reported, and construction stops there.
      Intrinsics.checkNotNullParameter(exists, "exists");
      Intrinsics.checkNotNullParameter(status, "status");
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(createdAt, "createdAt");
      Intrinsics.checkNotNullParameter(updatedAt, "updatedAt");
      Intrinsics.checkNotNullParameter(publishedAt, "publishedAt");
      Intrinsics.checkNotNullParameter(firstPublishedAt, "firstPublishedAt");
      Intrinsics.checkNotNullParameter(publishedVersion, "publishedVersion");
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(key, "key");
      Intrinsics.checkNotNullParameter(url, "url");
      Intrinsics.checkNotNullParameter(displayInNavigation, "displayInNavigation");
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
      this.key = key;
      this.url = url;
      this.displayInNavigation = displayInNavigation;
      this.market = market;
      this.or = or;
   }

   // Every parameter whose bit is set in mask is replaced by the absent value.
   public ContentCategoryReferenceFilterInput(Optional exists, Optional status, Optional id, Optional createdAt, Optional updatedAt, Optional publishedAt, Optional firstPublishedAt, Optional publishedVersion, Optional name, Optional key, Optional url, Optional displayInNavigation, Optional market, Optional or, int mask, DefaultConstructorMarker marker) {
      // Bit n (counting from 0) belongs to the (n+1)th parameter. For example, mask 5 = 1 + 4
      // makes exists and id absent and keeps the passed status. The marker argument is never read,
      // and bits above 8192 match no parameter and have no effect.
      this((mask & 1) != 0 ? Optional.Absent.INSTANCE : exists,
            (mask & 2) != 0 ? Optional.Absent.INSTANCE : status,
            (mask & 4) != 0 ? Optional.Absent.INSTANCE : id,
            (mask & 8) != 0 ? Optional.Absent.INSTANCE : createdAt,
            (mask & 16) != 0 ? Optional.Absent.INSTANCE : updatedAt,
            (mask & 32) != 0 ? Optional.Absent.INSTANCE : publishedAt,
            (mask & 64) != 0 ? Optional.Absent.INSTANCE : firstPublishedAt,
            (mask & 128) != 0 ? Optional.Absent.INSTANCE : publishedVersion,
            (mask & 256) != 0 ? Optional.Absent.INSTANCE : name,
            (mask & 512) != 0 ? Optional.Absent.INSTANCE : key,
            (mask & 1024) != 0 ? Optional.Absent.INSTANCE : url,
            (mask & 2048) != 0 ? Optional.Absent.INSTANCE : displayInNavigation,
            (mask & 4096) != 0 ? Optional.Absent.INSTANCE : market,
            (mask & 8192) != 0 ? Optional.Absent.INSTANCE : or);
   }

   public ContentCategoryReferenceFilterInput() {
      // 16383 is 2^14 - 1, so all fourteen low bits are set and every field becomes Optional.Absent.INSTANCE.
      // The null arguments are therefore never stored or checked. Adding a field means widening
      // this mask as well; otherwise the new argument stays null and the primary constructor
      // throws.
      this((Optional)null, (Optional)null, (Optional)null, (Optional)null, (Optional)null, (Optional)null, (Optional)null, (Optional)null, (Optional)null, (Optional)null, (Optional)null, (Optional)null, (Optional)null, (Optional)null, 16383, (DefaultConstructorMarker)null);
   }

   /**
    * Each getter returns the stored Optional reference itself; deciding whether it is present is
    * left to the caller.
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

   public final Optional getKey() {
      return this.key;
   }

   public final Optional getUrl() {
      return this.url;
   }

   public final Optional getDisplayInNavigation() {
      return this.displayInNavigation;
   }

   public final Optional getMarket() {
      return this.market;
   }

   public final Optional getOr() {
      return this.or;
   }

   @Override
   public String toString() {
      // Fields appear in declaration order, each rendered by its Optional's own toString, so
      // absent and present slots print differently only as far as Optional does.
      return "ContentCategoryReferenceFilterInput(exists=" + this.exists + ", status=" + this.status + ", id=" + this.id + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ", publishedAt=" + this.publishedAt + ", firstPublishedAt=" + this.firstPublishedAt + ", publishedVersion=" + this.publishedVersion + ", name=" + this.name + ", key=" + this.key + ", url=" + this.url + ", displayInNavigation=" + this.displayInNavigation + ", market=" + this.market + ", or=" + this.or + ')';
   }

   @Override
   public int hashCode() {
      // Standard 31-multiplier fold in declaration order. With three fields hashing to 1, 2 and 3,
      // it gives (1*31+2)*31+3 = 33*31+3 = 1026. int overflow wraps silently instead of throwing.
      // Because it reads the same fields as equals, equal instances get equal hashes.
      return ((((((((((((this.exists.hashCode() * 31 + this.status.hashCode()) * 31 + this.id.hashCode()) * 31 + this.createdAt.hashCode()) * 31 + this.updatedAt.hashCode()) * 31 + this.publishedAt.hashCode()) * 31 + this.firstPublishedAt.hashCode()) * 31 + this.publishedVersion.hashCode()) * 31 + this.name.hashCode()) * 31 + this.key.hashCode()) * 31 + this.url.hashCode()) * 31 + this.displayInNavigation.hashCode()) * 31 + this.market.hashCode()) * 31 + this.or.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      // Identity short-cut; the instanceof test that follows also rejects null, since null is
      // never an instance.
      if (this == other) {
         return true;
      } else if (!(other instanceof ContentCategoryReferenceFilterInput)) {
         return false;
      } else {
         ContentCategoryReferenceFilterInput input = (ContentCategoryReferenceFilterInput)other;
         // Fields are compared in declaration order and the method returns at the first mismatch.
         // Intrinsics.areEqual is null-tolerant, but here it just defers to Optional.equals
         // because fields are never null.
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
         } else if (!Intrinsics.areEqual(this.key, input.key)) {
            return false;
         } else if (!Intrinsics.areEqual(this.url, input.url)) {
            return false;
         } else if (!Intrinsics.areEqual(this.displayInNavigation, input.displayInNavigation)) {
            return false;
         } else if (!Intrinsics.areEqual(this.market, input.market)) {
            return false;
         } else {
            // Reached only when the other thirteen fields matched, so this last comparison alone
            // decides the result.
            return Intrinsics.areEqual(this.or, input.or);
         }
      }
   }
}
