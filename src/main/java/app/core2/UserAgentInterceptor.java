/*
 * Sets a User-Agent header on every OkHttp request passing through, replacing any value already
 * set under that name, and then continues the chain.
 */
package app.core2;

import android.os.Build;

import java.io.IOException;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class UserAgentInterceptor implements Interceptor {
    private final String userAgent;

    public UserAgentInterceptor() {
        String release = Build.VERSION.RELEASE;
        Locale locale = Locale.getDefault();
        String model = Build.MODEL;
        String id = Build.ID;
        // Built once per instance from the Android release, the default locale, the device model
        // and the build id. A locale change after construction is therefore not reflected in the
        // header.
        this.userAgent = "WeatherEyeAndroid/7.18.1.9008-beta (Android " + release + "; " + locale + "; " + model + "; Build/" + id + ")";
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        // header() overwrites rather than appends, so exactly one User-Agent value reaches the
        // server.
        Request request = chain.request().newBuilder().header("User-Agent", this.userAgent).build();
        return chain.proceed(request);
    }
}
