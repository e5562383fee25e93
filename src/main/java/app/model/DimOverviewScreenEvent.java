/*
 * Immutable value event that carries an enabled flag and an optional Integer named except.
 * Equality and hashing use both fields.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DimOverviewScreenEvent {
   private final boolean enabled;
   private final Integer except;

   public DimOverviewScreenEvent() {
      // Mask 3 is binary 11, so bit 1 sets enabled to false and bit 2 sets except to null, and the
      // arguments given here are ignored.
      this(false, (Integer)null, 3, (DefaultConstructorMarker)null);
   }

   public DimOverviewScreenEvent(boolean enabled, Integer except) {
      this.enabled = enabled;
      this.except = except;
   }

   // Default-argument constructor: each set bit of mask replaces that argument with its default.
   public DimOverviewScreenEvent(boolean enabled, Integer except, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? false : enabled, (mask & 2) != 0 ? null : except);
   }

   public final boolean getEnabled() {
      return this.enabled;
   }

   public final Integer getExcept() {
      return this.except;
   }

   public String toString() {
      return "DimOverviewScreenEvent(enabled=" + this.enabled + ", except=" + this.except + ")";
   }

   public int hashCode() {
      // The boolean hashes as 1 or 0, and the check below keeps true at 1.
      int enabledHash = this.enabled ? 1 : 0;
      if (enabledHash != 0) {
         enabledHash = 1;
      }

      // For example, enabled true with except 5 gives 1*31 + 5 = 36, and enabled false with except
      // null gives 0.
      int result = enabledHash * 31;
      Integer except = this.except;
      return result + (except == null ? 0 : except.hashCode());
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DimOverviewScreenEvent)) {
         return false;
      } else {
         DimOverviewScreenEvent otherEvent = (DimOverviewScreenEvent)other;
         if (this.enabled != otherEvent.enabled) {
            return false;
         } else if (!Intrinsics.areEqual(this.except, otherEvent.except)) {
            return false;
         } else {
            return true;
         }
      }
   }
}
