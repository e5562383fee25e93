/*
 * OkHttp interceptor that sets a response's Cache-Control max-age. It uses a fixed value when one
 * is given at construction; otherwise it takes a refresh interval parsed from the response's own
 * JSON body. That second path has to read the whole body, so it rebuilds the response around a new
 * body holding the same text.
 */
package app.http.cache;

import com.rensavel.android.common.configuration.model.RefreshableModel;
import com.rensavel.android.common.configuration.model.RefreshableWrapper;

import okio.GzipSource;
import okio.Okio;

import java.io.IOException;
import java.util.List;

import app.time.ModelJsonCodec;

import kotlinx.serialization.json.Json;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class RefreshCacheInterceptor implements Interceptor {

    private static final Json json = ModelJsonCodec.instance.createJson();
    private final Long maxAgeSeconds;

    /**
     * Adds a fixed max-age when one is given, otherwise uses the refreshInterval
     * read from the response body.
     *
     * @param maxAgeSeconds - fixed max-age in seconds, or null
     */
    public RefreshCacheInterceptor(Long maxAgeSeconds) {
        this.maxAgeSeconds = maxAgeSeconds;
    }

    public RefreshCacheInterceptor() {
        this(null);
    }

    private Response addMaxAge(Response response) {
        return response.newBuilder()
            .header("Cache-Control", "max-age=" + maxAgeSeconds)
            .build();
    }

    private Response rewriteRefreshHeader(Response response) throws IOException {
        List<String> encodingHeaders = response.headers("Content-Encoding");
        ResponseBody responseBody = response.body();
        if (responseBody == null) {
            return response;
        }

        String body;
        // Only a Content-Encoding value exactly equal to gzip triggers manual decompression; the
        // header is removed at the rebuild because the new body holds the decompressed text.
        if (encodingHeaders.contains("gzip")) {
            GzipSource buffer = new GzipSource(responseBody.source());
            body = Okio.buffer(buffer).readUtf8();
            buffer.close();
        } else {
            body = responseBody.string();
        }

        RefreshableWrapper wrapper = json.decodeFromString(RefreshableWrapper.Companion.serializer(), body);
        RefreshableModel model = wrapper.getRefreshable();

        // With no refreshable section or no interval, the rebuilt response keeps whatever
        // Cache-Control the server sent.
        Number refreshInterval = model != null
            ? model.getRefreshInterval()
            : null;

        // Reading the body consumes the original source, so the response needs this new body
        // created from the string that was read.
        ResponseBody material = ResponseBody.Companion.create(
            body,
            responseBody.contentType()
        );

        Response.Builder builder = response.newBuilder().removeHeader("Content-Encoding");
        builder.body(material);

        if (refreshInterval != null) {
            // longValue truncates a fractional interval, so 90.7 gives max-age=90.
            builder.header("Cache-Control", "max-age=" + refreshInterval.longValue());
        }

        responseBody.close();

        return builder.build();
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        return maxAgeSeconds != null
            ? addMaxAge(response)
            : rewriteRefreshHeader(response);
    }
}
