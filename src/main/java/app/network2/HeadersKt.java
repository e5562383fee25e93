/*
 * Builds OkHttp headers from a list of TelemetryCaller items, adding one header per item from its
 * name and value. Duplicate names are kept, and an empty list gives empty headers.
 */
package app.network2;

import java.util.Iterator;
import java.util.List;

import okhttp3.Headers;

import telemetry.TelemetryCaller;

public abstract class HeadersKt {
    public static final Headers toHeaders(List list) {
        Headers.Builder builder = new Headers.Builder();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            TelemetryCaller telemetryCaller = (TelemetryCaller) it.next();
            builder.add(telemetryCaller.getName(), telemetryCaller.getValue());
        }
        return builder.build();
    }
}
