/*
 * Turns a WebView request, its optional response and a clock callback into a TelemetryNetwork.
 * Query parameters become a JSON object inside the schema URL. The response body is read line by
 * line from the response stream, falling back to the reason phrase and then to an empty string.
 * The request id and server-timing values come from headers and default to empty strings. An
 * optional overrides object supplies the duration used both as response time and as request time,
 * and the clock callback stamps completion.
 */
package app.telemetry6;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import au.n0_2;
import kotlinx.serialization.json.JsonObject;
import com.rensavel.telemetry.schema.Request;
import com.rensavel.telemetry.schema.RequestProtocol;
import com.rensavel.telemetry.schema.Response;
import com.rensavel.telemetry.schema.Timing;
import com.rensavel.telemetry.schema.URL;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Objects;
import java.util.Scanner;
import java.util.Set;
import zt.z_2;

public final class WebViewTelemetryConverter implements TelemetryNetworkConverter {
    /**
     * Shared companion instance; it carries no state and only scopes the nested argument type.
     */
    public static final WebViewTelemetryConverter.WebViewTelemetryConverterCompanion companion = new WebViewTelemetryConverter.WebViewTelemetryConverterCompanion(null);

    @Override
    public TelemetryNetwork toTelemetryNetwork(Object from, TelemetryNetworkConverterOverrides overrides) {
        // The untyped source must be a WebViewConversionArguments; any other type fails the cast
        // with ClassCastException.
        return this.convert((WebViewTelemetryConverter.WebViewTelemetryConverterCompanion.WebViewConversionArguments) from, overrides);
    }

    public TelemetryNetwork convert(WebViewTelemetryConverterCompanion.WebViewConversionArguments from, TelemetryNetworkConverterOverrides overrides) {
        String responseBodyText;
        String requestID;
        String serverTiming;
        WebResourceRequest webViewRequest = from.getRequest();
        WebResourceResponse webViewResponse = from.getResponse();
        // The clock callback is invoked only once, after the body has been read, so the completion
        // stamp falls after that read.
        kotlin.jvm.functions.Function0 provideCurrentTimeMillis = from.getCurrentTimeMillisProvider();
        Set<String> queryParameterNames = webViewRequest.getUrl().getQueryParameterNames();
        Collection queryParameterPairs = new ArrayList<>(au.s_2.x(queryParameterNames, 10));

        for (String key : queryParameterNames) {
            // Uri.getQueryParameter returns only the first value for a key, so a URL ending in
            // ?a=1&a=2 yields a single entry with value "1".
            queryParameterPairs.add(z_2.a(key, kotlinx.serialization.json.JsonElementKt.JsonPrimitive(webViewRequest.getUrl().getQueryParameter(key))));
        }

        Map queryParameters = n0_2.s(queryParameterPairs);
        // The port comes from Uri.getPort, which is -1 when the URL names no port; request headers
        // are read here and again later for the request id.
        Request telemetryRequest = new Request("",
                webViewRequest.getRequestHeaders(),
                webViewRequest.getMethod(),
                Long.valueOf(webViewRequest.getUrl().getPort()),
                RequestProtocol.HTTP,
                new Timing(),
                new URL(
                        webViewRequest.getUrl().getHost(),
                        webViewRequest.getUrl().getPath(),
                        new JsonObject(queryParameters)
                ),
                null
        );

        // The labelled block lets a successfully read body skip the fallback below with break.
        readBody:
        {
            if (webViewResponse != null) {
                InputStream responseData = webViewResponse.getData();
                if (responseData != null) {
                    Scanner viewResponseScanner = new Scanner(responseData);
                    StringBuilder bld = new StringBuilder();

                    while (viewResponseScanner.hasNextLine()) {
                        // Each line is rejoined with a newline whatever separator the stream used,
                        // so a body of a\r\nb is collected as a\nb\n before the final
                        // transformation.
                        bld.append(viewResponseScanner.nextLine());
                        bld.append("\n");
                    }

                    String rawBody = bld.toString();
                    responseBodyText = ex.m_2.T0(rawBody).toString();
                    if (responseBodyText != null) {
                        break readBody;
                    }
                }
            }

            // This is reached with no response or no data stream: the reason phrase is used, or an
            // empty string if the response or its phrase is missing.
            if (webViewResponse == null || (responseBodyText = webViewResponse.getReasonPhrase()) == null) {
                responseBodyText = "";
            }
        }

        String responseBody = responseBodyText;
        // The one override duration feeds both this response time as a double and the request time
        // below as a long, e.g. 250 gives 250.0 and 250; without overrides both are zero.
        double responseTime = overrides != null ? (double) overrides.getRequestDuration() : 0.0;
        Map responseHeaders = webViewResponse != null ? webViewResponse.getResponseHeaders() : null;
        RequestProtocol protocol = RequestProtocol.HTTP;
        // Without a response the status code is 0 and the response headers are null.
        long statusCode = webViewResponse != null ? (long) webViewResponse.getStatusCode() : 0L;
        Response telemetryResponse = new Response(responseBody, responseTime, responseHeaders, null, protocol, statusCode);
        Map<String, String> requestHeaders = webViewRequest.getRequestHeaders();
        // Map.get is case-sensitive, so only a header key spelled exactly x-request-id matches;
        // missing headers or a missing key give an empty id.
        if (requestHeaders == null || (requestID = requestHeaders.get("x-request-id")) == null) {
            requestID = "";
        }

        long requestTime = overrides != null ? overrides.getRequestDuration() : 0L;
        // The callback's result is unboxed through Number, so any numeric boxed type is accepted.
        long requestCompletedTimestamp = ((Number) provideCurrentTimeMillis.invoke()).longValue();
        Map<String, String> timingHeaders;
        if (webViewResponse == null || (timingHeaders = webViewResponse.getResponseHeaders()) == null || (serverTiming = timingHeaders.get("server-timing")) == null) {
            serverTiming = "";
        }

        return new TelemetryNetwork(telemetryRequest, telemetryResponse, requestID, requestTime, requestCompletedTimestamp, serverTiming);
    }

