/*
 * Holds seven immutable Apollo Optional operands keyed eq, not_eq, contains, not_contains, in,
 * not_in and exists, with equals, hashCode and toString that cover all seven. The mask constructor
 * turns selected slots into Optional.Absent and then hands off to the checking constructor, so no
 * field is ever null. Nothing here reads or validates the wrapped values.
 */
package app.content.filter;

import com.apollographql.apollo3.api.Optional;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class IdFilterInput {
    private final Optional eq;
    private final Optional notEq;
    private final Optional contains;
    private final Optional notContains;
    private final Optional in;
    private final Optional notIn;
    private final Optional exists;

    public IdFilterInput() {
        // 127 is 2^7 - 1, one bit for each of the seven parameters, so every slot starts as
        // Optional.Absent and the nulls never reach the checks.
        this(null, null, null, null, null, null, null, 127, null);
    }

    public IdFilterInput(Optional eq, Optional not_eq, Optional contains, Optional not_contains, Optional in, Optional not_in, Optional exists) {
        // A null here fails immediately with the parameter's name. Absence must be expressed as
        // Optional.Absent.
        Intrinsics.checkNotNullParameter(eq, "eq");
        Intrinsics.checkNotNullParameter(not_eq, "not_eq");
        Intrinsics.checkNotNullParameter(contains, "contains");
        Intrinsics.checkNotNullParameter(not_contains, "not_contains");
        Intrinsics.checkNotNullParameter(in, "in");
        Intrinsics.checkNotNullParameter(not_in, "not_in");
        Intrinsics.checkNotNullParameter(exists, "exists");
        this.eq = eq;
        this.notEq = not_eq;
        this.contains = contains;
        this.notContains = not_contains;
        this.in = in;
        this.notIn = not_in;
        this.exists = exists;
    }

    // Each set bit of mask replaces the matching argument with an absent value.
    public IdFilterInput(Optional eq, Optional not_eq, Optional contains, Optional not_contains, Optional in, Optional not_in, Optional exists, int mask, DefaultConstructorMarker marker) {
        // For example, mask 16 blanks only in. Mask 96 (32+64) blanks not_in and exists and keeps
        // the first five arguments.
        this((mask & 1) != 0 ? Optional.Absent.INSTANCE : eq, (mask & 2) != 0 ? Optional.Absent.INSTANCE : not_eq, (mask & 4) != 0 ? Optional.Absent.INSTANCE : contains, (mask & 8) != 0 ? Optional.Absent.INSTANCE : not_contains, (mask & 16) != 0 ? Optional.Absent.INSTANCE : in, (mask & 32) != 0 ? Optional.Absent.INSTANCE : not_in, (mask & 64) != 0 ? Optional.Absent.INSTANCE : exists);
    }

    public final Optional getEq() {
        return this.eq;
    }

    public final Optional getNotEq() {
        return this.notEq;
    }

    public final Optional getContains() {
        return this.contains;
    }

    public final Optional getNotContains() {
        return this.notContains;
    }

    public final Optional getIn() {
        return this.in;
    }

    public final Optional getNotIn() {
        return this.notIn;
    }

    public final Optional getExists() {
        return this.exists;
    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier chain over the same seven fields that equals compares, which
        // keeps the two consistent. Overflow simply wraps.
        return (((((((((((this.eq.hashCode() * 31) + this.notEq.hashCode()) * 31) + this.contains.hashCode()) * 31) + this.notContains.hashCode()) * 31) + this.in.hashCode()) * 31) + this.notIn.hashCode()) * 31) + this.exists.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IdFilterInput)) {
            return false;
        }
        IdFilterInput idFilterInput = (IdFilterInput) other;
        // Field-by-field comparison in declaration order. It returns false for any other class,
        // including the other filter inputs with similar fields.
        return Intrinsics.areEqual(this.eq, idFilterInput.eq) && Intrinsics.areEqual(this.notEq, idFilterInput.notEq) && Intrinsics.areEqual(this.contains, idFilterInput.contains) && Intrinsics.areEqual(this.notContains, idFilterInput.notContains) && Intrinsics.areEqual(this.in, idFilterInput.in) && Intrinsics.areEqual(this.notIn, idFilterInput.notIn) && Intrinsics.areEqual(this.exists, idFilterInput.exists);
    }

    @Override
    public String toString() {
        // The label printed here is "IDFilterInput", spelled differently from the class name.
        return "IDFilterInput(eq=" + this.eq + ", not_eq=" + this.notEq + ", contains=" + this.contains + ", not_contains=" + this.notContains + ", in=" + this.in + ", not_in=" + this.notIn + ", exists=" + this.exists + ')';
    }
}
