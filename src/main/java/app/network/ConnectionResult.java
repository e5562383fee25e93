/*
 * Mutable outcome of one request: a ResultCode2 plus the body bytes, which RequestExecutor fills
 * in field by field on every attempt.
 */
package app.network;

import java.net.HttpURLConnection;

public class ConnectionResult {

    public ResultCode2 resultCode;

    public byte[] body;

    public enum ResultCode2 {

        ConnectionResultOk,
        ConnectionResultTimeout,
        ConnectionResultNotFound,
        ConnectionResultDisabled,
        ConnectionResultNotModified,
        ConnectionResultError;

        /**
         * Only 200 and 204 count as Ok. 404, 304 and 408 each get their own code. Anything else
         * becomes ConnectionResultError, including 201 and the -1 that HttpConnection reports for
         * unexpected exceptions.
         */
        public static ResultCode2 fromHttpStatus(int statusCode) {
            return switch (statusCode) {
                case HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_NO_CONTENT -> ConnectionResultOk;
                case HttpURLConnection.HTTP_NOT_FOUND -> ConnectionResultNotFound;
                case HttpURLConnection.HTTP_NOT_MODIFIED -> ConnectionResultNotModified;
                case HttpURLConnection.HTTP_CLIENT_TIMEOUT -> ConnectionResultTimeout;

                default -> ConnectionResultError;
            };
        }
    }

}
