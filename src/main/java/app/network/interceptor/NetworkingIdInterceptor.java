/*
 * Adds the x-session-id and x-request-id headers from NetworkIdProvider to every outgoing request.
 * intercept copies the request through newBuilder, attaches both values and passes the rebuilt
 * request down the chain, so later interceptors see the headers.
 */
package app.network.interceptor;

import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import app.network3.NetworkIdProvider;

/**
 * This interceptor reads the networking ids from [NetworkIdProvider] to add to each call.
 */
public final class NetworkingIdInterceptor implements Interceptor {

    public static final Companion Companion = new Companion(null);
    private final NetworkIdProvider networkingIdProvider;

    public NetworkingIdInterceptor(NetworkIdProvider networkingIdProvider) {
        Intrinsics.checkNotNullParameter(networkingIdProvider, "networkingIdProvider");
        this.networkingIdProvider = networkingIdProvider;
    }

    @Override // okhttp3.Interceptor
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        // addHeader appends, so a header of the same name already on the request is kept and a
        // second value is added.
        builder.addHeader("x-session-id", networkingIdProvider.getSessionId());
        builder.addHeader("x-request-id", networkingIdProvider.getRequestId());
        Request request2 = builder.build();
        // Only the rebuilt request is sent; the original Request object is left unchanged.
        return chain.proceed(request2);
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
