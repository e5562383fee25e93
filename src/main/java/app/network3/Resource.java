/*
 * Result wrapper for a request: a status plus optional data, error and raw OkHttp response, made
 * through factory methods that route to Companion. Success factories fill only data and response,
 * and error factories fill only error and response. LOADING has no factory here and needs the
 * public constructor. The one mutable field is the timestamp, which starts at -1 and is left out
 * of equals, hashCode and toString, so two results that differ only in their stamp compare equal.
 */
package app.network3;

import kotlin.jvm.internal.DefaultConstructorMarker;
import lu.s_2;

import okhttp3.Response;

public final class Resource<T> {
    public static final Companion Companion = new Companion(null);
    private final T data;
    private final Throwable error;
    private final Response response;
    private final ResourceStatus status;
    /**
     * -1 marks a resource that was never stamped; setTimestamp is the only way to change it.
     */
    private long timestamp;

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final <T> Resource<T> success(T data, Response response) {
            return new Resource<>(ResourceStatus.SUCCESS, data, null, response);
        }

        /**
         * Kotlin default-argument bridge: bit 2 of mask means response was omitted, so it becomes
         * null; data is always used as passed.
         */
        public static <T> Resource<T> success$default(Companion companion, T data, Response response, int mask, Object marker) {
            if ((mask & 2) != 0) {
                response = null;
            }
            return companion.success(data, response);
        }

        public final <T> Resource<T> error(Throwable error, Response response) {
            s_2.j(error, "error");
            return new Resource<>(ResourceStatus.ERROR, null, error, response);
        }

        public static <T> Resource<T> error$default(Companion companion, Throwable error, Response response, int mask, Object marker) {
            if ((mask & 2) != 0) {
                response = null;
            }
            return companion.error(error, response);
        }
    }

    public Resource(ResourceStatus status, T data, Throwable error, Response response) {
        s_2.j(status, "status");
        this.status = status;
        this.data = data;
        this.error = error;
        this.response = response;
        this.timestamp = -1L;
    }

    public static <T> Resource<T> success(T data, Response response) {
        return Companion.success(data, response);
    }

    public static <T> Resource<T> success(T data) {
        return Companion.success(data, null);
    }

    public static <T> Resource<T> error(Throwable error, Response response) {
        return Companion.error(error, response);
    }

    public static <T> Resource<T> error(Throwable error) {
        return Companion.error(error, null);
    }

    /** A 204 answer: successful, with whatever data the caller holds (none from the server). */
    public static <T> Resource<T> noContent(T data) {
        // Built directly rather than through Companion, but the result equals success(data):
        // SUCCESS status, no error, no response.
        return new Resource<>(ResourceStatus.SUCCESS, data, null, null);
    }

    /** An answer without a body: an error carrying the status code and the raw response. */
    public static <T> Resource<T> apiError(Throwable error, Response response) {
        return Companion.error(error, response);
    }

    public final T getData() {
        return this.data;
    }

    public final Throwable getError() {
        return this.error;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final Response getResponse() {
        return this.response;
    }

    public final ResourceStatus getStatus() {
        return this.status;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Resource)) {
            return false;
        }
        Resource other2 = (Resource) other;
        // Compares status, data, error and response only; timestamp is ignored, so a restamped
        // copy still equals the original.
        return !(this.status != other2.status) && s_2.e(this.data, other2.data) && s_2.e(this.error, other2.error) && s_2.e(this.response, other2.response);
    }

    public final boolean isSuccessful() {
        // All three must hold: SUCCESS status, no error, and either no response or one whose
        // isSuccessful() is true (a 2xx code in OkHttp). A SUCCESS resource holding a 500 response
        // is therefore not successful.
        return this.status.isSuccess() && this.error == null && (this.response == null || this.response.isSuccessful());
    }

    public final void setTimestamp(long value) {
        this.timestamp = value;
    }

    public int hashCode() {
        int result = this.status.hashCode();
        // 31-multiplier hash over status, data, error and response, where null counts as 0.
        // Example: with status hash s and all other fields null, the result is
        // ((s*31+0)*31+0)*31+0 = s*29791, with int overflow wrapping.
        int result2 = ((((result * 31) + (this.data == null ? 0 : this.data.hashCode())) * 31) + (this.error == null ? 0 : this.error.hashCode())) * 31;
        if (this.response != null) {
            result = this.response.hashCode();
            return result2 + result;
        }
        result = 0;
        return result2 + result;
    }

    public String toString() {
        return "Resource(status=" + this.status + ", data=" + this.data + ", error=" + this.error + ", response=" + this.response + ")";
    }
}
