/*
 * Classifies a throwable as a connectivity failure: unknown host, socket timeout or the
 * NetworkIOException wrapper; any other type, ApiException included, gives false.
 */
package app.network3;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import lu.s_2;

public abstract class NetworkErrors {
    public static final boolean isNetworkException(Throwable throwable) {
        s_2.j(throwable, "<this>");
        return (throwable instanceof UnknownHostException) || (throwable instanceof SocketTimeoutException) || (throwable instanceof NetworkIOException);
    }
}
