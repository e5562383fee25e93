/*
 * Holds one Optional, exists, as an immutable value with field-based equals, hashCode and
 * toString. The no-argument constructor goes through the mask constructor, so the field starts as
 * Optional.Absent.INSTANCE.
 */
package app.content.filter;

import com.apollographql.apollo3.api.Optional;
import kotlin.jvm.internal.DefaultConstructorMarker;
import lu.s_2;

public final class AssetReferenceFilterInput {
  private final Optional exists;

  public AssetReferenceFilterInput(Optional exists) {
    s_2.j(exists, "exists");
    this.exists = exists;
  }

  public AssetReferenceFilterInput() {
    // Mask 1 sets the only tested bit, so the null argument is swapped for
    // Optional.Absent.INSTANCE and is never stored.
    this(null, 1, null);
  }

  // A set bit in mask replaces the argument with an absent value.
  public AssetReferenceFilterInput(Optional exists, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? Optional.Absent.INSTANCE : exists);
  }

  public final Optional getExists() {
    return this.exists;
  }

  public boolean equals(Object other) {
    if (this == other)
      return true; 
    if (!(other instanceof AssetReferenceFilterInput))
      return false; 
    AssetReferenceFilterInput assetReferenceFilterInput = (AssetReferenceFilterInput)other;
    return !s_2.e(this.exists, assetReferenceFilterInput.exists) ? false : true;
  }

  public int hashCode() {
    return this.exists.hashCode();
  }

  public String toString() {
    Optional exists = this.exists;
    return "AssetReferenceFilterInput(exists=" + exists + ")";
  }
}
