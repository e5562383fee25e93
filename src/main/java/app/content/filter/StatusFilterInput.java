/*
 * Holds two Apollo Optional conditions, labelled eq and not_eq, in an immutable value object whose
 * equality, hash and string form all derive from both fields.
 */
package app.content.filter;

import com.apollographql.apollo3.api.Optional;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StatusFilterInput {
    private final Optional eq;
    private final Optional notEq;

    public StatusFilterInput() {
        // The two nulls never reach the checks, because mask 3 replaces both with
        // Optional.Absent.INSTANCE.
        this(null, null, 3, null);
    }

    /**
     * Both arguments must be non-null, and a null throws naming eq or not_eq. To leave a condition
     * out, pass Optional.Absent.INSTANCE instead of null.
     */
    public StatusFilterInput(Optional eq, Optional notEq) {
        Intrinsics.checkNotNullParameter(eq, "eq");
        Intrinsics.checkNotNullParameter(notEq, "not_eq");
        this.eq = eq;
        this.notEq = notEq;
    }

    public StatusFilterInput(Optional eq, Optional notEq, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 of i replaces eq and bit 2 replaces notEq with Optional.Absent.INSTANCE. The no-argument
        // constructor passes 3, so both fields take that value.
        this((i & 1) != 0 ? Optional.Absent.INSTANCE : eq, (i & 2) != 0 ? Optional.Absent.INSTANCE : notEq);
    }

    public final Optional getEq() {
        return this.eq;
    }

    public final Optional getNotEq() {
        return this.notEq;
    }

    /**
     * Compares the fields in order with Intrinsics.areEqual, so two instances match only when both
     * eq and notEq are equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StatusFilterInput)) {
            return false;
        }
        StatusFilterInput other2 = (StatusFilterInput) other;
        if (!Intrinsics.areEqual(this.eq, other2.eq)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.notEq, other2.notEq)) {
            return false;
        }
        return true;
    }

    /**
     * Combines as 31 * eq + notEq, matching the fields used by equals; for instance, hashes 2 and
     * 5 give 67.
     */
    public int hashCode() {
        return (this.eq.hashCode() * 31) + this.notEq.hashCode();
    }

    public String toString() {
        Optional eq = this.eq;
        Optional notEq = this.notEq;
        return "StatusFilterInput(eq=" + eq + ", not_eq=" + notEq + ")";
    }
}
