/*
 * OkHttp interceptor that lets the request proceed unchanged, then rebuilds the response with a
 * Cache-Control max-age taken from the value given at construction.
 */
package app.http.cache;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class MaxAgeInterceptor implements Interceptor {

    private final Long maxAgeSeconds;

    /**
     * Adds a max-age Cache-Control header to every response.
     *
     * @param maxAgeSeconds - max-age in seconds
     */
    public MaxAgeInterceptor(Long maxAgeSeconds) {
        this.maxAgeSeconds = maxAgeSeconds;
    }

    public MaxAgeInterceptor() {
        this(null);
    }

    private Response addMaxAge(Response response) {
        // header() replaces any Cache-Control the server sent instead of adding a second value.
        return response.newBuilder()
                .header("Cache-Control", "max-age=" + maxAgeSeconds)
                .build();
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        return addMaxAge(response);
    }
}
