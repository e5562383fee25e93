/*
 * Pairs two Optionals, eq and exists, as an immutable value with field-based equals, hashCode and
 * toString. The no-argument constructor leaves both absent.
 */
package app.content.filter;

import com.apollographql.apollo3.api.Optional;
import kotlin.jvm.internal.DefaultConstructorMarker;
import lu.s_2;

public final class BooleanFilterInput {
  private final Optional eq;

  private final Optional exists;

  public BooleanFilterInput(Optional eq, Optional exists) {
    s_2.j(eq, "eq");
    s_2.j(exists, "exists");
    this.eq = eq;
    this.exists = exists;
  }

  public BooleanFilterInput() {
    // Mask 3 sets bits 1 and 2, so both nulls become Optional.Absent.INSTANCE.
    this(null, null, 3, null);
  }

  // Each bit set in mask replaces the matching argument with an absent value.
  public BooleanFilterInput(Optional eq, Optional exists, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? Optional.Absent.INSTANCE : eq, (mask & 2) != 0 ? Optional.Absent.INSTANCE : exists);
  }

  public final Optional getEq() {
    return this.eq;
  }

  public final Optional getExists() {
    return this.exists;
  }

  public boolean equals(Object other) {
    if (this == other)
      return true; 
    if (!(other instanceof BooleanFilterInput))
      return false; 
    BooleanFilterInput booleanFilterInput = (BooleanFilterInput)other;
    return !s_2.e(this.eq, booleanFilterInput.eq) ? false : (!s_2.e(this.exists, booleanFilterInput.exists) ? false : true);
  }

  public int hashCode() {
    // For field hashes a and b the result is 31*a + b, so 3 and 4 give 97. Swapping the two values
    // therefore usually changes the hash.
    return this.eq.hashCode() * 31 + this.exists.hashCode();
  }

  public String toString() {
    Optional eq = this.eq, exists = this.exists;
    return "BooleanFilterInput(eq=" + eq + ", exists=" + exists + ")";
  }
}
