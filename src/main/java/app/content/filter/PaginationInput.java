/*
 * Holds paging input as two Apollo Optional values, offset and limit, with equals, hashCode and
 * toString built from both.
 */
package app.content.filter;

import com.apollographql.apollo3.api.Optional;

public final class PaginationInput {
    private final Optional limit;
    private final Optional offset;

    /**
     * Takes offset first even though the fields are declared limit first; the mask bits, equals,
     * hashCode and toString all follow this parameter order.
     */
    public PaginationInput(Optional offset, Optional limit) {
        this.offset = offset;
        this.limit = limit;
    }

    public PaginationInput() {
        // Mask 3 sets bits 0 and 1, so both null arguments are replaced and each field ends up
        // Optional.Absent.INSTANCE rather than null; the null marker is never read.
        this(null, null, 3, null);
    }

    /**
     * Each bit set in {@code mask} replaces the matching argument with an absent value.
     */
    public PaginationInput(Optional offset, Optional limit, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? Optional.Absent.INSTANCE : offset, (mask & 2) != 0 ? Optional.Absent.INSTANCE : limit);
    }

    public final Optional getLimit() {
        return this.limit;
    }

    public final Optional getOffset() {
        return this.offset;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaginationInput)) {
            return false;
        }
        PaginationInput paginationInput = (PaginationInput) obj;
        if (!lu.s_2.e(this.offset, paginationInput.offset)) {
            return false;
        }
        return lu.s_2.e(this.limit, paginationInput.limit);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // With an offset hash of 2 and a limit hash of 5 this gives 2 * 31 + 5 = 67; swapping the
        // two values gives 5 * 31 + 2 = 157.
        return (this.offset.hashCode() * 31) + this.limit.hashCode();
    }

    public String toString() {
        return "PaginationInput(offset=" + this.offset + ", limit=" + this.limit + ")";
    }
}
