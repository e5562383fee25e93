/*
 * Holds nine immutable Apollo Optional values, one per operator key (eq, not_eq, lt, lte, gt, gte,
 * in, not_in, exists), and gives them value-based equality, hashing and a readable toString.
 * Callers either pass all nine to the main constructor or go through the mask constructor, which
 * first swaps the chosen slots for Optional.Absent. Every stored field is therefore non-null. All
 * fields are final, and nothing here inspects the values inside the Optionals.
 */
package app.content.filter;

import com.apollographql.apollo3.api.Optional;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DateFilterInput {
    private final Optional eq;
    private final Optional notEq;
    private final Optional lt;
    private final Optional lte;
    private final Optional gt;
    private final Optional gte;
    private final Optional in;
    private final Optional notIn;
    private final Optional exists;

    public DateFilterInput() {
        // Mask 511 sets all nine low bits (1+2+...+256), so each null placeholder becomes
        // Optional.Absent before the null checks run. The trailing null marker only selects the
        // mask overload.
        this(null, null, null, null, null, null, null, null, null, 511, null);
    }

    public DateFilterInput(Optional eq, Optional not_eq, Optional lt, Optional lte, Optional gt, Optional gte, Optional in, Optional not_in, Optional exists) {
        // Each check throws at once on a null argument and names the parameter, so an unset
        // operator must be passed as Optional.Absent, not null.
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
    public DateFilterInput(Optional eq, Optional not_eq, Optional lt, Optional lte, Optional gt, Optional gte, Optional in, Optional not_in, Optional exists, int mask, DefaultConstructorMarker marker) {
        // Bits follow parameter order. For example, mask 6 (2+4) blanks not_eq and lt and keeps
        // the other seven arguments as given.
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
        // Folds the nine field hashes left to right with multiplier 31, wrapping on int overflow.
        // It covers the same fields as equals, so equal inputs hash alike.
        return (((((((((((((((this.eq.hashCode() * 31) + this.notEq.hashCode()) * 31) + this.lt.hashCode()) * 31) + this.lte.hashCode()) * 31) + this.gt.hashCode()) * 31) + this.gte.hashCode()) * 31) + this.in.hashCode()) * 31) + this.notIn.hashCode()) * 31) + this.exists.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DateFilterInput)) {
            return false;
        }
        DateFilterInput dateFilterInput = (DateFilterInput) other;
        // Stops at the first differing field. Slots left unset on both sides match, because both
        // hold the single Absent instance.
        return Intrinsics.areEqual(this.eq, dateFilterInput.eq) && Intrinsics.areEqual(this.notEq, dateFilterInput.notEq) && Intrinsics.areEqual(this.lt, dateFilterInput.lt) && Intrinsics.areEqual(this.lte, dateFilterInput.lte) && Intrinsics.areEqual(this.gt, dateFilterInput.gt) && Intrinsics.areEqual(this.gte, dateFilterInput.gte) && Intrinsics.areEqual(this.in, dateFilterInput.in) && Intrinsics.areEqual(this.notIn, dateFilterInput.notIn) && Intrinsics.areEqual(this.exists, dateFilterInput.exists);
    }

    @Override
    public String toString() {
        // Labels use the snake_case parameter spellings (not_eq, not_in) rather than the field
        // names.
        return "DateFilterInput(eq=" + this.eq + ", not_eq=" + this.notEq + ", lt=" + this.lt + ", lte=" + this.lte + ", gt=" + this.gt + ", gte=" + this.gte + ", in=" + this.in + ", not_in=" + this.notIn + ", exists=" + this.exists + ')';
    }
}
