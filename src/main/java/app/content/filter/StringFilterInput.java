package app.content.filter;

import apollo.api.execution.h0_2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds seven string conditions. The constructor, equals, hashCode and toString all use the order
 * eq, not_eq, contains, not_contains, in, not_in, exists, which differs from the order the fields
 * are declared in.
 */
public final class StringFilterInput {
    private final h0_2 contains;
    private final h0_2 eq;
    private final h0_2 exists;
    private final h0_2 in;
    private final h0_2 notContains;
    private final h0_2 notEq;
    private final h0_2 notIn;

    public StringFilterInput() {
        this(null, null, null, null, null, null, null, 127, null);
    }

    public StringFilterInput(h0_2 eq, h0_2 notEq, h0_2 contains, h0_2 notContains, h0_2 in, h0_2 notIn, h0_2 exists) {
        Intrinsics.checkNotNullParameter(eq, "eq");
        // Labels use the underscore names that toString prints, such as "not_contains" for
        // notContains.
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

    public StringFilterInput(h0_2 eq, h0_2 notEq, h0_2 contains, h0_2 notContains, h0_2 in, h0_2 notIn, h0_2 exists, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit n of i (1, 2, 4 … 64) swaps the n-th parameter for h0_2.a_2.b, and a clear bit keeps
        // the caller's value. For example, i = 5 sets bits 1 and 4 and replaces eq and contains,
        // while 127 replaces all seven.
        this((i & 1) != 0 ? h0_2.a_2.b : eq, (i & 2) != 0 ? h0_2.a_2.b : notEq, (i & 4) != 0 ? h0_2.a_2.b : contains, (i & 8) != 0 ? h0_2.a_2.b : notContains, (i & 16) != 0 ? h0_2.a_2.b : in, (i & 32) != 0 ? h0_2.a_2.b : notIn, (i & 64) != 0 ? h0_2.a_2.b : exists);
    }

    public final h0_2 getContains() {
        return this.contains;
    }

    public final h0_2 getEq() {
        return this.eq;
    }

    public final h0_2 getExists() {
        return this.exists;
    }

    public final h0_2 getIn() {
        return this.in;
    }

    public final h0_2 getNotContains() {
        return this.notContains;
    }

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

    public final h0_2 getNotIn() {
        return this.notIn;
    }

    public final h0_2 getNotEq() {
        return this.notEq;
    }

    public int hashCode() {
        // Folds the seven fields in constructor order as h = h * 31 + next. Int overflow wraps, so
        // negative results are normal.
        return (((((((((((this.eq.hashCode() * 31) + this.notEq.hashCode()) * 31) + this.contains.hashCode()) * 31) + this.notContains.hashCode()) * 31) + this.in.hashCode()) * 31) + this.notIn.hashCode()) * 31) + this.exists.hashCode();
    }

    public String toString() {
        h0_2 eq = this.eq;
        h0_2 notEq = this.notEq;
        h0_2 contains = this.contains;
        h0_2 notContains = this.notContains;
        h0_2 in = this.in;
        h0_2 notIn = this.notIn;
        h0_2 exists = this.exists;
        return "StringFilterInput(eq=" + eq + ", not_eq=" + notEq + ", contains=" + contains + ", not_contains=" + notContains + ", in=" + in + ", not_in=" + notIn + ", exists=" + exists + ")";
    }
}
