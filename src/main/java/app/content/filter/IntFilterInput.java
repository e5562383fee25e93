/*
 * Carries nine immutable Apollo Optional operands under the keys eq, not_eq, lt, lte, gt, gte, in,
 * not_in and exists, compared and hashed by value. Construction goes through the mask overload,
 * which replaces flagged slots with Optional.Absent, or straight through the main constructor,
 * which rejects nulls. Either way, each field holds a non-null Optional. Nothing here inspects the
 * wrapped values.
 */
package app.content.filter;

import com.apollographql.apollo3.api.Optional;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class IntFilterInput {
    private final Optional eq;
    private final Optional notEq;
    private final Optional lt;
    private final Optional lte;
    private final Optional gt;
    private final Optional gte;
    private final Optional in;
    private final Optional notIn;
    private final Optional exists;

    public IntFilterInput() {
        // With mask 511, all nine bits are set, so the object holds Optional.Absent in every slot.
        // Two such instances are equal.
        this(null, null, null, null, null, null, null, null, null, 511, null);
    }

    public IntFilterInput(Optional eq, Optional not_eq, Optional lt, Optional lte, Optional gt, Optional gte, Optional in, Optional not_in, Optional exists) {
        // Throws before any field is assigned if any argument is null, so a half-built object is
        // never seen.
        Intrinsics.checkNotNullParameter(eq, "eq");
        Intrinsics.checkNotNullParameter(not_eq, "not_eq");
        Intrinsics.checkNotNullParameter(lt, "lt");
        Intrinsics.checkNotNullParameter(lte, "lte");
        Intrinsics.checkNotNullParameter(gt, "gt");
        Intrinsics.checkNotNullParameter(gte, "gte");
        Intrinsics.checkNotNullParameter(in, "in");
        Intrinsics.checkNotNullParameter(not_in, "not_in");
        Intrinsics.checkNotNullParameter(exists, "exists");
        this.eq = eq;
        this.notEq = not_eq;
        this.lt = lt;
        this.lte = lte;
        this.gt = gt;
        this.gte = gte;
        this.in = in;
        this.notIn = not_in;
        this.exists = exists;
    }

    // Each set bit of mask replaces the matching argument with an absent value.
    public IntFilterInput(Optional eq, Optional not_eq, Optional lt, Optional lte, Optional gt, Optional gte, Optional in, Optional not_in, Optional exists, int mask, DefaultConstructorMarker marker) {
        // Each slot is tested against its own power of two, from 1 for eq up to 256 for exists.
        // For example, mask 257 blanks eq and exists only.
        this((mask & 1) != 0 ? Optional.Absent.INSTANCE : eq, (mask & 2) != 0 ? Optional.Absent.INSTANCE : not_eq, (mask & 4) != 0 ? Optional.Absent.INSTANCE : lt, (mask & 8) != 0 ? Optional.Absent.INSTANCE : lte, (mask & 16) != 0 ? Optional.Absent.INSTANCE : gt, (mask & 32) != 0 ? Optional.Absent.INSTANCE : gte, (mask & 64) != 0 ? Optional.Absent.INSTANCE : in, (mask & 128) != 0 ? Optional.Absent.INSTANCE : not_in, (mask & 256) != 0 ? Optional.Absent.INSTANCE : exists);
    }

    public final Optional getEq() {
        return this.eq;
    }

    public final Optional getNotEq() {
        return this.notEq;
    }

    public final Optional getLt() {
        return this.lt;
    }

    public final Optional getLte() {
        return this.lte;
    }

    public final Optional getGt() {
        return this.gt;
    }

    public final Optional getGte() {
        return this.gte;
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
        // Combines all nine hashes in field order with factor 31. Because every field is non-null,
        // the hashCode calls cannot meet a null.
        return (((((((((((((((this.eq.hashCode() * 31) + this.notEq.hashCode()) * 31) + this.lt.hashCode()) * 31) + this.lte.hashCode()) * 31) + this.gt.hashCode()) * 31) + this.gte.hashCode()) * 31) + this.in.hashCode()) * 31) + this.notIn.hashCode()) * 31) + this.exists.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IntFilterInput)) {
            return false;
        }
        IntFilterInput intFilterInput = (IntFilterInput) other;
        // Matches only another IntFilterInput whose nine Optionals are pairwise equal. Order of
        // checks only affects how early a mismatch is found.
        return Intrinsics.areEqual(this.eq, intFilterInput.eq) && Intrinsics.areEqual(this.notEq, intFilterInput.notEq) && Intrinsics.areEqual(this.lt, intFilterInput.lt) && Intrinsics.areEqual(this.lte, intFilterInput.lte) && Intrinsics.areEqual(this.gt, intFilterInput.gt) && Intrinsics.areEqual(this.gte, intFilterInput.gte) && Intrinsics.areEqual(this.in, intFilterInput.in) && Intrinsics.areEqual(this.notIn, intFilterInput.notIn) && Intrinsics.areEqual(this.exists, intFilterInput.exists);
    }

    @Override
    public String toString() {
        // Prints each Optional through its own toString, using not_eq and not_in as labels.
        return "IntFilterInput(eq=" + this.eq + ", not_eq=" + this.notEq + ", lt=" + this.lt + ", lte=" + this.lte + ", gt=" + this.gt + ", gte=" + this.gte + ", in=" + this.in + ", not_in=" + this.notIn + ", exists=" + this.exists + ')';
    }
}
