/*
 * IOException that wraps the real cause of a failed call together with the OkHttp Request it came
 * from; NetworkErrors.isNetworkException counts it as a network failure.
 */
package app.network3;

import java.io.IOException;

import lu.s_2;

import okhttp3.Request;

public final class NetworkIOException extends IOException {
    private final Request request;

    public NetworkIOException(Request originalRequest, Throwable actualException) {
        super(actualException);
        s_2.j(originalRequest, "originalRequest");
        s_2.j(actualException, "actualException");
        this.request = originalRequest;
    }
}
