/*
 * Contract for fetching one URL into an HttpResponse, given a RetryPolicy.
 */
package app.network;

public interface Connection {

    HttpResponse execute(String url, RetryPolicy retryPolicy);
}
