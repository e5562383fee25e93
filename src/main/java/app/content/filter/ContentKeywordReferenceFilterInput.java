package app.content.filter;

import apollo.api.execution.h0_2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds twelve h0_2 values, one per field, with value equality over all of them. Fields are final
 * and are assigned only in the primary constructor.
 */
public final class ContentKeywordReferenceFilterInput {
   private final h0_2 exists;
   private final h0_2 status;
   private final h0_2 id;
   private final h0_2 createdAt;
   private final h0_2 updatedAt;
   private final h0_2 publishedAt;
   private final h0_2 firstPublishedAt;
   private final h0_2 publishedVersion;
   private final h0_2 name;
   private final h0_2 market;
   private final h0_2 key;
   private final h0_2 or;

   public ContentKeywordReferenceFilterInput(h0_2 exists, h0_2 status, h0_2 id, h0_2 createdAt, h0_2 updatedAt, h0_2 publishedAt, h0_2 firstPublishedAt, h0_2 publishedVersion, h0_2 name, h0_2 market, h0_2 key, h0_2 or) {
      // Every argument must be non-null. The first null throws before any assignment, which lets
      // hashCode and toString dereference fields directly.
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
   public ContentKeywordReferenceFilterInput(h0_2 exists, h0_2 status, h0_2 id, h0_2 createdAt, h0_2 updatedAt, h0_2 publishedAt, h0_2 firstPublishedAt, h0_2 publishedVersion, h0_2 name, h0_2 market, h0_2 key, h0_2 or, int mask, DefaultConstructorMarker marker) {
      // Bit n (value 2^n) belongs to the n-th parameter, counting from 0, so 2048 is or. In this
      // class market precedes key, so 512 is market and 1024 is key, the reverse of the category
      // filter. For example, mask 6 (2 + 4) replaces status and id. The marker is never read; it
      // only separates this signature from the primary one.
      this((mask & 1) != 0 ? h0_2.a_2.b : exists,
            (mask & 2) != 0 ? h0_2.a_2.b : status,
            (mask & 4) != 0 ? h0_2.a_2.b : id,
            (mask & 8) != 0 ? h0_2.a_2.b : createdAt,
            (mask & 16) != 0 ? h0_2.a_2.b : updatedAt,
            (mask & 32) != 0 ? h0_2.a_2.b : publishedAt,
            (mask & 64) != 0 ? h0_2.a_2.b : firstPublishedAt,
            (mask & 128) != 0 ? h0_2.a_2.b : publishedVersion,
            (mask & 256) != 0 ? h0_2.a_2.b : name,
            (mask & 512) != 0 ? h0_2.a_2.b : market,
            (mask & 1024) != 0 ? h0_2.a_2.b : key,
            (mask & 2048) != 0 ? h0_2.a_2.b : or);
   }

   public ContentKeywordReferenceFilterInput() {
      // 4095 is 2^12 - 1, so all twelve low bits are set and every field becomes h0_2.a_2.b. The
      // null arguments are never stored or checked. A new field needs this mask widened too, or
      // its null argument makes the primary constructor throw.
      this((h0_2)null, (h0_2)null, (h0_2)null, (h0_2)null, (h0_2)null, (h0_2)null, (h0_2)null, (h0_2)null, (h0_2)null, (h0_2)null, (h0_2)null, (h0_2)null, 4095, (DefaultConstructorMarker)null);
   }

   public final h0_2 getExists() {
      return this.exists;
   }

   public final h0_2 getStatus() {
      return this.status;
   }

   public final h0_2 getId() {
      return this.id;
   }

   public final h0_2 getCreatedAt() {
      return this.createdAt;
   }

   public final h0_2 getUpdatedAt() {
      return this.updatedAt;
   }

   public final h0_2 getPublishedAt() {
      return this.publishedAt;
   }

   public final h0_2 getFirstPublishedAt() {
      return this.firstPublishedAt;
   }

   public final h0_2 getPublishedVersion() {
      return this.publishedVersion;
   }

   public final h0_2 getName() {
      return this.name;
   }

   public final h0_2 getMarket() {
      return this.market;
   }

   public final h0_2 getKey() {
      return this.key;
   }

   public final h0_2 getOr() {
      return this.or;
   }

   @Override
   public String toString() {
      return "ContentKeywordReferenceFilterInput(exists=" + this.exists + ", status=" + this.status + ", id=" + this.id + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ", publishedAt=" + this.publishedAt + ", firstPublishedAt=" + this.firstPublishedAt + ", publishedVersion=" + this.publishedVersion + ", name=" + this.name + ", market=" + this.market + ", key=" + this.key + ", or=" + this.or + ')';
   }

   @Override
   public int hashCode() {
      // This uses the same twelve fields as equals, so equal instances hash alike. Multiplying by
      // 31 keeps field order significant, and overflow wraps harmlessly.
      return ((((((((((this.exists.hashCode() * 31 + this.status.hashCode()) * 31 + this.id.hashCode()) * 31 + this.createdAt.hashCode()) * 31 + this.updatedAt.hashCode()) * 31 + this.publishedAt.hashCode()) * 31 + this.firstPublishedAt.hashCode()) * 31 + this.publishedVersion.hashCode()) * 31 + this.name.hashCode()) * 31 + this.market.hashCode()) * 31 + this.key.hashCode()) * 31 + this.or.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ContentKeywordReferenceFilterInput)) {
         return false;
      } else {
         ContentKeywordReferenceFilterInput input = (ContentKeywordReferenceFilterInput)other;
         // Comparison stops at the first differing field. The final class makes the instanceof
         // check symmetric.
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
            return Intrinsics.areEqual(this.or, input.or);
         }
      }
   }
}
