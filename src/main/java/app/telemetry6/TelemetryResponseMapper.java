/*
 * Converts a finished OkHttp Response into a TelemetryNetwork record. It rebuilds the request side
 * from the attached Request, reads the response body, headers and status, and adds the
 * x-request-id header and any server-timing headers. Timing comes from the network response's sent
 * and received timestamps unless overrides supply a request duration.
 */
package app.telemetry6;

import com.rensavel.telemetry.schema.RequestProtocol;
import com.rensavel.telemetry.schema.Timing;
import com.rensavel.telemetry.schema.URL;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class TelemetryResponseMapper implements TelemetryNetworkConverter {
    @Override
    public TelemetryNetwork toTelemetryNetwork(Object from, TelemetryNetworkConverterOverrides overrides) {
        // Casts without checking, so any argument that is not an okhttp3.Response throws
        // ClassCastException.
        return mapResponse((Response) from, overrides);
    }

    public TelemetryNetwork mapResponse(Response from, TelemetryNetworkConverterOverrides overrides) {
        Intrinsics.checkNotNullParameter(from, "from");
        Request req = from.request();
        long responseDuration = 0;
        long requestDuration = 0L;
        // Example: a request sent at 1000 and received at 1250 gives requestDuration 250 and
        // responseDuration 1250, the receive timestamp. With overrides, only requestDuration is
        // taken and responseDuration stays 0. With no overrides and no network response, both stay
        // 0.
        if (overrides == null) {
            Response response = from.networkResponse();
            if (response != null) {
                responseDuration = response.receivedResponseAtMillis();
                requestDuration = responseDuration - response.sentRequestAtMillis();
            }
        } else {
            requestDuration = overrides.getRequestDuration();
        }
        Iterable<String> names = req.url().queryParameterNames();
        // Each query parameter name maps to its first value as a JSON primitive; the names come
        // from a set, so a repeated parameter keeps a single entry.
        Collection collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(names, 10));
        for (String name : names) {
            collection.add(TuplesKt.to(name, JsonElementKt.JsonPrimitive(req.url().queryParameter(name))));
        }
        JsonObject params = new JsonObject(MapsKt.toMap(collection));
        // A missing request body becomes the text null through String.valueOf, and headers sharing
        // a name collapse to the last value when turned into a map.
        com.rensavel.telemetry.schema.Request request = new com.rensavel.telemetry.schema.Request(
            String.valueOf(req.body()),
            MapsKt.toMap(req.headers()),
            req.method(),
            (long) req.url().port(),
            RequestProtocol.HTTP,
            new Timing(),
            new URL(req.url().host(), req.url().encodedPath(), params),
            null);
        String body = "";
        try {
            ResponseBody responseBody = from.body();
            // Reading consumes the body stream, and any failure, including an I/O error, leaves
            // body as the empty string.
            String string = responseBody != null ? responseBody.string() : null;
            body = string == null ? "" : string;
        } catch (Throwable tx) {
            // Ignore, we just can't read the body
        }
        // The status code comes from the network response when there is one and from the outer
        // response otherwise.
        com.rensavel.telemetry.schema.Response response = new com.rensavel.telemetry.schema.Response(
            body,
            Double.valueOf((double) requestDuration),
            MapsKt.toMap(from.headers()),
            null,
            RequestProtocol.HTTP,
            Long.valueOf((long) (from.networkResponse() != null ? from.networkResponse().code() : from.code()))
        );
        // A missing x-request-id header is stored as the empty string.
        String requestId = req.header("x-request-id");
        if (requestId == null) {
            requestId = "";
        }
        // All server-timing header values are joined with a comma and a space, and with none
        // present the result is the empty string.
        return new TelemetryNetwork(
            request,
            response,
            requestId,
            requestDuration,
            responseDuration,
            String.join(", ", from.headers("server-timing"))
        );
    }
}
