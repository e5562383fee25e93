/*
 * Checked exception that carries an optional integer status code; the no-argument constructor
 * leaves the code null, and getStatusCode returns it unchanged.
 */
package app.network3;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ApiException extends Exception {
    private final Integer statusCode;

    public ApiException() {
        this(null, 1, null);
    }

    public ApiException(Integer statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Kotlin default-argument bridge: when bit 1 of mask is set, num counts as omitted and null is
     * stored; the no-argument constructor passes mask 1.
     */
    public ApiException(Integer num, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : num);
    }

    public final Integer getStatusCode() {
        return this.statusCode;
    }
}
