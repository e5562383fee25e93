/*
 * Carries seven Apollo Optional conditions labelled eq, not_eq, contains, not_contains, in, not_in
 * and exists. Instances are immutable: the full constructor checks and stores each condition, and
 * the masked constructor fills any flagged position with Optional.Absent.INSTANCE before
 * delegating to it. Equality, hashing and toString each cover all seven fields.
 */
package app.content.filter;

import com.apollographql.apollo3.api.Optional;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StringFilterInput {
    private final Optional contains;
    private final Optional eq;
    private final Optional exists;
    private final Optional in;
    private final Optional notContains;
    private final Optional notEq;
    private final Optional notIn;

    public StringFilterInput() {
        // 127 is 2^7 − 1, so all seven nulls are swapped for Optional.Absent.INSTANCE and the null
        // checks pass.
        this(null, null, null, null, null, null, null, 127, null);
    }

    /**
     * Parameters run eq, notEq, contains, notContains, in, notIn, exists, which differs from the
     * field declaration order. Every parameter has the same type, so a swapped argument still
     * compiles. Any null argument throws, checked in this order, before any field is set.
     */
    public StringFilterInput(Optional eq, Optional notEq, Optional contains, Optional notContains, Optional in, Optional notIn, Optional exists) {
        Intrinsics.checkNotNullParameter(eq, "eq");
        Intrinsics.checkNotNullParameter(notEq, "not_eq");
        Intrinsics.checkNotNullParameter(contains, "contains");
        Intrinsics.checkNotNullParameter(notContains, "not_contains");
        Intrinsics.checkNotNullParameter(in, "in");
        Intrinsics.checkNotNullParameter(notIn, "not_in");
        Intrinsics.checkNotNullParameter(exists, "exists");
        this.eq = eq;
        this.notEq = notEq;
        this.contains = contains;
        this.notContains = notContains;
        this.in = in;
        this.notIn = notIn;
        this.exists = exists;
    }

    public StringFilterInput(Optional eq, Optional notEq, Optional contains, Optional notContains, Optional in, Optional notIn, Optional exists, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit n of i (1, 2, 4 … 64) swaps the n-th parameter for Optional.Absent.INSTANCE, and a clear bit keeps
        // the caller's value. For example, i = 5 sets bits 1 and 4 and replaces eq and contains,
        // while 127 replaces all seven.
        this((i & 1) != 0 ? Optional.Absent.INSTANCE : eq, (i & 2) != 0 ? Optional.Absent.INSTANCE : notEq, (i & 4) != 0 ? Optional.Absent.INSTANCE : contains, (i & 8) != 0 ? Optional.Absent.INSTANCE : notContains, (i & 16) != 0 ? Optional.Absent.INSTANCE : in, (i & 32) != 0 ? Optional.Absent.INSTANCE : notIn, (i & 64) != 0 ? Optional.Absent.INSTANCE : exists);
    }

    public final Optional getContains() {
        return this.contains;
    }

    public final Optional getEq() {
        return this.eq;
    }

    public final Optional getExists() {
        return this.exists;
    }

    public final Optional getIn() {
        return this.in;
    }

    public final Optional getNotContains() {
        return this.notContains;
    }

    /**
     * Stops at the first differing field. The class is final, so the instanceof test cannot admit
     * a subclass and equals stays symmetric.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StringFilterInput)) {
            return false;
        }
        StringFilterInput other2 = (StringFilterInput) other;
        if (!Intrinsics.areEqual(this.eq, other2.eq)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.notEq, other2.notEq)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contains, other2.contains)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.notContains, other2.notContains)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.in, other2.in)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.notIn, other2.notIn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.exists, other2.exists)) {
            return false;
        }
        return true;
    }

    public final Optional getNotIn() {
        return this.notIn;
    }

    public final Optional getNotEq() {
        return this.notEq;
    }

    /**
     * Builds a polynomial hash in base 31 over the fields in constructor order, with eq at the
     * highest power, and int arithmetic wraps on overflow. Equal instances give equal hashes
     * because both methods use the same seven fields.
     */
    public int hashCode() {
        return (((((((((((this.eq.hashCode() * 31) + this.notEq.hashCode()) * 31) + this.contains.hashCode()) * 31) + this.notContains.hashCode()) * 31) + this.in.hashCode()) * 31) + this.notIn.hashCode()) * 31) + this.exists.hashCode();
    }

    /**
     * Labels use the snake_case names also passed to the null checks, such as not_contains, not
     * the Java field names.
     */
    public String toString() {
        Optional eq = this.eq;
        Optional notEq = this.notEq;
        Optional contains = this.contains;
        Optional notContains = this.notContains;
        Optional in = this.in;
        Optional notIn = this.notIn;
        Optional exists = this.exists;
        return "StringFilterInput(eq=" + eq + ", not_eq=" + notEq + ", contains=" + contains + ", not_contains=" + notContains + ", in=" + in + ", not_in=" + notIn + ", exists=" + exists + ")";
    }
}
