/*
 * Supplies request and session id strings; ApiServiceFactory passes it to each
 * NetworkingIdInterceptor it creates.
 */
package app.network3;

public interface NetworkIdProvider {
    String getRequestId();

    String getSessionId();
}
