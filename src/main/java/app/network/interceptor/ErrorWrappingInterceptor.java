package app.network.interceptor;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Response;

import app.network3.NetworkIOException;

/**
 * This interceptor catch all Exceptions and reference it to the original request.
 */
public final class ErrorWrappingInterceptor implements Interceptor {

    @Override // okhttp3.Interceptor
    public Response intercept(Interceptor.Chain chain) throws NetworkIOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        try {
            return chain.proceed(chain.request());
        } catch (Exception e) {
            throw new NetworkIOException(chain.request(), e);
        }
    }
}
