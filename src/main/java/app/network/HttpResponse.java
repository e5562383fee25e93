/*
 * Holds the status code and body bytes from one HttpConnection call; after a caught exception the
 * code may be -1 and the body null.
 */
package app.network;

public class HttpResponse {

    private final byte[] body;
    private final int statusCode;

    public HttpResponse(byte[] body, int statusCode) {
        this.body = body;
        this.statusCode = statusCode;
    }

    public byte[] getBody() {
        return body;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
