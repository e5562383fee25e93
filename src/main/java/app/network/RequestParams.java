package app.network;

/**
 * Parameters handed to {@link Requester#request}. Its callers pass null and RequestExecutor
 * only carries it to the AsyncRequest, so it holds nothing.
 */
public final class RequestParams {
}
