/*
 * Holds one cache duration in minutes as an immutable value whose equality and hash code depend
 * only on that number. The no-argument constructor yields 5 minutes by going through the mask
 * constructor with bit 0 set.
 */
package app.semantics.properties;

public final class CacheDurationPolicy {
   public static final int ZERO = 0;
   private final long cacheDurationMinutes;

   public CacheDurationPolicy() {
      this(0L, 1, null);
   }

   public CacheDurationPolicy(long cacheDurationMinutes) {
      this.cacheDurationMinutes = cacheDurationMinutes;
   }

   /**
    * Bit 0 of defaultsMask replaces the given minutes with 5, so (0L, 1, null) gives 5 and (30L,
    * 0, null) gives 30. The marker argument is never read.
    */
   public CacheDurationPolicy(long cacheDurationMinutes, int defaultsMask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
      this((defaultsMask & 1) != 0 ? 5L : cacheDurationMinutes);
   }

   public final long getCacheDurationMinutes() {
      return this.cacheDurationMinutes;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CacheDurationPolicy)) {
         return false;
      } else {
         CacheDurationPolicy otherPolicy = (CacheDurationPolicy)other;
         return this.cacheDurationMinutes == otherPolicy.cacheDurationMinutes;
      }
   }

   @Override
   public int hashCode() {
      return Long.hashCode(this.cacheDurationMinutes);
   }

   @Override
   public String toString() {
      return "GlideImagLoadingBehaviour(cacheDurationMinutes=" + this.cacheDurationMinutes + ")";
   }
}