    public static final class WebViewTelemetryConverterCompanion {
        private WebViewTelemetryConverterCompanion() {
        }

        public WebViewTelemetryConverterCompanion(kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Bundles the conversion inputs; convert and hashCode dereference request and the clock
         * callback without checks, so those two must be non-null, while response may be null.
         */
        public static final class WebViewConversionArguments {
            private final WebResourceRequest request;
            private final WebResourceResponse response;
            private final kotlin.jvm.functions.Function0 currentTimeMillisProvider;

            public WebViewConversionArguments(WebResourceRequest request, WebResourceResponse response, kotlin.jvm.functions.Function0 provideCurrentTimeMillis) {
                this.request = request;
                this.response = response;
                this.currentTimeMillisProvider = provideCurrentTimeMillis;
            }

            public final kotlin.jvm.functions.Function0 getCurrentTimeMillisProvider() {
                return this.currentTimeMillisProvider;
            }

            public final WebResourceRequest getRequest() {
                return this.request;
            }

            public final WebResourceResponse getResponse() {
                return this.response;
            }

            @Override
            public String toString() {
                WebResourceRequest requestValue = this.request;
                WebResourceResponse responseValue = this.response;
                kotlin.jvm.functions.Function0 providerValue = this.currentTimeMillisProvider;
                return "WebViewConversionArguments(request=" + requestValue + ", response=" + responseValue + ", provideCurrentTimeMillis=" + providerValue + ")";
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof WebViewTelemetryConverterCompanion.WebViewConversionArguments)) {
                    return false;
                } else {
                    WebViewTelemetryConverterCompanion.WebViewConversionArguments that = (WebViewTelemetryConverterCompanion.WebViewConversionArguments) other;
                    if (!Objects.equals(this.request, that.request)) {
                        return false;
                    } else if (!Objects.equals(this.response, that.response)) {
                        return false;
                    } else {
                        return Objects.equals(this.currentTimeMillisProvider, that.currentTimeMillisProvider);
                    }
                }
            }

            @Override
            public int hashCode() {
                int requestHash = this.request.hashCode() * 31;
                WebResourceResponse responseValue = this.response;
                // A null response contributes 0 to the hash.
                return ((requestHash + (responseValue == null ? 0 : responseValue.hashCode())) * 31) + this.currentTimeMillisProvider.hashCode();
            }
        }
    }
}
