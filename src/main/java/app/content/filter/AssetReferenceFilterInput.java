package app.content.filter;

import apollo.api.execution.h0_2;
import lu.j_2;
import lu.s_2;

public final class AssetReferenceFilterInput {
  private final h0_2 exists;

  public AssetReferenceFilterInput(h0_2 exists) {
    s_2.j(exists, "exists");
    this.exists = exists;
  }

  public AssetReferenceFilterInput() {
    // Mask 1 sets the only bit, so exists starts absent.
    this(null, 1, null);
  }

  // A set bit in mask replaces the argument with an absent value.
  public AssetReferenceFilterInput(h0_2 exists, int mask, j_2 marker) {
    // Bit 1 is the only bit read. Higher bits in mask have no effect.
    this((mask & 1) != 0 ? h0_2.a_2.b : exists);
  }

  public final h0_2 getExists() {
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
    // With a single field, its hash is returned directly. exists is dereferenced here, so it must
    // be non-null.
    return this.exists.hashCode();
  }

  public String toString() {
    h0_2 exists = this.exists;
    return "AssetReferenceFilterInput(exists=" + exists + ")";
  }
}
