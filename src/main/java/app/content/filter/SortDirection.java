/*
 * Maps the direction strings asc and desc to enum constants, falls back to UNKNOWN__ when no
 * constant matches, and exposes an Apollo EnumType listing the two known values.
 */
package app.content.filter;

import com.apollographql.apollo3.api.EnumType;

public enum SortDirection {
    asc("asc"),
    desc("desc"),
    UNKNOWN__("UNKNOWN__");

    public static final Companion Companion = new Companion(null);
    /**
     * The EnumType lists only asc and desc; UNKNOWN__ is left out of it.
     */
    private static final EnumType sortDirectionType = new EnumType("SortDirection", au.s_2.p(new String[]{"asc", "desc"}));
    private final String value;

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Scans every constant, UNKNOWN__ included, comparing its value with rawValue through
         * lu.s_2.e and stopping at the first match. With no match it returns UNKNOWN__, so the
         * result is never null.
         */
        public final SortDirection fromRawValue(String rawValue) {
            SortDirection sortDirection = null;
            for (SortDirection candidate : SortDirection.values()) {
                if (lu.s_2.e(candidate.getValue(), rawValue)) {
                    sortDirection = candidate;
                    break;
                }
            }
            return sortDirection != null ? sortDirection : SortDirection.UNKNOWN__;
        }
    }

    SortDirection(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
